/*
 * Holds typed references to the views of a menu layout whose root is a FrameLayout: a back icon,
 * three labels, thirteen LinearLayoutCompat rows and ten LinearLayout entries. The inflate methods
 * build the tree from ResourceIdsOne.profileMenuLayout and pass its root to bind. Bind resolves
 * seventeen views through ViewIds IDs and then ten through R.id IDs. Any view it cannot find stops
 * it with a NullPointerException naming that view's resource ID, so the binding exists only when
 * all twenty-seven are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import android.widget.LinearLayout;
import com.welleno.live.R;

public final class ProfileMenuBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if this view is absent the error names its ID and no other lookup
   * runs.
   */
  public final AppCompatImageView backIcon;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelTwo;

  /**
   * The rows are declared in string order (1, 10, 11, 12, 13, 2 … 9), and the constructor takes
   * them in that same order, while bind looks them up in numeric order 1 to 13.
   */
  public final LinearLayoutCompat menuRow1;

  public final LinearLayoutCompat menuRow10;

  public final LinearLayoutCompat menuRow11;

  public final LinearLayoutCompat menuRow12;

  public final LinearLayoutCompat menuRow13;

  public final LinearLayoutCompat menuRow2;

  public final LinearLayoutCompat menuRow3;

  public final LinearLayoutCompat menuRow4;

  public final LinearLayoutCompat menuRow5;

  public final LinearLayoutCompat menuRow6;

  public final LinearLayoutCompat menuRow7;

  public final LinearLayoutCompat menuRow8;

  public final LinearLayoutCompat menuRow9;

  /**
   * The ten ly* entries are found by R.id names rather than ViewIds and are checked only after all
   * seventeen ViewIds lookups have passed.
   */
  public final LinearLayout lyRoomBlack;

  public final LinearLayout lyRoomManager;

  public final LinearLayout lyRoomSet;

  public final LinearLayout lyRoomData;

  public final LinearLayout lyCloseLive;

  public final LinearLayout lyRoomBeauty;

  public final LinearLayout lyRoomVoice;

  public final LinearLayout lyGiftRecord;

  public final LinearLayout lyRoomClear;

  public final LinearLayout lyRoomReport;

  /**
   * Parameters follow the field declaration order, not the lookup order in bind, so when a view is
   * added or removed the argument list at the call in bind must be changed to match position for
   * position.
   */
  private ProfileMenuBinding(FrameLayout rootView, AppCompatImageView backIcon,
      AppCompatTextView labelOne, AppCompatTextView labelThree, AppCompatTextView labelTwo,
      LinearLayoutCompat menuRow1, LinearLayoutCompat menuRow10, LinearLayoutCompat menuRow11,
      LinearLayoutCompat menuRow12, LinearLayoutCompat menuRow13, LinearLayoutCompat menuRow2,
      LinearLayoutCompat menuRow3, LinearLayoutCompat menuRow4, LinearLayoutCompat menuRow5,
      LinearLayoutCompat menuRow6, LinearLayoutCompat menuRow7, LinearLayoutCompat menuRow8,
      LinearLayoutCompat menuRow9,
      LinearLayout lyRoomBlack,
      LinearLayout lyRoomManager,
      LinearLayout lyRoomSet,
      LinearLayout lyRoomData,
      LinearLayout lyCloseLive,
      LinearLayout lyRoomBeauty,
      LinearLayout lyRoomVoice,
      LinearLayout lyGiftRecord,
      LinearLayout lyRoomClear,
      LinearLayout lyRoomReport) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.menuRow1 = menuRow1;
    this.menuRow10 = menuRow10;
    this.menuRow11 = menuRow11;
    this.menuRow12 = menuRow12;
    this.menuRow13 = menuRow13;
    this.menuRow2 = menuRow2;
    this.menuRow3 = menuRow3;
    this.menuRow4 = menuRow4;
    this.menuRow5 = menuRow5;
    this.menuRow6 = menuRow6;
    this.menuRow7 = menuRow7;
    this.menuRow8 = menuRow8;
    this.menuRow9 = menuRow9;
    this.lyRoomBlack = lyRoomBlack;
    this.lyRoomManager = lyRoomManager;
    this.lyRoomSet = lyRoomSet;
    this.lyRoomData = lyRoomData;
    this.lyCloseLive = lyCloseLive;
    this.lyRoomBeauty = lyRoomBeauty;
    this.lyRoomVoice = lyRoomVoice;
    this.lyGiftRecord = lyGiftRecord;
    this.lyRoomClear = lyRoomClear;
    this.lyRoomReport = lyRoomReport;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The seventeen ViewIds lookups run in the labelled block, each setting id before it searches,
   * so the shared error below always names the first absent view. Each of the ten R.id lookups
   * after them throws with its own message instead of breaking.
   */
  public static ProfileMenuBinding bind(View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // A failure here ends bind before any row is searched, and the message carries this ID's
      // resource name.
      id = ViewIds.profileMenuBackIconId;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The thirteen rows are searched one after another with identical handling; for example, if
      // only row 7 is absent, rows 1 to 6 pass, id then holds profileMenuRow7Id, and the error
      // names it.
      id = ViewIds.profileMenuRow1Id;
      LinearLayoutCompat menuRow1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow1 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow2Id;
      LinearLayoutCompat menuRow2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow2 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow3Id;
      LinearLayoutCompat menuRow3 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow3 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow4Id;
      LinearLayoutCompat menuRow4 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow4 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow5Id;
      LinearLayoutCompat menuRow5 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow5 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow6Id;
      LinearLayoutCompat menuRow6 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow6 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow7Id;
      LinearLayoutCompat menuRow7 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow7 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow8Id;
      LinearLayoutCompat menuRow8 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow8 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow9Id;
      LinearLayoutCompat menuRow9 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow9 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow10Id;
      LinearLayoutCompat menuRow10 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow10 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow11Id;
      LinearLayoutCompat menuRow11 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow11 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow12Id;
      LinearLayoutCompat menuRow12 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow12 == null) {
        break missingId;
      }

      id = ViewIds.profileMenuRow13Id;
      LinearLayoutCompat menuRow13 = ViewBindings.findChildViewById(rootView, id);
      if (menuRow13 == null) {
        break missingId;
      }

      // The labels are looked up One, Two, Three, but the constructor receives them as labelOne,
      // labelThree, labelTwo.
      id = ViewIds.profileMenuLabelOneId;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.profileMenuLabelTwoId;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.profileMenuLabelThreeId;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // From here on, each view throws directly with the resource name of its R.id, so these
      // checks never reach the shared error after the block.
      LinearLayout lyRoomBlack = ViewBindings.findChildViewById(rootView, R.id.ly_room_black);
      if (lyRoomBlack == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_black)));
      }
      LinearLayout lyRoomManager = ViewBindings.findChildViewById(rootView, R.id.ly_room_manager);
      if (lyRoomManager == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_manager)));
      }
      LinearLayout lyRoomSet = ViewBindings.findChildViewById(rootView, R.id.ly_room_set);
      if (lyRoomSet == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_set)));
      }
      LinearLayout lyRoomData = ViewBindings.findChildViewById(rootView, R.id.ly_room_data);
      if (lyRoomData == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_data)));
      }
      LinearLayout lyCloseLive = ViewBindings.findChildViewById(rootView, R.id.ly_close_live);
      if (lyCloseLive == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_close_live)));
      }
      LinearLayout lyRoomBeauty = ViewBindings.findChildViewById(rootView, R.id.ly_room_beauty);
      if (lyRoomBeauty == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_beauty)));
      }
      LinearLayout lyRoomVoice = ViewBindings.findChildViewById(rootView, R.id.ly_room_voice);
      if (lyRoomVoice == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_voice)));
      }
      LinearLayout lyGiftRecord = ViewBindings.findChildViewById(rootView, R.id.ly_gift_record);
      if (lyGiftRecord == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_gift_record)));
      }
      LinearLayout lyRoomClear = ViewBindings.findChildViewById(rootView, R.id.ly_room_clear);
      if (lyRoomClear == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_clear)));
      }
      LinearLayout lyRoomReport = ViewBindings.findChildViewById(rootView, R.id.ly_room_report);
      if (lyRoomReport == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_room_report)));
      }
      // The cast needs the root to be a FrameLayout; otherwise a ClassCastException follows after
      // all twenty-seven lookups have succeeded.
      return new ProfileMenuBinding((FrameLayout) rootView, backIcon, labelOne, labelThree,
          labelTwo, menuRow1, menuRow10, menuRow11, menuRow12, menuRow13, menuRow2, menuRow3,
          menuRow4, menuRow5, menuRow6, menuRow7, menuRow8, menuRow9, lyRoomBlack, lyRoomManager, lyRoomSet, lyRoomData, lyCloseLive, lyRoomBeauty, lyRoomVoice, lyGiftRecord, lyRoomClear, lyRoomReport);
    }
    // Reached only through a break, with id still set to the failed ViewIds lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProfileMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters, and the view is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static ProfileMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.profileMenuLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
