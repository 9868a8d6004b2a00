/*
 * Binds the three_text_2 layout, whose root is a ConstraintLayout, to three required
 * AppCompatTextView children found by ViewIds. inflate inflates detached, attaches by hand when
 * asked, and calls bind. bind checks the ids in order inside a labeled block and throws once,
 * naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * 以 ConstraintLayout 为根容器、承载三个文本视图的绑定类。
 */
public final class ThreeTextBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    private ThreeTextBinding2(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * 获取根视图。
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图。
     */
    @NonNull
    public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器。
     */
    @NonNull
    public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root, which bind can cast.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.three_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图。
     */
    @NonNull
    public static ThreeTextBinding2 bind(@NonNull View rootView) {
        AppCompatTextView titleText;
        AppCompatTextView subtitleText;
        AppCompatTextView valueText;

        // id tracks the lookup in progress. The throw below the block reads it, so id must be set
        // before each search.
        int id = ViewIds.titleText;
        // A break skips the return. Example: titleText is found but subtitleText is missing; id is
        // ViewIds.subtitleText, valueText is never looked up, and the message names subtitleText's
        // resource.
        missingId: {
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root of another type
            // throws ClassCastException only when every child is present.
            return new ThreeTextBinding2((ConstraintLayout) rootView, titleText, subtitleText, valueText);
        }

        // getResourceName turns the tracked id into its resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
