/*
 * Wraps a ConstraintLayout root with one MessageView child. inflate builds LayoutIds.messageItem
 * and calls bind. bind returns a binding only when ViewIds.messageView is found under the root and
 * otherwise throws NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.model.room.ui.widget.MessageView;

/**
 * Binding a message view
 */
public final class MessageBinding implements ViewBinding {
    @NonNull
    public final MessageView messageView;

    @NonNull
    private final ConstraintLayout root;

    private MessageBinding(@NonNull ConstraintLayout root, @NonNull MessageView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters during inflation; the view is attached
        // only by the addView call below.
        View root = inflater.inflate(LayoutIds.messageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means ViewIds.messageView was missing.
        missingId: {
            id = ViewIds.messageView;
            MessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new MessageBinding((ConstraintLayout) rootView, messageView);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not among the app's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
