/*
 * Binds the twoPanel layout, whose root is a LinearLayout, to two panels found by ViewIds and two
 * image views found by R.id.mini and R.id.close. inflate inflates detached, attaches by hand on
 * request, and calls bind. bind looks the views up in order and stops at the first missing one.
 * The panels break out to a shared throw that reads the tracked id, while the image views throw
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

/**
 * 以 LinearLayout 为根容器、包含两个 LinearLayout 面板的绑定类。
 */
public final class TwoPanelBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ImageView mini;

    public final ImageView close;

    private TwoPanelBinding(LinearLayout rootView, LinearLayout leftPanel, LinearLayout rightPanel, ImageView mini, ImageView close) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.mini = mini;
        this.close = close;
    }

    /**
     * 获取根视图。
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图。
     */
    @NonNull
    public static TwoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器。
     */
    @NonNull
    public static TwoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout root itself rather than parent.
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(ResourceIdsOne.twoPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图。
     */
    @NonNull
    public static TwoPanelBinding bind(@NonNull View rootView) {
        LinearLayout leftPanel;
        LinearLayout rightPanel;

        // id records which panel is being looked up, so the throw after the block can name it.
        int id = ViewIds.leftPanel;
        missingId: {
            // Example: if leftPanel is missing, the break runs with id equal to ViewIds.leftPanel,
            // and rightPanel, mini and close are never checked.
            leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = ViewIds.rightPanel;
            rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // These lookups throw inline because id still holds ViewIds.rightPanel; a break here
            // would report the wrong view.
            ImageView mini = ViewBindings.findChildViewById(rootView, R.id.mini);
            if (mini == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mini)));
            }
            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close)));
            }
            // The root cast runs only after all four children are found.
            return new TwoPanelBinding((LinearLayout) rootView, leftPanel, rightPanel, mini, close);
        }

        // The resource name comes from whichever panel id was recorded last before the break.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
