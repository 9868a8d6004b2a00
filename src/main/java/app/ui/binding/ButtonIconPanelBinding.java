/*
 * Binds the button icon panel layout, whose root is a RelativeLayout, to typed fields: an action
 * button, two icons, a content row, three text views, a divider, and gift and tag images. inflate
 * creates the tree from ResourceIdsOne.buttonIconPanel, adds it to a parent if asked, and passes
 * the root to bind. bind returns an instance only when every child is present; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;

public final class ButtonIconPanelBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatButton actionButton;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final LinearLayoutCompat contentRow;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView captionText;

  public final View divider;

  public final ImageView ivGift;

  public final ImageView ivTag;

  /**
   * Private and unchecked; bind calls it only after every lookup has returned a non-null view.
   */
  private ButtonIconPanelBinding(RelativeLayout root, AppCompatButton actionButton,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, LinearLayoutCompat contentRow,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText,
      View divider,
      ImageView ivGift,
      ImageView ivTag) {
    this.root = root;
    this.actionButton = actionButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentRow = contentRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.divider = divider;
    this.ivGift = ivGift;
    this.ivTag = ivTag;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Builds a detached tree with no parent, leaving attachment to the caller.
   */
  public static ButtonIconPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView itself when asked; a null parent
   * with attachToParent true fails at addView.
   */
  public static ButtonIconPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.buttonIconPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one that is absent, so each call
   * reports at most one missing id.
   */
  public static ButtonIconPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.panelActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // leadingIcon here and primaryText below, bound as iconStart and subtitleText, are the same
      // ids IconStatsBinding resolves for its icon and valueOne.
      id = ViewIds.leadingIcon;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.panelIconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.panelContentRow;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = ViewIds.panelTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.panelCaptionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.panelDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // ivGift and ivTag use R.id and throw directly instead of breaking, so their messages are
      // built here from their own ids.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
      if (ivGift == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
      }
      ImageView ivTag = ViewBindings.findChildViewById(rootView, R.id.iv_tag);
      if (ivTag == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_tag)));
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ButtonIconPanelBinding((RelativeLayout) rootView, actionButton, iconStart, iconEnd,
          contentRow, titleText, subtitleText, captionText, divider, ivGift, ivTag);
    }
    // Only breaks reach this point. id still holds the lookup that returned null; for example, it
    // is panelTitleText when the content row was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
