/*
 * Inflates image_text_3 and binds its LinearLayout root to an ImageView and a TextView. bind
 * checks bgIcon and then labelTv, and throws NullPointerException naming whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welleno.live.R;

/**
 * Typed references to the icon and label of the image_text_3 layout. Instances are
 * built only through bind().
 */
public final class ImageTextBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final TextView labelTv;

  private ImageTextBinding3(@NonNull LinearLayout rootView, @NonNull ImageView bgIcon,
      @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.bgIcon = bgIcon;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_text_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding3 bind(@NonNull View rootView) {
    int id;
    // id records the last lookup attempted. After a break it holds either ViewIds.bgIcon or
    // ViewIds.labelTv, so the message names the right view.
    missingId: {
      id = ViewIds.bgIcon;
      ImageView bgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = ViewIds.labelTv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if image_text_3 has a root other than a
      // LinearLayout.
      return new ImageTextBinding3((LinearLayout) rootView, bgIcon, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
