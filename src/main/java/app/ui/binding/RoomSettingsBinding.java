/*
 * Holds typed references to the views of a settings screen whose root is a NestedScrollView. The
 * views include four ConstraintLayout sections, a search input, two switches, a room type switch
 * view, tab layouts, a list, a title bar and a cover image. The inflate methods build the tree
 * from ResourceIdsOne.roomSettingsLayout and pass its root to bind. Bind resolves sixteen views
 * through ViewIds and then three through R.id, and it builds the binding only when all nineteen
 * are found. The first missing view ends bind with a NullPointerException carrying that view's
 * resource ID name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.room.ui.widget.SwitchRoomTypeView;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.LinearLayout;

public final class RoomSettingsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so every other field points to a view somewhere inside this
   * scroll container.
   */
  private final NestedScrollView rootView;

  public final ConstraintLayout firstSection;

  public final ShapeableImageView avatarImage;

  public final ConstraintLayout fourthSection;

  public final SwitchCompat lockSwitch;

  public final LinearLayoutCompat leftTabs;

  public final SwitchCompat muteSwitch;

  public final AppCompatEditText searchInput;

  public final ConstraintLayout secondSection;

  public final AppCompatTextView saveText;

  public final RecyclerView listView;

  /**
   * A custom SwitchRoomTypeView, looked up through ViewIds like the standard widgets and required
   * in the same way.
   */
  public final SwitchRoomTypeView roomTypeSwitch;

  public final LinearLayoutCompat rightTabs;

  public final TabLayout tabs;

  public final ConstraintLayout thirdSection;

  public final FrameLayout container;

  public final CommonTitleBar titleBar;

  public final ImageView ivCover;

  /**
   * A second TabLayout, separate from tabs, found by R.id.room_type_tabs.
   */
  public final TabLayout roomTypeTabs;

  public final LinearLayout llLiveAnnouncement;

  /**
   * Parameters follow the field declaration order, not the lookup order in bind, so the argument
   * list at the call in bind must be kept in the same positions when views change.
   */
  private RoomSettingsBinding(NestedScrollView rootView, ConstraintLayout firstSection,
      ShapeableImageView avatarImage, ConstraintLayout fourthSection, SwitchCompat lockSwitch,
      LinearLayoutCompat leftTabs, SwitchCompat muteSwitch, AppCompatEditText searchInput,
      ConstraintLayout secondSection, AppCompatTextView saveText, RecyclerView listView,
      SwitchRoomTypeView roomTypeSwitch, LinearLayoutCompat rightTabs, TabLayout tabs,
      ConstraintLayout thirdSection, FrameLayout container, CommonTitleBar titleBar, ImageView ivCover, TabLayout roomTypeTabs, LinearLayout llLiveAnnouncement) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.avatarImage = avatarImage;
    this.fourthSection = fourthSection;
    this.lockSwitch = lockSwitch;
    this.leftTabs = leftTabs;
    this.muteSwitch = muteSwitch;
    this.searchInput = searchInput;
    this.secondSection = secondSection;
    this.saveText = saveText;
    this.listView = listView;
    this.roomTypeSwitch = roomTypeSwitch;
    this.rightTabs = rightTabs;
    this.tabs = tabs;
    this.thirdSection = thirdSection;
    this.container = container;
    this.titleBar = titleBar;
    this.ivCover = ivCover;
    this.roomTypeTabs = roomTypeTabs;
    this.llLiveAnnouncement = llLiveAnnouncement;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The sixteen ViewIds lookups each set id before searching, so the shared error after the block
   * names the first view that was absent. The three R.id lookups that follow throw with their own
   * messages.
   */
  public static RoomSettingsBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // The search input is checked first; if it is absent, no other lookup runs and the error
      // names its ID.
      id = ViewIds.roomSettingsSearchInputId;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsContainerId;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsAvatarImageId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsFirstSectionId;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsSecondSectionId;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsThirdSectionId;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsFourthSectionId;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsLeftTabsId;
      LinearLayoutCompat leftTabs = ViewBindings.findChildViewById(rootView, id);
      if (leftTabs == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsRightTabsId;
      LinearLayoutCompat rightTabs = ViewBindings.findChildViewById(rootView, id);
      if (rightTabs == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsListViewId;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsLockSwitchId;
      SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsMuteSwitchId;
      SwitchCompat muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsRoomTypeSwitchId;
      SwitchRoomTypeView roomTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeSwitch == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsTabsId;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsTitleBarId;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.roomSettingsSaveTextId;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // These three are checked only after all sixteen ViewIds lookups have passed, and each
      // throws directly rather than breaking to the shared error.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_cover)));
      }
      TabLayout roomTypeTabs = ViewBindings.findChildViewById(rootView, R.id.room_type_tabs);
      if (roomTypeTabs == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.room_type_tabs)));
      }
      LinearLayout llLiveAnnouncement = ViewBindings.findChildViewById(rootView, R.id.ll_live_announcement);
      if (llLiveAnnouncement == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_live_announcement)));
      }
      // The cast needs the root to be a NestedScrollView; otherwise a ClassCastException follows
      // after all nineteen lookups have succeeded.
      return new RoomSettingsBinding((NestedScrollView) rootView, firstSection, avatarImage,
          fourthSection, lockSwitch, leftTabs, muteSwitch, searchInput, secondSection, saveText,
          listView, roomTypeSwitch, rightTabs, tabs, thirdSection, container, titleBar, ivCover, roomTypeTabs, llLiveAnnouncement);
    }
    // Reached only through a break; id still holds the ViewIds value of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RoomSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters, and the view is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static RoomSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.roomSettingsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
