/*
 * Wraps a grid item layout in typed references to a large set of required child views. `inflate`
 * creates the tree from `ResourceIdsOne.gridItem` and passes its root to `bind`. `bind` looks up
 * the views in two phases: first those whose IDs come from `ViewIds`, then those from `R.id`. It
 * then passes them all to the private constructor, which stores each one in a final field. Any
 * missing view ends `bind` with a `NullPointerException` naming that view's resource, so a
 * returned binding never has a null field. The root must be a `FrameLayout`, since `bind` casts
 * it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.R;

/**
 * The field sets come in look-alike pairs that are separate views with separate IDs:
 * `gridLayoutN`/`layoutN`, `gridTextN`/`textN`, and `gridLinearLayout`/`linearLayout`.
 */
public final class GridItemBinding implements ViewBinding {
  /**
   * Private and returned by `getRoot` typed as `FrameLayout`; it is the view passed to `bind`, not
   * a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four `gridImage` fields are Material `ShapeableImageView`s, which draw their content
   * clipped to the shape appearance set on them in the layout or in code.
   */
  @NonNull
  public final ShapeableImageView gridImage1;

  @NonNull
  public final ShapeableImageView gridImage2;

  @NonNull
  public final ShapeableImageView gridImage3;

  @NonNull
  public final ShapeableImageView gridImage4;

  /**
   * Found through `ViewIds.gridLinearLayout` in the first phase of `bind`, while `linearLayout`
   * further down comes from `R.id.linear_layout` in the second phase; both are `LinearLayout`s, so
   * the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final LinearLayout gridLinearLayout;

  /**
   * The five `gridLayout` fields are `RelativeLayout`s, while the `layout1` to `layout5` fields
   * below are `LinearLayout`s with matching numbers; `gridLayout3` and `layout3`, for example, are
   * different views.
   */
  @NonNull
  public final RelativeLayout gridLayout1;

  @NonNull
  public final RelativeLayout gridLayout2;

  @NonNull
  public final RelativeLayout gridLayout3;

  @NonNull
  public final RelativeLayout gridLayout4;

  @NonNull
  public final RelativeLayout gridLayout5;

  /**
   * Eight `gridText` `TextView`s, looked up through `ViewIds`, are interleaved in `bind` with the
   * images and icons rather than in numeric order; the `text1` to `text8` fields below are a
   * second, independent set looked up through `R.id`.
   */
  @NonNull
  public final TextView gridText1;

  @NonNull
  public final TextView gridText2;

  @NonNull
  public final TextView gridText3;

  @NonNull
  public final TextView gridText4;

  @NonNull
  public final TextView gridText5;

  @NonNull
  public final TextView gridText6;

  @NonNull
  public final TextView gridText7;

  @NonNull
  public final TextView gridText8;

  /**
   * The three `gridIcon` fields are plain `ImageView`s, unlike the `ShapeableImageView`
   * `gridImage` fields, so shape appearance settings do not apply to them.
   */
  @NonNull
  public final ImageView gridIcon1;

  @NonNull
  public final ImageView gridIcon2;

  @NonNull
  public final ImageView gridIcon3;

  /**
   * `layout5` comes before `layout1` here, in the constructor's parameter list and in `bind`'s
   * lookups. Field order has no effect, but the constructor's parameter order does, so any edit
   * must keep the call in `bind` in step with it.
   */
  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * Each of `text1` to `text8` is resolved from the `R.id` constant of the same number, and each
   * is checked separately, so a missing `text5` is reported as `text5` even if `text1` to `text4`
   * were found.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * Resolved from `R.id.linear_layout`; it is not the same view as `gridLinearLayout`, even though
   * both are `LinearLayout` fields.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Seven `ImageView`s whose IDs all begin with `lucky_banner_`; each is required just like the
   * other views, so a layout that lacks any one of them makes `bind` throw.
   */
  @NonNull
  public final ImageView luckyBannerAvatar;

  @NonNull
  public final ImageView luckyBannerGift;

  @NonNull
  public final ImageView luckyBannerFightAvatar;

  @NonNull
  public final ImageView luckyBannerSuperAvatar;

  @NonNull
  public final ImageView luckyBannerSuperGift;

  @NonNull
  public final ImageView luckyBannerFunnyAvatar;

  @NonNull
  public final ImageView luckyBannerFunnyGift;

