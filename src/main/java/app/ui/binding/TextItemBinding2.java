/*
 * Binds a text row rooted in a ConstraintLayout that holds a plain View divider and an
 * AppCompatTextView label. bind looks up the divider first and then the label, and throws a
 * NullPointerException naming the first absent id. Both inflate overloads return whatever bind
 * produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding2 implements ViewBinding {
  /**
   * Typed as a plain View, so the lookup needs no cast and accepts any widget class under that id.
   */
  @NonNull public final View dividerView;

  @NonNull public final AppCompatTextView labelText;

  @NonNull private final ConstraintLayout rootView;

  private TextItemBinding2(@NonNull final ConstraintLayout rootView,
                           @NonNull final View dividerView,
                           @NonNull final AppCompatTextView labelText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding2 bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup. The throw after the block reads it, so it must hold the
    // id whose lookup returned null.
    missingId: {
      id = ViewIds.textItemDivider;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.textItemLabel;
      final AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new TextItemBinding2((ConstraintLayout) rootView, dividerView, labelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root detached and adds it to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static TextItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsOne.textItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
