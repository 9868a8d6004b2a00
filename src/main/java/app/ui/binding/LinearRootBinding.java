/*
 * Binds a layout whose root is a LinearLayoutCompat, plus one required child LinearLayout looked
 * up by R.id.gift_container. inflate always inflates without attaching, adds the root to parent
 * only on request, and hands it to bind. bind casts the root, finds the child and builds the
 * binding. The root is exposed both by getRoot() and as listView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources.ResourceIdsOne;
import android.widget.LinearLayout;
import com.welleno.live.R;
import androidx.viewbinding.ViewBindings;

/**
 * 以 LinearLayoutCompat 为唯一根容器视图的绑定类。
 */
public final class LinearRootBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    /**
     * Same instance that getRoot() returns.
     */
    public final LinearLayoutCompat listView;

    public final LinearLayout giftContainer;

    private LinearRootBinding(LinearLayoutCompat rootView, LinearLayoutCompat listView, LinearLayout giftContainer) {
        this.rootView = rootView;
        this.listView = listView;
        this.giftContainer = giftContainer;
    }

    /**
     * 获取根视图。
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 使用 Inflater 创建并绑定视图。
     */
    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用 Inflater 创建并绑定视图，支持指定父容器。
     */
    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root rather than parent, which
        // bind needs for its cast. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIdsOne.linearRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已存在的视图。
     */
    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast runs before the child lookup, so a root of another type throws
        // ClassCastException before the missing-child check is reached.
        LinearLayoutCompat listView = (LinearLayoutCompat) rootView;
        LinearLayout giftContainer = ViewBindings.findChildViewById(listView, R.id.gift_container);
        // Null means the inflated tree holds no view with that id. The exception message carries
        // the id's resource name.
        if (giftContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(listView.getResources().getResourceName(R.id.gift_container)));
        }
        return new LinearRootBinding(listView, listView, giftContainer);
    }
}
