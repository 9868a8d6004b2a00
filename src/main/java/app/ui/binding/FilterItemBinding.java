/*
 * Gives typed access to the views of the filter_item layout: two shape text views, a check box,
 * left and right containers with their frames, a badge, an icon, a title and several text and
 * frame views. The inflate methods inflate filter_item and then call bind. bind finds every
 * required child by ID and constructs the instance only when all are present. Otherwise it throws
 * a NullPointerException whose message carries the missing view's resource name. The root is held
 * privately and exposed through getRoot as a ConstraintLayout. Callers reach the children directly
 * through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;

import com.hjq.shape.view.ShapeTextView;
import com.ruffian.library.widget.RTextView;
import android.widget.TextView;

public final class FilterItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeTextView confirmView;

  @androidx.annotation.NonNull
  public final ShapeTextView cancelView;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox checkBox;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat leftLayout;

  @androidx.annotation.NonNull
  public final FrameLayout leftFrame;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat rightLayout;

  @androidx.annotation.NonNull
  public final FrameLayout rightFrame;

  @androidx.annotation.NonNull
  public final RTextView badgeText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final TextView googleSignBtn;

  @androidx.annotation.NonNull
  public final FrameLayout showControlFl;

  @androidx.annotation.NonNull
  public final TextView btnLogin;

  @androidx.annotation.NonNull
  public final TextView btnRegister;

  @androidx.annotation.NonNull
  public final TextView txAgreementPrivacy;

  /**
   * Reached only from bind, after all lookups have succeeded, so every field is non-null from the
   * moment an instance exists.
   */
  private FilterItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ShapeTextView confirmView,
      @androidx.annotation.NonNull ShapeTextView cancelView,
      @androidx.annotation.NonNull AppCompatCheckBox checkBox,
      @androidx.annotation.NonNull LinearLayoutCompat leftLayout,
      @androidx.annotation.NonNull FrameLayout leftFrame,
      @androidx.annotation.NonNull LinearLayoutCompat rightLayout,
      @androidx.annotation.NonNull FrameLayout rightFrame,
      @androidx.annotation.NonNull RTextView badgeText, @androidx.annotation.NonNull ImageView iconImage,
      @androidx.annotation.NonNull AppCompatTextView titleText,
      @androidx.annotation.NonNull TextView googleSignBtn,
      @androidx.annotation.NonNull FrameLayout showControlFl,
      @androidx.annotation.NonNull TextView btnLogin,
      @androidx.annotation.NonNull TextView btnRegister,
      @androidx.annotation.NonNull TextView txAgreementPrivacy) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
    this.checkBox = checkBox;
    this.leftLayout = leftLayout;
    this.leftFrame = leftFrame;
    this.rightLayout = rightLayout;
    this.rightFrame = rightFrame;
    this.badgeText = badgeText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.googleSignBtn = googleSignBtn;
    this.showControlFl = showControlFl;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.txAgreementPrivacy = txAgreementPrivacy;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FilterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, and only when
    // attachToParent is true. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block lets any of the lookups below jump to one shared error path. id always
    // holds the ID of the lookup in progress, so the message names exactly the view that was not
    // found.
    missingId: {
      // The order here sets which view is reported when several are absent. confirm_view is
      // checked first, so a layout missing both confirm_view and badge_text reports confirm_view.
      id = R.id.confirm_view;
      ShapeTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      ShapeTextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.check_box;
      // findChildViewById returns a generic type, so the assignment also fixes the expected class.
      // If the view at check_box is not an AppCompatCheckBox, a ClassCastException is thrown
      // instead of the missing-view message.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.badge_text;
      RTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The iconImage field is filled from status_view, and in this layout that ID must hold an
      // ImageView.
      id = R.id.status_view;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleText is the last view that goes through the id bookkeeping; the lookups after it
      // report their own IDs directly.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // From here on each lookup throws its own NullPointerException with the same message form,
      // without setting id or breaking out.
      TextView googleSignBtn = ViewBindings.findChildViewById(rootView, R.id.google_sign_btn);
      if (googleSignBtn == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.google_sign_btn)));
      }
      FrameLayout showControlFl = ViewBindings.findChildViewById(rootView, R.id.show_control_fl);
      if (showControlFl == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.show_control_fl)));
      }
      TextView btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (btnLogin == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_login)));
      }
      TextView btnRegister = ViewBindings.findChildViewById(rootView, R.id.btn_register);
      if (btnRegister == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_register)));
      }
      TextView txAgreementPrivacy = ViewBindings.findChildViewById(rootView, R.id.tx_agreement_privacy);
      if (txAgreementPrivacy == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tx_agreement_privacy)));
      }
      // The root must be a ConstraintLayout for this cast to succeed. The arguments are positional
      // and must keep the constructor's parameter order.
      return new FilterItemBinding((ConstraintLayout) rootView, confirmView, cancelView, checkBox,
          leftLayout, leftFrame, rightLayout, rightFrame, badgeText, iconImage, titleText, googleSignBtn, showControlFl, btnLogin, btnRegister, txAgreementPrivacy);
    }
    // Only a break reaches here, so id is the ID of the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
