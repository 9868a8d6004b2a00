/*
 * Binds a row layout rooted in a LinearLayoutCompat to an icon, a label and a close image. inflate
 * creates it from ResourceIdsOne.iconTextRow and hands the root to bind. bind returns an instance
 * only when all three children are found; otherwise it throws a NullPointerException naming the
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

public final class IconTextBinding2 implements ViewBinding {
  private final LinearLayoutCompat root;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  public final ImageView ivClose;

  /**
   * Private; bind calls it only after all three lookups returned non-null views.
   */
  private IconTextBinding2(LinearLayoutCompat root, AppCompatImageView icon,
      AppCompatTextView label,
      ImageView ivClose) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.ivClose = ivClose;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static IconTextBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater but not attached to, so the row root is returned; addView
   * then attaches it when asked, and throws if parent is null.
   */
  public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.iconTextRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing icon or label goes through the labeled exit, which names the id held in id; a
   * missing iv_close throws inside the block with its own id.
   */
  public static IconTextBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iconTextIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iconTextLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
      }
      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new IconTextBinding2((LinearLayoutCompat) rootView, icon, label, ivClose);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
