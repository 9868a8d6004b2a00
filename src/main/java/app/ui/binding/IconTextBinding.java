/*
 * Binds a layout with a ConstraintLayout root to an icon, a text label and an image found by
 * R.id.iv_task. Both inflate overloads end in bind, which resolves the three children in that
 * order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import android.widget.ImageView;
import com.welleno.live.R;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ImageView ivTask;

  private IconTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text,
      @NonNull ImageView ivTask) {
    this.root = root;
    this.icon = icon;
    this.text = text;
    this.ivTask = ivTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.textLabel;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This lookup uses an R.id constant and throws inline rather than breaking out of the block.
      // id therefore still holds ViewIds.textLabel, and the message is built from R.id.iv_task
      // directly, in the same format as the shared path.
      ImageView ivTask = ViewBindings.findChildViewById(rootView, R.id.iv_task);
      if (ivTask == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_task)));
      }
      // The cast assumes the root is a ConstraintLayout; any other type throws ClassCastException
      // after all three views have been found.
      return new IconTextBinding((ConstraintLayout) rootView, icon, text, ivTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root for bind, and addView then
    // attaches it when the caller asks.
    View root = inflater.inflate(LayoutIds.iconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