  /**
   * Takes the root and every child positionally, with many parameters of the same type (eight
   * `TextView`s per text set, five `LinearLayout`s, seven banner `ImageView`s). The constructor
   * does no checks of its own and relies on `bind` having already rejected nulls. Keep `bind`'s
   * argument list in this exact order.
   */
  private GridItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView gridImage1, @NonNull ShapeableImageView gridImage2,
      @NonNull ShapeableImageView gridImage3, @NonNull ShapeableImageView gridImage4,
      @NonNull LinearLayout gridLinearLayout, @NonNull RelativeLayout gridLayout1,
      @NonNull RelativeLayout gridLayout2, @NonNull RelativeLayout gridLayout3,
      @NonNull RelativeLayout gridLayout4, @NonNull RelativeLayout gridLayout5,
      @NonNull TextView gridText1, @NonNull TextView gridText2, @NonNull TextView gridText3,
      @NonNull TextView gridText4, @NonNull TextView gridText5, @NonNull TextView gridText6,
      @NonNull TextView gridText7, @NonNull TextView gridText8, @NonNull ImageView gridIcon1,
      @NonNull ImageView gridIcon2, @NonNull ImageView gridIcon3, @NonNull LinearLayout layout5, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8, @NonNull LinearLayout linearLayout, @NonNull ImageView luckyBannerAvatar, @NonNull ImageView luckyBannerGift, @NonNull ImageView luckyBannerFightAvatar, @NonNull ImageView luckyBannerSuperAvatar, @NonNull ImageView luckyBannerSuperGift, @NonNull ImageView luckyBannerFunnyAvatar, @NonNull ImageView luckyBannerFunnyGift) {
    this.rootView = rootView;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.gridImage3 = gridImage3;
    this.gridImage4 = gridImage4;
    this.gridLinearLayout = gridLinearLayout;
    this.gridLayout1 = gridLayout1;
    this.gridLayout2 = gridLayout2;
    this.gridLayout3 = gridLayout3;
    this.gridLayout4 = gridLayout4;
    this.gridLayout5 = gridLayout5;
    this.gridText1 = gridText1;
    this.gridText2 = gridText2;
    this.gridText3 = gridText3;
    this.gridText4 = gridText4;
    this.gridText5 = gridText5;
    this.gridText6 = gridText6;
    this.gridText7 = gridText7;
    this.gridText8 = gridText8;
    this.gridIcon1 = gridIcon1;
    this.gridIcon2 = gridIcon2;
    this.gridIcon3 = gridIcon3;
    this.layout5 = layout5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.linearLayout = linearLayout;
    this.luckyBannerAvatar = luckyBannerAvatar;
    this.luckyBannerGift = luckyBannerGift;
    this.luckyBannerFightAvatar = luckyBannerFightAvatar;
    this.luckyBannerSuperAvatar = luckyBannerSuperAvatar;
    this.luckyBannerSuperGift = luckyBannerSuperGift;
    this.luckyBannerFunnyAvatar = luckyBannerFunnyAvatar;
    this.luckyBannerFunnyGift = luckyBannerFunnyGift;
  }

  /**
   * Returns the `FrameLayout` that `bind` received; callers add it to a parent or use it as an
   * item view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its XML layout params are not
   * matched to any container.
   */
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` `false` keeps `root` pointing at the layout's own root, which
    // `bind` requires; attaching is then done by hand. If `attachToParent` is `true`, `parent`
    // must not be null, or `addView` throws a `NullPointerException`.
    View root = inflater.inflate(ResourceIdsOne.gridItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every child is present beneath `rootView`. The first absent view,
   * in the order written here, decides which resource name appears in the thrown
   * `NullPointerException`.
   */
  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // `id` is reassigned before each first-phase lookup, so a `break` carries the ID of the view
    // that failed. For example, with `gridLayout1`, `gridImage1` and `gridText1` present but
    // `gridLayout2` absent, `id` holds `ViewIds.gridLayout2` when control leaves the block.
    missingId: {
      id = ViewIds.gridLayout1;
      RelativeLayout gridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout1 == null) {
        break missingId;
      }

      id = ViewIds.gridImage1;
      ShapeableImageView gridImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage1 == null) {
        break missingId;
      }

      id = ViewIds.gridText1;
      TextView gridText1 = ViewBindings.findChildViewById(rootView, id);
      if (gridText1 == null) {
        break missingId;
      }

      id = ViewIds.gridLayout2;
      RelativeLayout gridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout2 == null) {
        break missingId;
      }

      id = ViewIds.gridImage2;
      ShapeableImageView gridImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage2 == null) {
        break missingId;
      }

      id = ViewIds.gridText2;
      TextView gridText2 = ViewBindings.findChildViewById(rootView, id);
      if (gridText2 == null) {
        break missingId;
      }

      // `gridText3` is sought before `gridLayout3`, so if both are absent the message names
      // `gridText3`; reordering these blocks changes which view gets reported, though not whether
      // `bind` throws.
      id = ViewIds.gridText3;
      TextView gridText3 = ViewBindings.findChildViewById(rootView, id);
      if (gridText3 == null) {
        break missingId;
      }

      id = ViewIds.gridLayout3;
      RelativeLayout gridLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout3 == null) {
        break missingId;
      }

      id = ViewIds.gridImage3;
      ShapeableImageView gridImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage3 == null) {
        break missingId;
      }

      id = ViewIds.gridText4;
      TextView gridText4 = ViewBindings.findChildViewById(rootView, id);
      if (gridText4 == null) {
        break missingId;
      }

      id = ViewIds.gridIcon1;
      ImageView gridIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon1 == null) {
        break missingId;
      }

      id = ViewIds.gridText5;
      TextView gridText5 = ViewBindings.findChildViewById(rootView, id);
      if (gridText5 == null) {
        break missingId;
      }

      id = ViewIds.gridIcon2;
      ImageView gridIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon2 == null) {
        break missingId;
      }

      id = ViewIds.gridText6;
      TextView gridText6 = ViewBindings.findChildViewById(rootView, id);
      if (gridText6 == null) {
        break missingId;
      }

      id = ViewIds.gridLayout4;
      RelativeLayout gridLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout4 == null) {
        break missingId;
      }

      id = ViewIds.gridImage4;
      ShapeableImageView gridImage4 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage4 == null) {
        break missingId;
      }

      // `gridLinearLayout` is sought between `gridImage4` and `gridText7`; if it is absent, every
      // later lookup is skipped.
      id = ViewIds.gridLinearLayout;
      LinearLayout gridLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.gridText7;
      TextView gridText7 = ViewBindings.findChildViewById(rootView, id);
      if (gridText7 == null) {
        break missingId;
      }

      id = ViewIds.gridIcon3;
      ImageView gridIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon3 == null) {
        break missingId;
      }

      id = ViewIds.gridText8;
      TextView gridText8 = ViewBindings.findChildViewById(rootView, id);
      if (gridText8 == null) {
        break missingId;
      }

      // This is the last lookup that updates `id`. After it, the shared throw after the block can
      // no longer fire, and every failure is raised directly by the `R.id` checks that follow.
      id = ViewIds.gridLayout5;
      RelativeLayout gridLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout5 == null) {
        break missingId;
      }

      // Second phase: each remaining view is resolved from its own `R.id` constant and throws at
      // once if absent, building the message from that same constant rather than from `id`.
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, R.id.layout5);
      if (layout5 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout5)));
      }
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, R.id.layout1);
      if (layout1 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout1)));
      }
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, R.id.layout2);
      if (layout2 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout2)));
      }
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, R.id.layout3);
      if (layout3 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout3)));
      }
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, R.id.layout4);
      if (layout4 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout4)));
      }
      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text1)));
      }
      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text2)));
      }
      TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
      if (text3 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text3)));
      }
      TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
      if (text4 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text4)));
      }
      TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
      if (text5 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text5)));
      }
      TextView text6 = ViewBindings.findChildViewById(rootView, R.id.text6);
      if (text6 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text6)));
      }
      TextView text7 = ViewBindings.findChildViewById(rootView, R.id.text7);
      if (text7 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text7)));
      }
      TextView text8 = ViewBindings.findChildViewById(rootView, R.id.text8);
      if (text8 == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text8)));
      }
      // Separate from the earlier `gridLinearLayout` lookup; both must be present.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
      if (linearLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linear_layout)));
      }
      // The seven banner image lookups run last, so a layout missing both a grid view and a banner
      // view reports the grid view.
      ImageView luckyBannerAvatar = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_avatar);
      if (luckyBannerAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_avatar)));
      }
      ImageView luckyBannerGift = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_gift);
      if (luckyBannerGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_gift)));
      }
      ImageView luckyBannerFightAvatar = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_fight_avatar);
      if (luckyBannerFightAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_fight_avatar)));
      }
      ImageView luckyBannerSuperAvatar = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_super_avatar);
      if (luckyBannerSuperAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_super_avatar)));
      }
      ImageView luckyBannerSuperGift = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_super_gift);
      if (luckyBannerSuperGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_super_gift)));
      }
      ImageView luckyBannerFunnyAvatar = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_funny_avatar);
      if (luckyBannerFunnyAvatar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_funny_avatar)));
      }
      ImageView luckyBannerFunnyGift = ViewBindings.findChildViewById(rootView, R.id.lucky_banner_funny_gift);
      if (luckyBannerFunnyGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lucky_banner_funny_gift)));
      }
      // The cast throws `ClassCastException` if the bound tree's root is not a `FrameLayout`. It
      // happens only after every child has been found, so a missing child is reported first.
      return new GridItemBinding((FrameLayout) rootView, gridImage1, gridImage2, gridImage3,
          gridImage4, gridLinearLayout, gridLayout1, gridLayout2, gridLayout3, gridLayout4,
          gridLayout5, gridText1, gridText2, gridText3, gridText4, gridText5, gridText6, gridText7,
          gridText8, gridIcon1, gridIcon2, gridIcon3, layout5, layout1, layout2, layout3, layout4, text1, text2, text3, text4, text5, text6, text7, text8, linearLayout, luckyBannerAvatar, luckyBannerGift, luckyBannerFightAvatar, luckyBannerSuperAvatar, luckyBannerSuperGift, luckyBannerFunnyAvatar, luckyBannerFunnyGift);
    }
    // Reached only by a `break` in the first phase; `getResourceName` converts the stored `id`
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
