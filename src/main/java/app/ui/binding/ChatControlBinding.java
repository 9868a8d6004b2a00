/*
 * Holds typed references to the three required children of an inflated chat layout whose root is a
 * LinearLayout: a chat message control, a RecyclerView and a SmartRefreshLayout. Both inflate
 * overloads end in bind, and bind can also be called on an existing root. bind resolves each child
 * by id and throws a NullPointerException naming the first absent id, so a returned binding never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.model.chat.view.ChatMessageControlView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatControlBinding implements ViewBinding {
  @NonNull public final ChatMessageControlView chatControl;

  @NonNull public final RecyclerView messageList;

  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  private ChatControlBinding(@NonNull final LinearLayout rootView,
                             @NonNull final ChatMessageControlView chatControl,
                             @NonNull final RecyclerView messageList,
                             @NonNull final SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatControl = chatControl;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatControlBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id is set before each
    // lookup, so after a break it still holds the id whose lookup returned null.
    missingId: {
      id = ViewIds.chatControl;
      final ChatMessageControlView chatControl = (ChatMessageControlView) ViewBindings.findChildViewById(rootView, id);
      if (chatControl == null) {
        break missingId;
      }

      id = ViewIds.chatMessageList;
      final RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = ViewIds.chatRefreshLayout;
      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // three children were found.
      return new ChatControlBinding((LinearLayout) rootView, chatControl, messageList, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ChatControlBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root by hand when asked. attachToParent true with a null parent therefore throws at addView.
   */
  @NonNull
  public static ChatControlBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.chatControlLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
