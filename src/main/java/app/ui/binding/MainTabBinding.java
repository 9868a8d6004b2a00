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
import s0.a_2;
import s0.b_2;

/**
 * Typed references to the navigation bar, refresh button, floating window and pager of the
 * ResourceIdsOne.mainTab layout. Instances are built only through bind().
 */
public final class MainTabBinding implements a_2 {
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

  private MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView,
      @NonNull AppCompatImageButton refresh, @NonNull FloatWindowView smallFloatWindowView,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.navView = navView;
    this.refresh = refresh;
    this.smallFloatWindowView = smallFloatWindowView;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so bind() receives the layout root rather than the parent. The
    // parent, if given, still supplies layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsOne.mainTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. Reordering them changes which id is reported when several are
      // missing.
      id = ViewIds.navView;
      BottomNavigationView navView = (BottomNavigationView) b_2.a(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      AppCompatImageButton refresh = (AppCompatImageButton) b_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = ViewIds.smallFloatWindowView;
      FloatWindowView smallFloatWindowView = (FloatWindowView) b_2.a(rootView, id);
      if (smallFloatWindowView == null) {
        break missingId;
      }

      id = ViewIds.viewPage;
      ViewPager2 viewPage = (ViewPager2) b_2.a(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new MainTabBinding((ConstraintLayout) rootView, navView, refresh,
          smallFloatWindowView, viewPage);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
