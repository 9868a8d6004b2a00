/*
 * Binds a profile layout rooted in a LinearLayoutCompat to thirty child views. These include
 * avatar images, a level view, five LinearLayoutCompat rows, several text views, and a tail of
 * images, a charge text and layouts found by R.id. Callers get an instance from bind, or from an
 * inflate overload that inflates the layout and delegates to bind. bind checks twenty-three
 * ViewIds children in a fixed order, breaking to one shared throw, then seven R.id children that
 * throw inline. Both paths use the same message prefix, so a returned binding has all thirty
 * references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.model.common.ui.view.HeadWearAvatarView;
import com.welleno.live.model.common.ui.view.LevelView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.welleno.live.R;
import android.widget.TextView;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * Typed as plain View, so any view class under ViewIds.spacer satisfies bind and only its
   * presence is checked; separator is handled the same way.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView avatarBackground;

  @NonNull
  public final AppCompatImageView avatarFrame;

  /**
   * One of two HeadWearAvatarView references, the other being ivHead from R.id.iv_head; bind
   * requires both to be found.
   */
  @NonNull
  public final HeadWearAvatarView avatar;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LevelView levelView;

  /**
   * rowOne through rowFive share one type and are told apart only by their ViewIds constants and
   * their position in the constructor.
   */
  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final LinearLayoutCompat rowThree;

  @NonNull
  public final LinearLayoutCompat rowFour;

  @NonNull
  public final LinearLayoutCompat rowFive;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView signatureText;

  @NonNull
  public final AppCompatTextView fansText;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as TextView, so bind accepts any TextView subclass, Button included, under
   * R.id.btn_charge.
   */
  @NonNull
  public final TextView btnCharge;

  @NonNull
  public final HeadWearAvatarView ivHead;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout levelLin;

  private UserProfileBinding(@NonNull LinearLayoutCompat root, @NonNull View spacer,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView avatarBackground, @NonNull AppCompatImageView avatarFrame,
      @NonNull HeadWearAvatarView avatar, @NonNull AppCompatImageView badge,
      @NonNull ImageView iconView, @NonNull LinearLayout infoLayout,
      @NonNull LevelView levelView, @NonNull LinearLayoutCompat rowOne,
      @NonNull LinearLayoutCompat rowTwo, @NonNull LinearLayoutCompat rowThree,
      @NonNull LinearLayoutCompat rowFour, @NonNull LinearLayoutCompat rowFive,
      @NonNull View separator, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView idText, @NonNull AppCompatTextView signatureText,
      @NonNull AppCompatTextView fansText, @NonNull AppCompatTextView followText,
      @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView statusText, @NonNull ImageView ivCopy, @NonNull ImageView ivArrow, @NonNull TextView btnCharge, @NonNull HeadWearAvatarView ivHead, @NonNull LinearLayout llFollow, @NonNull LinearLayout llFans, @NonNull LinearLayout levelLin) {
    this.root = root;
    this.spacer = spacer;
    this.actionButton = actionButton;
    this.frame = frame;
    this.avatarBackground = avatarBackground;
    this.avatarFrame = avatarFrame;
    this.avatar = avatar;
    this.badge = badge;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.levelView = levelView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.separator = separator;
    this.nameText = nameText;
    this.idText = idText;
    this.signatureText = signatureText;
    this.fansText = fansText;
    this.followText = followText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.ivCopy = ivCopy;
    this.ivArrow = ivArrow;
    this.btnCharge = btnCharge;
    this.ivHead = ivHead;
    this.llFollow = llFollow;
    this.llFans = llFans;
    this.levelLin = levelLin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each of the twenty-three ViewIds steps assigns id before its lookup, so a null result breaks
    // with id on that view and nothing after it is searched. For example, if every view through
    // levelView is found but rowOne is not, id equals ViewIds.rowOne and the message names that
    // resource.
    missingId: {
      id = ViewIds.spacer;
      // findChildViewById searches only the root's descendants, never the root itself. Its generic
      // result is cast to the local's type on assignment, so a view of the wrong class under a
      // correct id throws ClassCastException instead of the missing-id message.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.avatarBackground;
      AppCompatImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = ViewIds.avatarFrame;
      AppCompatImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      HeadWearAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Declared as android.widget.ImageView rather than the AppCompat image type of the views
      // before it; the declared type decides which class the layout must supply.
      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = ViewIds.rowOne;
      LinearLayoutCompat rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.rowTwo;
      LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.rowThree;
      LinearLayoutCompat rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.rowFour;
      LinearLayoutCompat rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ViewIds.rowFive;
      LinearLayoutCompat rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.idText;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = ViewIds.signatureText;
      AppCompatTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = ViewIds.fansText;
      AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = ViewIds.followText;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The remaining seven lookups use R.id constants and throw at once instead of breaking,
      // leaving id at ViewIds.statusText, so each builds its message from its own R.id. They run
      // only after all ViewIds views are found, so a layout missing both statusText and iv_copy
      // reports statusText.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, R.id.iv_copy);
      if (ivCopy == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_copy)));
      }
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_arrow)));
      }
      TextView btnCharge = ViewBindings.findChildViewById(rootView, R.id.btn_charge);
      if (btnCharge == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_charge)));
      }
      // A second HeadWearAvatarView alongside avatar; bind fails here if it is absent, even when
      // avatar was found.
      HeadWearAvatarView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_head)));
      }
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, R.id.ll_follow);
      if (llFollow == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_follow)));
      }
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, R.id.ll_fans);
      if (llFans == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_fans)));
      }
      LinearLayout levelLin = ViewBindings.findChildViewById(rootView, R.id.level_lin);
      if (levelLin == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.level_lin)));
      }
      // Arguments follow the constructor's parameter order exactly. Many neighbours share a type,
      // so swapping two of them, such as rowOne and rowTwo or nameText and idText, would still
      // compile but point the fields at the wrong views.
      return new UserProfileBinding((LinearLayoutCompat) rootView, spacer, actionButton, frame,
          avatarBackground, avatarFrame, avatar, badge, iconView, infoLayout, levelView, rowOne,
          rowTwo, rowThree, rowFour, rowFive, separator, nameText, idText, signatureText, fansText,
          followText, tagText, statusText, ivCopy, ivArrow, btnCharge, ivHead, llFollow, llFans, levelLin);
    }
    // Reached only through a break, when id holds the ViewIds constant of the first missing view
    // among the first twenty-three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind casts to
    // LinearLayoutCompat; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.userProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
