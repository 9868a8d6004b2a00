/*
 * Wraps the scrollable detail screen layout in typed view references. `inflate` builds the view
 * tree from `ResourceIdsOne.detailScroll` and passes its root to `bind`. `bind` looks up each
 * required child by ID in a fixed order and hands the results to the private constructor. The
 * first view that cannot be found stops the lookups and raises a `NullPointerException` naming
 * that view's resource, so any binding that is returned holds every field. The root must be a
 * `NestedScrollView` because `bind` casts it before construction, and all fields are final, so a
 * binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.common.widget.CommonTitleBar;
import com.welleno.live.model.common.ui.view.FinishTaskView;
import com.ruffian.library.widget.RTextView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * Callers read the child views straight from these public final fields once `bind` or `inflate`
 * has returned; nothing here changes them afterwards.
 */
public final class DetailScrollBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`, which returns it with its concrete
   * `NestedScrollView` type instead of plain `View`.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RTextView actionText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  /**
   * `detailGroup` and `group` are ConstraintLayout `Group` helpers, so changing a Group's
   * visibility also changes the visibility of every view that Group references in the layout.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final FinishTaskView finishTask;

  /**
   * Filled from the view whose ID is `ViewIds.frame`, just as `list` comes from
   * `ViewIds.detailList` and `titleBar` from `ViewIds.detailTitleBar`. When tracing a field back
   * to the layout, search by the ID used in `bind`, not by the field name.
   */
  @NonNull
  public final FrameLayout detailFrame;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * `addVideo`, `delVideo`, `deter` and `group` take their IDs from `R.id` rather than `ViewIds`,
   * and `bind` checks them after all the `ViewIds` lookups.
   */
  @NonNull
  public final ImageView addVideo;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final TextView deter;

  @NonNull
  public final Group group;

  /**
   * Parameters are positional, and many share a type (four `icon` `ImageView`s, four `text`
   * `TextView`s, three `container` `ConstraintLayout`s). Two swapped arguments in `bind` would
   * still compile but would bind the wrong views, so the call in `bind` must follow this parameter
   * order, not the lookup order.
   */
  private DetailScrollBinding(@NonNull NestedScrollView rootView, @NonNull RTextView actionText,
      @NonNull ImageView backImage, @NonNull ConstraintLayout container1,
      @NonNull ConstraintLayout container2, @NonNull ConstraintLayout container3,
      @NonNull Group detailGroup, @NonNull View divider, @NonNull FinishTaskView finishTask,
      @NonNull FrameLayout detailFrame, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView list, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull CommonTitleBar titleBar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull ImageView addVideo, @NonNull ImageView delVideo, @NonNull TextView deter, @NonNull Group group) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.backImage = backImage;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.detailGroup = detailGroup;
    this.divider = divider;
    this.finishTask = finishTask;
    this.detailFrame = detailFrame;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.linearLayout = linearLayout;
    this.list = list;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.titleBar = titleBar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.addVideo = addVideo;
    this.delVideo = delVideo;
    this.deter = deter;
    this.group = group;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container, and the view is left detached.
   */
  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` here and calling `addView` ourselves keeps `root` as the inflated view
    // itself; with `attachToRoot` `true`, the inflater would return the parent instead, and `bind`
    // needs the layout root. Passing `parent` still lets the inflater build matching layout
    // params. When `attachToParent` is `true`, `parent` must be non-null, or `addView` throws a
    // `NullPointerException`.
    View root = inflater.inflate(ResourceIdsOne.detailScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is found beneath `rootView`; otherwise it
   * throws a `NullPointerException` whose message carries the resource name of the first missing
   * view in lookup order.
   */
  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // `id` is updated before each `ViewIds` lookup, so it names whichever view was being sought
    // when a `break` happens. For example, if `backImage` is found but the `ViewIds.frame` lookup
    // returns null, control leaves the block with `id` equal to `ViewIds.frame`. Later absent
    // views are never checked, so only one missing view is reported.
    missingId: {
      id = ViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.detailGroup;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = ViewIds.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ViewIds.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      RTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.finishTask;
      FinishTaskView finishTask = ViewBindings.findChildViewById(rootView, id);
      if (finishTask == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ViewIds.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.detailList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.detailTitleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ViewIds.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // These four lookups leave `id` untouched and throw at once instead of breaking. Each builds
      // its message from its own `R.id` constant, so the shared throw after the block is reached
      // only for the earlier lookups.
      ImageView addVideo = ViewBindings.findChildViewById(rootView, R.id.add_video);
      if (addVideo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_video)));
      }
      ImageView delVideo = ViewBindings.findChildViewById(rootView, R.id.del_video);
      if (delVideo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.del_video)));
      }
      TextView deter = ViewBindings.findChildViewById(rootView, R.id.deter);
      if (deter == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.deter)));
      }
      Group group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group)));
      }
      // Throws `ClassCastException` if the tree being bound does not have a `NestedScrollView`
      // root, for example when `bind` is handed a view from another layout.
      return new DetailScrollBinding((NestedScrollView) rootView, actionText, backImage, container1,
          container2, container3, detailGroup, divider, finishTask, frame, icon1, icon2, icon3,
          icon4, linearLayout, list, layout1, layout2, titleBar, text1, text2, text3, text4, addVideo, delVideo, deter, group);
    }
    // Reached only through `break`; `getResourceName` turns the numeric `id` into its full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
