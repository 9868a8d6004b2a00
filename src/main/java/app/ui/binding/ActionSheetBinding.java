/*
 * Holds typed references to the views of the action sheet layout so callers can reach them without
 * looking each one up by id. Either inflate overload inflates the layout resource and passes the
 * new root to bind. bind resolves seven child views by id in a fixed order and builds the
 * instance. The root is always inflated unattached and is added to the parent afterwards only when
 * asked. If any required child is absent, bind throws a NullPointerException naming the first
 * missing id, so it never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot; its type is fixed by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven public view fields are final and set once in the constructor, so a binding always
   * points at the views found when it was built.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView quaternaryText;

  private ActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
      @NonNull AppCompatTextView quaternaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
  }

  /**
   * Returns the view that was passed to bind, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root element are not
   * applied.
   */
  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the parent supply layout params while the
    // inflater still returns the layout's own root; addView then attaches it, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(ResourceIdsOne.actionSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; stops at the first one that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that view's id, so the
    // code after the block can name it, while a full pass returns from inside.
    missingId: {
      id = ViewIds.actionSheetButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.actionSheetIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.actionSheetContainer;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.actionSheetPrimaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.actionSheetSecondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.actionSheetTertiaryText;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewIds.actionSheetQuaternaryText;
      AppCompatTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActionSheetBinding((ConstraintLayout) rootView, actionButton, iconImage, container,
          primaryText, secondaryText, tertiaryText, quaternaryText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, so the first missing view is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
