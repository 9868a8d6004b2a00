/*
 * Binds a ConstraintLayout-rooted layout to ten child views: two plain dividers, an
 * AppCompatButton, a nested ConstraintLayout, an AppCompatImageView, a LinearLayoutCompat, two
 * RecyclerViews, an ImageView and a TextView. inflate builds the tree from
 * ResourceIdsOne.roomPanel and passes its root to bind. bind looks up seven children through
 * ViewIds ids and sends any miss to a shared throw. It then looks up three more through ids in R
 * that throw on the spot, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.ImageView;
import android.widget.TextView;

public final class RoomPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatButton enterBtn;

  @NonNull
  public final ConstraintLayout footView;

  @NonNull
  public final AppCompatImageView giftBoxIv;

  @NonNull
  public final LinearLayoutCompat giftTitleLy;

  @NonNull
  public final RecyclerView panelGoodRky;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnCheck;

  /**
   * bind passes the eleven arguments in field order. Several share a type, so swapped arguments
   * would still compile.
   */
  private RoomPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull AppCompatButton enterBtn,
      @NonNull ConstraintLayout footView, @NonNull AppCompatImageView giftBoxIv,
      @NonNull LinearLayoutCompat giftTitleLy, @NonNull RecyclerView panelGoodRky, @NonNull RecyclerView recyclerView, @NonNull ImageView ivClose, @NonNull TextView btnCheck) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enterBtn = enterBtn;
    this.footView = footView;
    this.giftBoxIv = giftBoxIv;
    this.giftTitleLy = giftTitleLy;
    this.panelGoodRky = panelGoodRky;
    this.recyclerView = recyclerView;
    this.ivClose = ivClose;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Otherwise it only supplies layout
    // parameters to the inflater.
    View root = inflater.inflate(ResourceIdsOne.roomPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPanelBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks with id still naming it, and no later lookup runs. If footView
    // is absent, for example, id is ViewIds.footView.
    missingId: {
      id = ViewIds.divider1;
      // No cast is written, so divider1 and divider2 accept any View subclass without a
      // ClassCastException.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.enterBtn;
      AppCompatButton enterBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = ViewIds.footView;
      ConstraintLayout footView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = ViewIds.giftBoxIv;
      AppCompatImageView giftBoxIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftBoxIv == null) {
        break missingId;
      }

      id = ViewIds.giftTitleLy;
      LinearLayoutCompat giftTitleLy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (giftTitleLy == null) {
        break missingId;
      }

      id = ViewIds.panelGoodRky;
      RecyclerView panelGoodRky = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (panelGoodRky == null) {
        break missingId;
      }

      // These three checks leave id unchanged, so each builds its message from its own id. A break
      // here would name ViewIds.panelGoodRky instead.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
      }
      TextView btnCheck = ViewBindings.findChildViewById(rootView, R.id.btn_check);
      if (btnCheck == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_check)));
      }
      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RoomPanelBinding((ConstraintLayout) rootView, divider1, divider2, enterBtn,
          footView, giftBoxIv, giftTitleLy, panelGoodRky, recyclerView, ivClose, btnCheck);
    }
    // getResourceName maps the stored int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
