/*
 * Holds references to the three required children of a list layout rooted at a LinearLayout: an
 * activity view, a system view and a RecyclerView. inflate loads the layout and passes the root to
 * bind. bind finds each child in a fixed order and either returns the filled holder or throws,
 * naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.model.chat.view.ChatListActivityView;
import com.welleno.live.model.chat.view.ChatListSystemView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;

// Layout: <LinearLayout>
// activityView -> <com.welleno.live.model.chat.view.ChatListActivityView>
// systemView -> <com.welleno.live.model.chat.view.ChatListSystemView>
// messageList -> androidx.recyclerview.widget.RecyclerView
public final class ChatListBinding implements ViewBinding {
    private final LinearLayout root;

    public final ChatListActivityView activityView;

    public final ChatListSystemView systemView;

    public final RecyclerView messageList;

    private ChatListBinding(LinearLayout root, ChatListActivityView activityView,
            ChatListSystemView systemView, RecyclerView messageList) {
        this.root = root;
        this.activityView = activityView;
        this.systemView = systemView;
        this.messageList = messageList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChatListBinding bind(View view) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id holding the id
        // that failed. For example, if activityView is found but systemView is not, the exception
        // names systemView's resource and messageList is never searched.
        missingId: {
            id = ViewIds.activityView;
            ChatListActivityView activityView = ViewBindings.findChildViewById(view, id);
            if (activityView == null) {
                break missingId;
            }

            id = ViewIds.systemView;
            ChatListSystemView systemView = ViewBindings.findChildViewById(view, id);
            if (systemView == null) {
                break missingId;
            }

            id = ViewIds.messageList;
            RecyclerView messageList = ViewBindings.findChildViewById(view, id);
            if (messageList == null) {
                break missingId;
            }

            return new ChatListBinding((LinearLayout) view, activityView, systemView, messageList);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ChatListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only for layout parameters.
        // When attachToParent is true the view is added afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(ResourceIdsOne.chatList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
