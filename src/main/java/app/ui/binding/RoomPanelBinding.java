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
import s0.a_2;
import s0.b_2;

/**
 * Typed references to the views of the ResourceIdsOne.roomPanel layout. Instances are built only
 * through bind(), and every field is non-null once built.
 */
public final class RoomPanelBinding implements a_2 {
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

  private RoomPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull AppCompatButton enterBtn,
      @NonNull ConstraintLayout footView, @NonNull AppCompatImageView giftBoxIv,
      @NonNull LinearLayoutCompat giftTitleLy, @NonNull RecyclerView panelGoodRky) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enterBtn = enterBtn;
    this.footView = footView;
    this.giftBoxIv = giftBoxIv;
    this.giftTitleLy = giftTitleLy;
    this.panelGoodRky = panelGoodRky;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind() receives the layout root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(ResourceIdsOne.roomPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dividers are kept as plain View without a cast, so any view type with these ids is
      // accepted. The later casts throw ClassCastException when a view has a different type.
      id = ViewIds.divider1;
      View divider1 = b_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = b_2.a(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.enterBtn;
      AppCompatButton enterBtn = (AppCompatButton) b_2.a(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      // footView is a nested ConstraintLayout, separate from the root.
      id = ViewIds.footView;
      ConstraintLayout footView = (ConstraintLayout) b_2.a(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = ViewIds.giftBoxIv;
      AppCompatImageView giftBoxIv = (AppCompatImageView) b_2.a(rootView, id);
      if (giftBoxIv == null) {
        break missingId;
      }

      id = ViewIds.giftTitleLy;
      LinearLayoutCompat giftTitleLy = (LinearLayoutCompat) b_2.a(rootView, id);
      if (giftTitleLy == null) {
        break missingId;
      }

      id = ViewIds.panelGoodRky;
      RecyclerView panelGoodRky = (RecyclerView) b_2.a(rootView, id);
      if (panelGoodRky == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new RoomPanelBinding((ConstraintLayout) rootView, divider1, divider2, enterBtn,
          footView, giftBoxIv, giftTitleLy, panelGoodRky);
    }
    // id holds the first id, in the order above, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
