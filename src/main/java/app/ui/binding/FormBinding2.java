/*
 * Binds the form screen layout, a ConstraintLayout, to its views: a submit button, two text
 * inputs, a header image, three rows, four labels, a back image, an SMS code view, an area view
 * and a confirm view. Both inflate overloads end in bind. bind walks the children in field order
 * and returns an instance only when all of them are found; the first absent one ends the call with
 * a NullPointerException naming it. The footer field is the root itself, so a change made through
 * footer applies to the whole screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIdsOne;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.welleno.live.R;
import android.widget.TextView;

public final class FormBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatButton submitButton;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText emailInput;

  public final AppCompatImageView avatar;

  public final LinearLayoutCompat row1;

  public final LinearLayoutCompat row2;

  public final LinearLayoutCompat row3;

  /**
   * Not a separate child: bind assigns the root view here, so footer and getRoot return the same
   * ConstraintLayout.
   */
  public final ConstraintLayout footer;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final ImageView ivBack;

  public final TextView tvSmsCode;

  public final TextView txArea;

  public final TextView btnSure;

  /**
   * Private, so instances come only from bind after every argument has been found non-null; root
   * and footer are always the same object.
   */
  private FormBinding2(ConstraintLayout root, AppCompatButton submitButton,
      AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatImageView avatar,
      LinearLayoutCompat row1, LinearLayoutCompat row2, LinearLayoutCompat row3,
      ConstraintLayout footer, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, ImageView ivBack, TextView tvSmsCode, TextView txArea, TextView btnSure) {
    this.root = root;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.avatar = avatar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.footer = footer;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.ivBack = ivBack;
    this.tvSmsCode = tvSmsCode;
    this.txArea = txArea;
    this.btnSure = btnSure;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the form root, then adds it to parent only
   * when asked; a null parent with true fails at addView.
   */
  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsOne.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the current lookup, so the exit after the labeled block can name whichever ViewIds
   * entry returned null.
   */
  public static FormBinding2 bind(View rootView) {
    int id;
    missingId: {
      // confirmButton and headerIcon are the same ids ButtonFlowBinding resolves as button6 and
      // icon.
      id = ViewIds.confirmButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.headerIcon;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.formRow1;
      LinearLayoutCompat row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.formRow2;
      LinearLayoutCompat row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.formRow3;
      LinearLayoutCompat row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // The cast happens before the label lookups, so a root of another type throws
      // ClassCastException here even if every label exists.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = ViewIds.formLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.formLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // label3 comes from footerText, the id ButtonFlowBinding uses for its caption.
      id = ViewIds.footerText;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.formLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The last four views use R.id and throw immediately, each with its own id in the message;
      // id stays at formLabel4 from here on.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
      }
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, R.id.tv_sms_code);
      if (tvSmsCode == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sms_code)));
      }
      TextView txArea = ViewBindings.findChildViewById(rootView, R.id.tx_area);
      if (txArea == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tx_area)));
      }
      TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
      if (btnSure == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sure)));
      }
      return new FormBinding2((ConstraintLayout) rootView, submitButton, nameInput, emailInput,
          avatar, row1, row2, row3, footer, label1, label2, label3, label4, ivBack, tvSmsCode, txArea, btnSure);
    }
    // Reached only by a break, with id naming the first ViewIds lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
