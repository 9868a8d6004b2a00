/*
 * Binds a progress row whose root is a LinearLayout holding a title, a subtitle, a
 * RoundHorizontalProgress bar and a value text. The root itself doubles as progressContainer, so
 * no lookup is made for it, and rootView and progressContainer refer to the same object. bind
 * resolves the four children in order and throws a NullPointerException naming the first absent
 * id. Both inflate overloads always hand their result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import com.welleno.live.common.widget.RoundHorizontalProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull public final LinearLayout progressContainer;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final RoundHorizontalProgress progressBar;

  @NonNull public final TextView valueText;

  @NonNull private final LinearLayout rootView;

  private ProgressItemBinding(@NonNull final LinearLayout rootView,
                              @NonNull final LinearLayout progressContainer,
                              @NonNull final TextView titleText,
                              @NonNull final TextView subtitleText,
                              @NonNull final RoundHorizontalProgress progressBar,
                              @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout therefore throws
      // ClassCastException before any child lookup runs.
      final LinearLayout progressContainer = (LinearLayout) rootView;

      id = ViewIds.progressTitle;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressSubtitle;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      final RoundHorizontalProgress progressBar = (RoundHorizontalProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressValue;
      final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as progressContainer.
      return new ProgressItemBinding(progressContainer, progressContainer, titleText, subtitleText,
          progressBar, valueText);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // holds progressBar when the title and subtitle were found but the bar was not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. Otherwise parent only supplies
   * layout parameters to the inflated root.
   */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.progressItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
