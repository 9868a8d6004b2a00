/*
 * Binds the stats row layout, a single linear container holding six text views, to typed fields.
 * inflate produces the root and passes it to bind. bind treats the root itself as the container
 * and then looks up the six texts in numeric order. The first text not found ends bind with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as the root, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * The six stat texts are looked up in numeric order, so with several missing, the
   * lowest-numbered one is reported.
   */
  @NonNull
  public final AppCompatTextView statText1;

  @NonNull
  public final AppCompatTextView statText2;

  @NonNull
  public final AppCompatTextView statText3;

  @NonNull
  public final AppCompatTextView statText4;

  @NonNull
  public final AppCompatTextView statText5;

  @NonNull
  public final AppCompatTextView statText6;

  /**
   * Only bind calls this; the first two arguments are the same view.
   */
  private StatsRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView statText1,
      @NonNull AppCompatTextView statText2, @NonNull AppCompatTextView statText3,
      @NonNull AppCompatTextView statText4, @NonNull AppCompatTextView statText5,
      @NonNull AppCompatTextView statText6) {
    this.rootView = rootView;
    this.container = container;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.statText4 = statText4;
    this.statText5 = statText5;
    this.statText6 = statText6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsOne.statsRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // A break from this block leaves id on the text that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with a
      // ClassCastException before any view is checked.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // id is assigned only from here on, so every break happens after it has been set.
      id = ViewIds.statText1;
      AppCompatTextView statText1 = ViewBindings.findChildViewById(rootView, id);
      if (statText1 == null) {
        break missingId;
      }

      id = ViewIds.statText2;
      AppCompatTextView statText2 = ViewBindings.findChildViewById(rootView, id);
      if (statText2 == null) {
        break missingId;
      }

      id = ViewIds.statText3;
      AppCompatTextView statText3 = ViewBindings.findChildViewById(rootView, id);
      if (statText3 == null) {
        break missingId;
      }

      id = ViewIds.statText4;
      AppCompatTextView statText4 = ViewBindings.findChildViewById(rootView, id);
      if (statText4 == null) {
        break missingId;
      }

      id = ViewIds.statText5;
      AppCompatTextView statText5 = ViewBindings.findChildViewById(rootView, id);
      if (statText5 == null) {
        break missingId;
      }

      id = ViewIds.statText6;
      AppCompatTextView statText6 = ViewBindings.findChildViewById(rootView, id);
      if (statText6 == null) {
        break missingId;
      }

      // Both root arguments refer to the same view, so getRoot and container give the same object.
      return new StatsRowBinding((LinearLayoutCompat) rootView, container, statText1, statText2,
          statText3, statText4, statText5, statText6);
    }
    // For example, if statText4 is absent, the loop stops there with id equal to
    // ViewIds.statText4, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
