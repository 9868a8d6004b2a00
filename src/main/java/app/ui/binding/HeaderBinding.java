/*
 * Gives typed access to the views of the header layout: a label text and an icon inside a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind, which checks that
 * both children exist before building the instance. A missing child ends in a NullPointerException
 * that names its resource. The contentLayout field and the private root both refer to the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;
import android.widget.ImageView;

public final class HeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root itself, so it is the same object getRoot returns.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final AppCompatTextView labelText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  private HeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull AppCompatTextView labelText,
      @androidx.annotation.NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the header unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // contentLayout needs no lookup because it is the root, so it can never be the missing view.
      // A root of another type fails this cast before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The labelText field comes from header_text, and id records that ID so a break reports it.
      id = R.id.header_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // icon_image does not go through id; a miss throws here with its own resource name.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (iconImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon_image)));
      }
      return new HeaderBinding((ConstraintLayout) rootView, contentLayout, labelText, iconImage);
    }
    // Only a missing header_text leads here, since it is the only lookup that breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
