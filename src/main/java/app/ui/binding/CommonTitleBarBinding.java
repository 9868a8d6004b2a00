/*
 * Gives the title bar widget its views. bind looks up the left group with its icon and text, the
 * title, the right group with its text and icon, and the divider, in that order. It returns a
 * binding only when all eight are found. inflate makes the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

/**
 * Binds R.layout.common_title_bar. layoutRoot is the root itself, so it and getRoot() return the
 * same ConstraintLayout.
 */
public final class CommonTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up: bind passes the root twice, because findChildViewById only searches below the
     * root and would never match the root's own id.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final LinearLayout linLeft;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout linRight;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final View viewLine;

    /**
     * The first two parameters receive the same object, so a change made through layoutRoot is
     * seen through getRoot and the other way round.
     */
    private CommonTitleBarBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout layoutRoot,
                                  @NonNull LinearLayout linLeft,
                                  @NonNull ImageView ivLeft,
                                  @NonNull TextView tvLeft,
                                  @NonNull TextView tvTitle,
                                  @NonNull LinearLayout linRight,
                                  @NonNull TextView tvRight,
                                  @NonNull ImageView ivRight,
                                  @NonNull View viewLine) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.linLeft = linLeft;
        this.ivLeft = ivLeft;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
        this.linRight = linRight;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so inflate returns the ConstraintLayout root that bind
        // expects. Attaching happens afterwards through addView when asked, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.common_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when a break leaves the block, id still holds
        // the one that was not found.
        missingId: {
            id = R.id.lin_left;
            LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
            if (linLeft == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.tv_left;
            // tvLeft and tvRight, like ivLeft and ivRight, share a type, so only their ids keep
            // them apart; ids swapped in the layout would not fail here.
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.lin_right;
            LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
            if (linRight == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Both casts take the same root. If the root is not a ConstraintLayout, the first cast
            // throws ClassCastException even though all eight lookups passed.
            return new CommonTitleBarBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, linLeft, ivLeft, tvLeft, tvTitle, linRight, tvRight,
                    ivRight, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing tv_title fails here with that name in the message, rather than later
        // when the title is first set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
