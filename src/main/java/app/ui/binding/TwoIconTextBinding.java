/*
 * Binds a layout with a LinearLayoutCompat root to two icons, a ConstraintLayout and a text view.
 * bind looks them up in the order firstIcon, secondIcon, layout, text and names the first missing
 * one through the shared exception. The inflate overloads create the root and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoIconTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private TwoIconTextBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TwoIconTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // secondIcon is found by ViewIds.icon, the same constant IconTextBinding uses for its icon
      // field, so a missing secondIcon is reported under that resource name.
      id = ViewIds.icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The text field is looked up by ViewIds.iconText, so its absence is reported under that
      // resource name.
      id = ViewIds.iconText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new TwoIconTextBinding((LinearLayoutCompat) rootView, firstIcon, secondIcon, layout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root for bind; addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.twoIconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
