/*
 * Exposes the nine child views of the list header layout as typed fields: a divider, a button, a
 * content layout, two icons, two lists, a sign text and a close image. inflate creates the root
 * and passes it to bind. bind finds the first six children through ViewIds constants with a
 * labeled break, and the last three through R.id constants, each throwing as soon as it is
 * missing. A ConstraintLayout root is required, and a missing child always ends in a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.TextView;
import android.widget.ImageView;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  /**
   * One of two lists in this layout; it and rvSignData are separate fields found under different
   * ids.
   */
  @NonNull
  public final RecyclerView gridView;

  /**
   * Found under ViewIds.trailingImage, an id the profile screen binding also uses for its own
   * image.
   */
  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RecyclerView rvSignData;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ImageView ivClose;

  /**
   * Parameter order matches the field order and the argument list built in bind.
   */
  private ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView leftIcon, @NonNull RecyclerView gridView,
      @NonNull AppCompatImageView rightIcon,
      @NonNull RecyclerView rvSignData,
      @NonNull TextView btnSign,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.gridView = gridView;
    this.rightIcon = rightIcon;
    this.rvSignData = rvSignData;
    this.btnSign = btnSign;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsOne.listHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // The labeled block covers only the six ViewIds lookups; a break there leaves id on the view
    // that failed.
    missingId: {
      id = ViewIds.listHeaderDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.listHeaderActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.listHeaderContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.listHeaderLeftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.listHeaderGridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // From here on, lookups use R.id constants and throw directly without touching id. So a
      // missing view in this group is reported by its own id, not by whatever id the last
      // break-checked lookup left behind.
      RecyclerView rvSignData = ViewBindings.findChildViewById(rootView, R.id.rv_sign_data);
      if (rvSignData == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_sign_data)));
      }
      TextView btnSign = ViewBindings.findChildViewById(rootView, R.id.btn_sign);
      if (btnSign == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sign)));
      }
      // This is the last lookup, so the close image is checked only after every other child has
      // been found.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
      }
      // The ConstraintLayout cast throws a ClassCastException if the root is of another type.
      return new ListHeaderBinding((ConstraintLayout) rootView, divider, actionButton,
          contentLayout, leftIcon, gridView, rightIcon, rvSignData, btnSign, ivClose);
    }
    // Runs only after a break from the first six lookups. For example, if the grid list is absent,
    // id is ViewIds.listHeaderGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
