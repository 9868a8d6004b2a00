/*
 * Wraps the text_item layout, whose root is a single AppCompatTextView, in a typed binding.
 * inflate inflates the layout and passes the root to bind. bind casts the root without any child
 * lookups, so the root, textView and tvId all refer to one view, and no missing-view path exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welleno.live.R;

public final class TextItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final AppCompatTextView rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView textView;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvId;

  private TextItemBinding(@androidx.annotation.NonNull AppCompatTextView rootView,
      @androidx.annotation.NonNull AppCompatTextView textView,
      @androidx.annotation.NonNull AppCompatTextView tvId) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvId = tvId;
  }

  @Override
  @androidx.annotation.NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups this is the only null guard; it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException before the instance is built.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    // tvId is the root as well: the row is this one text view.
    AppCompatTextView tvId = (AppCompatTextView) rootView;
    // All three constructor arguments are the same object, so a change made through any of them
    // shows through the others.
    return new TextItemBinding((AppCompatTextView) rootView, textView, tvId);
  }
}
