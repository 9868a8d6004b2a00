/*
 * Binds a FrameLayout-rooted layout that holds a RecyclerViewHeader, four RecyclerViews and a
 * nested FrameLayout. inflate builds the tree from ResourceIdsOne.recyclerHeader and passes the
 * root to bind. bind returns an instance only when all six children are found, and otherwise
 * throws NullPointerException naming the first missing id. header, titleLy and viewOne are checked
 * first through ViewIds; the other three are checked afterwards through ids in R, each with its
 * own throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewHeader header;

  @NonNull
  public final RecyclerView titleLy;

  @NonNull
  public final RecyclerView viewOne;

  @NonNull
  public final RecyclerView rvGiftMessage;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final FrameLayout headerView;

  /**
   * Arguments arrive from bind in field order, so a new view must be added to the fields, this
   * list and that call.
   */
  private RecyclerHeaderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerViewHeader header,
      @NonNull RecyclerView titleLy, @NonNull RecyclerView viewOne, @NonNull RecyclerView rvGiftMessage, @NonNull RecyclerView secondListView, @NonNull FrameLayout headerView) {
    this.rootView = rootView;
    this.header = header;
    this.titleLy = titleLy;
    this.viewOne = viewOne;
    this.rvGiftMessage = rvGiftMessage;
    this.secondListView = secondListView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(ResourceIdsOne.recyclerHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The break path reports the value in id, which only the first three lookups update. A missing
    // titleLy, for example, leaves id equal to ViewIds.titleLy.
    missingId: {
      id = ViewIds.header;
      RecyclerViewHeader header = (RecyclerViewHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.titleLy;
      RecyclerView titleLy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = ViewIds.viewOne;
      RecyclerView viewOne = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Throwing in place keeps the message accurate, because id still holds ViewIds.viewOne at
      // this point.
      RecyclerView rvGiftMessage = ViewBindings.findChildViewById(rootView, R.id.rv_gift_message);
      if (rvGiftMessage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_gift_message)));
      }
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, R.id.second_list_view);
      if (secondListView == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_list_view)));
      }
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, R.id.header_view);
      if (headerView == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_view)));
      }
      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new RecyclerHeaderBinding((FrameLayout) rootView, header, titleLy, viewOne, rvGiftMessage, secondListView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
