/*
 * Binds the LinearLayout root of profile_card_3 to fourteen typed fields. They cover
 * ShapeableImageViews for the avatar, medal and badge, nested LinearLayouts, five TextViews and an
 * ImageView, and one of them is the root itself. bind looks up children in a fixed order and stops
 * at the first one missing, throwing NullPointerException with that id's resource name. inflate
 * creates a new view tree and bind wraps one already inflated, so both paths share the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.ImageView;

/**
 * Typed references to the views of the profile_card_3 layout. Instances are built only
 * through bind(), and every field is non-null once built.
 */
public final class ProfileCardBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShapeableImageView medalImage;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout mineAutographLayout;

  @NonNull
  public final TextView mineAutographTv;

  @NonNull
  public final ShapeableImageView mineBadgeImage;

  @NonNull
  public final LinearLayout mineBadgeLayout;

  @NonNull
  public final TextView mineLevelTv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView sysTitle;

  @NonNull
  public final TextView sysDesc;

  @NonNull
  public final ImageView sysImg;

  @NonNull
  public final LinearLayout sysLin;

  /**
   * bind is the only caller and passes arguments in field order, so the parameter list, the fields
   * and the call in bind must change together.
   */
  private ProfileCardBinding3(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatarIv,
      @NonNull LinearLayout bottomLayout, @NonNull ShapeableImageView medalImage,
      @NonNull LinearLayout middleLayout, @NonNull LinearLayout mineAutographLayout,
      @NonNull TextView mineAutographTv, @NonNull ShapeableImageView mineBadgeImage,
      @NonNull LinearLayout mineBadgeLayout, @NonNull TextView mineLevelTv,
      @NonNull TextView nickNameTv,
      @NonNull TextView sysTitle,
      @NonNull TextView sysDesc,
      @NonNull ImageView sysImg,
      @NonNull LinearLayout sysLin) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bottomLayout = bottomLayout;
    this.medalImage = medalImage;
    this.middleLayout = middleLayout;
    this.mineAutographLayout = mineAutographLayout;
    this.mineAutographTv = mineAutographTv;
    this.mineBadgeImage = mineBadgeImage;
    this.mineBadgeLayout = mineBadgeLayout;
    this.mineLevelTv = mineLevelTv;
    this.nickNameTv = nickNameTv;
    this.sysTitle = sysTitle;
    this.sysDesc = sysDesc;
    this.sysImg = sysImg;
    this.sysLin = sysLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below and not by the inflater, so bind always receives the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some field names differ from their ids. avatarIv comes from ViewIds.imageOne, bottomLayout
      // from ViewIds.layoutTwo and middleLayout from ViewIds.layoutThree, so a failure message
      // names those ids.
      id = ViewIds.imageOne;
      ShapeableImageView avatarIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = ViewIds.layoutTwo;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.medalImage;
      ShapeableImageView medalImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = ViewIds.layoutThree;
      LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      // mineAutographLayout is the root itself, so it needs no lookup and cannot trigger the
      // throw. It and getRoot() return the same object.
      LinearLayout mineAutographLayout = (LinearLayout) rootView;

      // Lookups resume after the root assignment. A break from here on still leaves id equal to
      // the failing lookup, for example ViewIds.mineBadgeImage if that image is absent.
      id = ViewIds.mineAutographTv;
      TextView mineAutographTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineAutographTv == null) {
        break missingId;
      }

      id = ViewIds.mineBadgeImage;
      ShapeableImageView mineBadgeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineBadgeImage == null) {
        break missingId;
      }

      id = ViewIds.mineBadgeLayout;
      LinearLayout mineBadgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineBadgeLayout == null) {
        break missingId;
      }

      id = ViewIds.mineLevelTv;
      TextView mineLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineLevelTv == null) {
        break missingId;
      }

      id = ViewIds.nickNameTv;
      TextView nickNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // These four lookups skip the id variable and throw immediately. A break here would report
      // the stale ViewIds.nickNameTv instead of the view that is actually missing.
      TextView sysTitle = ViewBindings.findChildViewById(rootView, R.id.sys_title);
      if (sysTitle == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sys_title)));
      }
      TextView sysDesc = ViewBindings.findChildViewById(rootView, R.id.sys_desc);
      if (sysDesc == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sys_desc)));
      }
      ImageView sysImg = ViewBindings.findChildViewById(rootView, R.id.sys_img);
      if (sysImg == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sys_img)));
      }
      LinearLayout sysLin = ViewBindings.findChildViewById(rootView, R.id.sys_lin);
      if (sysLin == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sys_lin)));
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout, just as the
      // earlier cast for mineAutographLayout would.
      return new ProfileCardBinding3((LinearLayout) rootView, avatarIv, bottomLayout, medalImage,
          middleLayout, mineAutographLayout, mineAutographTv, mineBadgeImage, mineBadgeLayout,
          mineLevelTv, nickNameTv, sysTitle, sysDesc, sysImg, sysLin);
    }
    // This is reached only by a break, so id is one of the nine ViewIds values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
