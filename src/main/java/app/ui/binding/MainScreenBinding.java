/*
 * Gathers the twelve required children of an inflated main screen layout rooted in a
 * ConstraintLayout into one object of final fields: a title bar, tabs, two ViewPager2 pagers,
 * images, texts and a play TextView. bind checks eight children by ViewIds through the labeled
 * block, which reports the first absent id. It then checks four by R.id, each throwing its own
 * NullPointerException with the same message. The constructor's parameter order differs from the
 * field order, so bind must pass arguments in constructor order. Both inflate overloads end in
 * bind, so every entry point yields a fully populated binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final AppCompatImageButton backButton;

  @NonNull public final ViewPager2 contentPager;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final CommonTitleBar titleBar;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ImageView ivAvatar;

  @NonNull public final ImageView ivGuild;

  /**
   * dataVp2 is a second ViewPager2 besides contentPager. The two are resolved from different ids
   * and are independent fields.
   */
  @NonNull public final ViewPager2 dataVp2;

  @NonNull public final TextView btnPlay;

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Parameters run in a different order from the field declarations. Several share a type (two
   * AppCompatTextView, two ViewPager2, two ImageView), so a swapped argument still compiles.
   */
  private MainScreenBinding(@NonNull final ConstraintLayout rootView,
                            @NonNull final AppCompatImageButton backButton,
                            @NonNull final ViewPager2 contentPager,
                            @NonNull final ShapeableImageView avatarImage,
                            @NonNull final AppCompatImageView iconImage, @NonNull final TabLayout tabLayout,
                            @NonNull final CommonTitleBar titleBar,
                            @NonNull final AppCompatTextView titleText,
                            @NonNull final AppCompatTextView subtitleText,
                            @NonNull ImageView ivAvatar,
                            @NonNull ImageView ivGuild,
                            @NonNull ViewPager2 dataVp2,
                            @NonNull TextView btnPlay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentPager = contentPager;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ivAvatar = ivAvatar;
    this.ivGuild = ivGuild;
    this.dataVp2 = dataVp2;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in a fixed order and stop at the first null. For example, with no back button the
    // error names the mainBackButton resource even if every later view is also absent.
    missingId: {
      id = ViewIds.mainBackButton;
      final AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.mainContentPager;
      final ViewPager2 contentPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = ViewIds.mainAvatar;
      final ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.mainIcon;
      final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.mainTabLayout;
      final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.mainTitleBar;
      final CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.mainTitle;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.mainSubtitle;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // From here the ids come straight from R.id, and id is left at mainSubtitle, so each lookup
      // throws by itself. A break would report the subtitle's id instead of the one that failed.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
      }
      ImageView ivGuild = ViewBindings.findChildViewById(rootView, R.id.iv_guild);
      if (ivGuild == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_guild)));
      }
      ViewPager2 dataVp2 = ViewBindings.findChildViewById(rootView, R.id.data_vp2);
      if (dataVp2 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.data_vp2)));
      }
      TextView btnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
      if (btnPlay == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_play)));
      }
      // Arguments follow the constructor's parameter order, not the field order: backButton comes
      // before avatarImage, and titleText before subtitleText.
      return new MainScreenBinding((ConstraintLayout) rootView, backButton, contentPager,
          avatarImage, iconImage, tabLayout, titleBar, titleText, subtitleText, ivAvatar, ivGuild, dataVp2, btnPlay);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false lets parent supply layout parameters without attaching. The
   * explicit addView then attaches only when requested, and it needs a non-null parent.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.mainScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
