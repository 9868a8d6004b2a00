/*
 * Wraps one inflated layout whose root is a LinearLayoutCompat and keeps direct references to
 * eight of its descendant views, so callers read fields instead of searching the tree. Either
 * inflate overload builds the view tree from a layout resource and passes it to bind. bind looks
 * up every view once and stops at the first one that is absent, throwing a NullPointerException
 * that names that id. Only when all views are found does it build the holder, whose fields are
 * final. Nothing is cached between calls, so each inflate or bind returns a new, independent
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.model.common.ui.view.LevelView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.TextView;
import com.welleno.live.R;
import android.widget.LinearLayout;

public final class LevelInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
     * layout type. It is the same object that was passed to bind, obtained by a cast rather than
     * by a lookup.
     */
    private final LinearLayoutCompat root;

    @NonNull
    public final LevelView level;

    @NonNull
    public final LinearLayoutCompat row;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final TextView tvMessageContent;

    @NonNull
    public final TextView tvMessageContent2;

    @NonNull
    public final LinearLayout llUser;

    /**
     * Private, so instances come only from bind, after every argument was found. Arguments are
     * positional, so reordering two views of the same type still compiles but wires each field to
     * the wrong widget.
     */
    private LevelInfoBinding(
        @NonNull LinearLayoutCompat root,
        @NonNull LevelView level,
        @NonNull LinearLayoutCompat row,
        @NonNull AppCompatTextView textOne,
        @NonNull AppCompatTextView textTwo,
        @NonNull AppCompatTextView textThree,
        @NonNull TextView tvMessageContent,
        @NonNull TextView tvMessageContent2,
        @NonNull LinearLayout llUser) {
        this.root = root;
        this.level = level;
        this.row = row;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageContent2 = tvMessageContent2;
        this.llUser = llUser;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes get no container to generate
        // params from, and the view is never attached; the caller adds getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params.
        // Attaching is done explicitly below, which keeps the returned view the layout root
        // instead of the parent that inflate would return for true.
        View root = inflater.inflate(ResourceIdsOne.levelInfoLayout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check. The view is attached before bind runs, so a failed lookup leaves it
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelInfoBinding bind(@NonNull View rootView) {
        // id always holds the last id tried in the chain below, so the single throw at the end
        // reports exactly the first missing view. For example, if textOne and textThree are both
        // absent, the chain stops at textOne and the message names textOne.
        int id;
        id = ViewIds.levelView1;
        LevelView level = ViewBindings.findChildViewById(rootView, id);
        if (level != null) {
            id = ViewIds.row;
            LinearLayoutCompat row = ViewBindings.findChildViewById(rootView, id);
            if (row != null) {
                id = ViewIds.textOne;
                AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.textTwo;
                    AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        id = ViewIds.textThree;
                        AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
                        if (textThree != null) {
                            // The last three views are looked up by R.id references. Each fails on
                            // its own with an immediate throw instead of falling through to the
                            // shared throw below, which reports the id variable.
                            TextView tvMessageContent = ViewBindings.findChildViewById(rootView, R.id.tv_message_content);
                            if (tvMessageContent == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_message_content)));
                            }
                            TextView tvMessageContent2 = ViewBindings.findChildViewById(rootView, R.id.tv_message_content2);
                            if (tvMessageContent2 == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_message_content2)));
                            }
                            LinearLayout llUser = ViewBindings.findChildViewById(rootView, R.id.ll_user);
                            if (llUser == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_user)));
                            }
                            // The cast assumes the layout root is a LinearLayoutCompat. Any other
                            // root type fails here with ClassCastException, and only after all
                            // eight lookups have succeeded.
                            return new LevelInfoBinding(
                                    (LinearLayoutCompat) rootView,
                                    level,
                                    row,
                                    textOne,
                                    textTwo,
                                    textThree,
                                    tvMessageContent,
                                    tvMessageContent2,
                                    llUser
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
