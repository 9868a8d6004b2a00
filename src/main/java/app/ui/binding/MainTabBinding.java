/*
 * Binds a ConstraintLayout-rooted layout to eight child views: two BottomNavigationViews, two
 * FloatWindowViews, two ViewPager2s, an AppCompatImageButton and an ImageView. inflate creates the
 * layout from ResourceIdsOne.mainTab and passes the root to bind, which must find all eight views
 * or throw NullPointerException naming the first missing id. The first four lookups use ViewIds
 * ids and report failure through the shared throw at the end. The last four use ids through R and
 * throw on the spot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welleno.live.model.ui.widget.FloatWindowView;
import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;
import android.widget.ImageView;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AppCompatImageButton refresh;

  @NonNull
  public final FloatWindowView smallFloatWindowView;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatWindowView floatWindow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView btnPlay;

  /**
   * bind passes the nine arguments in field order. Adding a view therefore means changing the
   * fields, this signature and the call in bind together.
   */
  private MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView,
      @NonNull AppCompatImageButton refresh, @NonNull FloatWindowView smallFloatWindowView,
      @NonNull ViewPager2 viewPage,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatWindowView floatWindow,
      @NonNull ViewPager2 viewPager,
      @NonNull ImageView btnPlay) {
    this.rootView = rootView;
    this.navView = navView;
    this.refresh = refresh;
    this.smallFloatWindowView = smallFloatWindowView;
    this.viewPage = viewPage;
    this.bottomNavigation = bottomNavigation;
    this.floatWindow = floatWindow;
    this.viewPager = viewPager;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation, so parent may be null only when it is false.
    View root = inflater.inflate(ResourceIdsOne.mainTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ViewIds id of the lookup that failed. With refresh absent,
    // for example, id is ViewIds.refresh and the message names it.
    missingId: {
      id = ViewIds.navView;
      BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      AppCompatImageButton refresh = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = ViewIds.smallFloatWindowView;
      FloatWindowView smallFloatWindowView = (FloatWindowView) ViewBindings.findChildViewById(rootView, id);
      if (smallFloatWindowView == null) {
        break missingId;
      }

      id = ViewIds.viewPage;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // From here on id is not updated. These checks therefore build their own message instead of
      // breaking, since a break would report the id of viewPage.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (bottomNavigation == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_navigation)));
      }
      FloatWindowView floatWindow = ViewBindings.findChildViewById(rootView, R.id.float_window);
      if (floatWindow == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.float_window)));
      }
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
      }
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
      if (btnPlay == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_play)));
      }
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MainTabBinding((ConstraintLayout) rootView, navView, refresh,
          smallFloatWindowView, viewPage, bottomNavigation, floatWindow, viewPager, btnPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
