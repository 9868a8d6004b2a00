/*
 * Gives a web screen typed access to its three views. inflate builds the layout and passes its
 * root to bind. bind resolves the spacer, title bar and web view in that order and stops at the
 * first absent one. getRoot returns the LinearLayout at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;

import com.welleno.live.R;

/**
 * Binds R.layout.activity_web: a status bar spacer (hidden until a page asks for it), the title
 * bar and the web view.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityWebBinding(@NonNull LinearLayout rootView,
                               @NonNull View statusBarView,
                               @NonNull CommonTitleBar titleBar,
                               @NonNull WebView webView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root, not parent. The optional addView
        // then attaches it, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the layout lacks several of these ids, the error names the first one in this
            // order.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root class makes this cast throw
            // ClassCastException.
            return new ActivityWebBinding((LinearLayout) rootView, statusBarView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
