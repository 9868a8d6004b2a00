/*
 * Binds the title bar screen layout, a ConstraintLayout, to a title text, a content row, a
 * CommonTitleBar and a logout view. inflate builds the tree from ResourceIdsOne.titleBarScreen and
 * passes the root to bind. bind returns an instance only when every child is present and otherwise
 * throws a NullPointerException naming the missing id. The body field is the root itself rather
 * than a nested child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welleno.live.common.widget.CommonTitleBar;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.welleno.live.R;

public final class TitleBarBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat contentRow;

  /**
   * Same object as the private root; bind assigns the root view here instead of looking up a
   * child.
   */
  public final ConstraintLayout body;

  public final CommonTitleBar titleBar;

  public final TextView btnLogout;

  /**
   * Private; bind calls it only with non-null views, passing the root view as both root and body.
   */
  private TitleBarBinding(ConstraintLayout root, AppCompatTextView titleText,
      LinearLayoutCompat contentRow, ConstraintLayout body, CommonTitleBar titleBar, TextView btnLogout) {
    this.root = root;
    this.titleText = titleText;
    this.contentRow = contentRow;
    this.body = body;
    this.titleBar = titleBar;
    this.btnLogout = btnLogout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView when asked; a null parent with
   * true throws there.
   */
  public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.titleBarScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.titleBarText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.titleBarContentRow;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing title text or content row is reported before a
      // root of the wrong type would raise ClassCastException.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // findChildViewById is generic, so the assignment casts the result; a view of another type
      // under titleBar would throw ClassCastException here.
      id = ViewIds.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // btn_logout uses R.id and throws with its own id, leaving id at titleBar.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, R.id.btn_logout);
      if (btnLogout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_logout)));
      }
      return new TitleBarBinding((ConstraintLayout) rootView, titleText, contentRow, body, titleBar, btnLogout);
    }
    // Only breaks reach here, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
