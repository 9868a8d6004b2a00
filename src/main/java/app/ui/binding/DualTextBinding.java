/*
 * Holds typed references to the views of one inflated layout: a LinearLayoutCompat root with two
 * AppCompatTextViews and two TextViews. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and pass the root to bind. bind finds every
 * required child and either returns a fully populated instance or throws NullPointerException
 * naming the first missing id.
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
import android.widget.TextView;
import com.welleno.live.R;

public final class DualTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private DualTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatTextView nameTv,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(ResourceIdsOne.dualText, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id it tried, so the
    // shared throw below names that view. If nameTv is absent, for example, id equals
    // ViewIds.nameTv when the break runs.
    missingId: {
      id = ViewIds.dateTv;
      AppCompatTextView dateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = ViewIds.nameTv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // These two lookups do not update id, so each throws here with its own resource name instead
      // of breaking.
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_text)));
      }
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);
      if (secondText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_text)));
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DualTextBinding((LinearLayoutCompat) rootView, dateTv, nameTv, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
