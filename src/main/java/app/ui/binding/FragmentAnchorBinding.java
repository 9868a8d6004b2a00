/*
 * Binds a layout with a ConstraintLayout root to seven typed child views, among them an SVGAView,
 * two AnchorTabWeight views and a ViewPagerContainer. inflate builds the view tree from
 * ResourceIdsOne.fragmentAnchor and passes the root to bind. bind looks up the children one at a
 * time in a fixed order and stops at the first one missing. An instance exists only when all seven
 * were found, so callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.common.widget.SVGAView;
import com.welleno.live.common.widget.ViewPagerContainer;
import com.welleno.live.model.ui.widget.AnchorTabWeight;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAView animation;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AnchorTabWeight centerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AnchorTabWeight leftLayout;

  @NonNull
  public final ViewPagerContainer obliquityTv;

  private FragmentAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAView animation, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView bgImg, @NonNull AnchorTabWeight centerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AnchorTabWeight leftLayout,
      @NonNull ViewPagerContainer obliquityTv) {
    this.rootView = rootView;
    this.animation = animation;
    this.backIcon = backIcon;
    this.bgImg = bgImg;
    this.centerLayout = centerLayout;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.obliquityTv = obliquityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards keeps root as the layout's own
    // root, which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsOne.fragmentAnchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null wins. If both bgImg and leftLayout are absent,
    // the break happens at bgImg and only that id is reported.
    missingId: {
      id = ViewIds.animation;
      SVGAView animation = (SVGAView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.backIcon;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.bgImg;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = ViewIds.centerLayout;
      AnchorTabWeight centerLayout = (AnchorTabWeight) ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.leftLayout;
      AnchorTabWeight leftLayout = (AnchorTabWeight) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The obliquityTv field is filled from ViewIds.pagerContainer, so an error for this slot
      // names that id and not obliquityTv.
      id = ViewIds.pagerContainer;
      ViewPagerContainer obliquityTv = (ViewPagerContainer) ViewBindings.findChildViewById(rootView, id);
      if (obliquityTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // child casts above fail the same way when a view's type does not match.
      return new FragmentAnchorBinding((ConstraintLayout) rootView, animation, backIcon, bgImg,
          centerLayout, contentLayout, leftLayout, obliquityTv);
    }
    // getResourceName turns the int id held at the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
