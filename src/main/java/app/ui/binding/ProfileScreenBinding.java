/*
 * Binds the profile screen layout, a scrolling root holding thirty required child views, to typed
 * fields so screen code can reach each one directly. inflate creates the root unattached and hands
 * it to bind. bind resolves twenty-six children by ViewIds constants inside a labeled block and
 * then four by R.id constants, each checked right away. All thirty views must exist before the
 * constructor runs. The first one not found ends bind with a NullPointerException naming its
 * resource, and the root must be a NestedScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.common.ui.view.FinishTaskView;
import com.ruffian.library.widget.RTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

public final class ProfileScreenBinding implements ViewBinding {
  /**
   * The scrolling container of the whole screen, returned by getRoot and fixed by the cast in
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout coverFrame;

  /**
   * A constraint Group is looked up by id like any other child and is required here as well.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as an RTextView, so the view under profileActionText must be of that class or the lookup
   * throws a ClassCastException.
   */
  @NonNull
  public final RTextView actionText;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ImageView bannerImage;

  /**
   * The task view uses a custom class, so the layout must declare that exact class under this id.
   */
  @NonNull
  public final FinishTaskView finishTaskView;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * The only list on this screen, found under ViewIds.profileListView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView infoOneText;

  @NonNull
  public final TextView infoTwoText;

  @NonNull
  public final TextView infoThreeText;

  @NonNull
  public final LinearLayout footerBar;

  /**
   * The title bar uses a custom widget class, so the layout must declare that class under this id.
   */
  @NonNull
  public final CommonTitleBar toolbar;

  /**
   * Found under ViewIds.trailingImage, the same id the list header binding uses for its right
   * icon.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * This field and the three after it come from R.id constants rather than ViewIds, and bind
   * checks them last.
   */
  @NonNull
  public final ImageView addVideo;

  @NonNull
  public final FrameLayout exampleFrameLayout;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final TextView deter;

  /**
   * Takes the root plus thirty views in field order. Only bind calls it, after every lookup has
   * returned non-null, and bind passes its arguments in the same order.
   */
  private ProfileScreenBinding(@NonNull NestedScrollView rootView, @NonNull ImageView coverImage,
      @NonNull FrameLayout coverFrame, @NonNull Group contentGroup,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView closeImage, @NonNull RTextView actionText,
      @NonNull FrameLayout bannerFrame, @NonNull ImageView bannerImage,
      @NonNull FinishTaskView finishTaskView, @NonNull View dividerView,
      @NonNull TextView titleText, @NonNull ConstraintLayout bottomLayout,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull RecyclerView listView,
      @NonNull ImageView arrowImage, @NonNull TextView infoOneText,
      @NonNull TextView infoTwoText, @NonNull TextView infoThreeText,
      @NonNull LinearLayout footerBar, @NonNull CommonTitleBar toolbar,
      @NonNull ImageView badgeImage, @NonNull ImageView shareImage, @NonNull ImageView addVideo, @NonNull FrameLayout exampleFrameLayout, @NonNull ImageView delVideo, @NonNull TextView deter) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverFrame = coverFrame;
    this.contentGroup = contentGroup;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.actionText = actionText;
    this.bannerFrame = bannerFrame;
    this.bannerImage = bannerImage;
    this.finishTaskView = finishTaskView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.countText = countText;
    this.timeText = timeText;
    this.listView = listView;
    this.arrowImage = arrowImage;
    this.infoOneText = infoOneText;
    this.infoTwoText = infoTwoText;
    this.infoThreeText = infoThreeText;
    this.footerBar = footerBar;
    this.toolbar = toolbar;
    this.badgeImage = badgeImage;
    this.shareImage = shareImage;
    this.addVideo = addVideo;
    this.exampleFrameLayout = exampleFrameLayout;
    this.delVideo = delVideo;
    this.deter = deter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsOne.profileScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // Each of the twenty-six checks sets id before its lookup, so a break always leaves the
    // failing view's id for the message after the block.
    missingId: {
      // The cover views are checked first, so if several views are absent, a missing cover image
      // is the one reported.
      id = ViewIds.profileCoverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.profileCoverFrame;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      // A missing Group stops bind just like a missing visible view does.
      id = ViewIds.profileContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.profileHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.profileFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.profileCloseImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.profileActionText;
      RTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.profileBannerFrame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = ViewIds.profileBannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Besides a null result, a view of another class under this id fails the typed assignment
      // with a ClassCastException.
      id = ViewIds.profileFinishTaskView;
      FinishTaskView finishTaskView = ViewBindings.findChildViewById(rootView, id);
      if (finishTaskView == null) {
        break missingId;
      }

      id = ViewIds.profileDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.profileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.profileBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.profileLeftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.profileRightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.profileCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.profileTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.profileListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.profileArrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.profileInfoOneText;
      TextView infoOneText = ViewBindings.findChildViewById(rootView, id);
      if (infoOneText == null) {
        break missingId;
      }

      id = ViewIds.profileInfoTwoText;
      TextView infoTwoText = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoText == null) {
        break missingId;
      }

      id = ViewIds.profileInfoThreeText;
      TextView infoThreeText = ViewBindings.findChildViewById(rootView, id);
      if (infoThreeText == null) {
        break missingId;
      }

      id = ViewIds.profileFooterBar;
      LinearLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      // If the title bar is missing, id stays ViewIds.profileToolbar and the later lookups never
      // run.
      id = ViewIds.profileToolbar;
      CommonTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the trailing image id that the list header binding also uses; within this layout it
      // must resolve to an ImageView.
      id = ViewIds.trailingImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.profileShareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // From here, a missing view throws immediately with its R.id name instead of breaking out,
      // so id is not read for these four.
      ImageView addVideo = ViewBindings.findChildViewById(rootView, R.id.add_video);
      if (addVideo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_video)));
      }
      FrameLayout exampleFrameLayout = ViewBindings.findChildViewById(rootView, R.id.example_frame_layout);
      if (exampleFrameLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.example_frame_layout)));
      }
      ImageView delVideo = ViewBindings.findChildViewById(rootView, R.id.del_video);
      if (delVideo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.del_video)));
      }
      // This is the last lookup, so the deter text is checked only after the other twenty-nine
      // views have been found.
      TextView deter = ViewBindings.findChildViewById(rootView, R.id.deter);
      if (deter == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.deter)));
      }
      // The NestedScrollView cast throws a ClassCastException if the layout root has another type;
      // all thirty child lookups have already run by this point.
      return new ProfileScreenBinding((NestedScrollView) rootView, coverImage, coverFrame,
          contentGroup, headerLayout, footerLayout, closeImage, actionText, bannerFrame,
          bannerImage, finishTaskView, dividerView, titleText, bottomLayout, leftPanel, rightPanel,
          countText, timeText, listView, arrowImage, infoOneText, infoTwoText, infoThreeText,
          footerBar, toolbar, badgeImage, shareImage, addVideo, exampleFrameLayout, delVideo, deter);
    }
    // Reached only through a break from the first twenty-six lookups. For example, if the share
    // image alone is missing, id is ViewIds.profileShareImage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
