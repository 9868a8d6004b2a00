/*
 * Gives callers typed access to the views of the button_pair layout so they need no repeated
 * lookups. Callers either inflate the layout through one of the inflate methods, which both end in
 * bind, or pass an already inflated root to bind. bind looks up each required child by ID and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it builds an
 * instance whose final fields hold the root and those children as they were at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleno.live.R;
import android.widget.TextView;

public final class ButtonPairBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView hintText;

  @androidx.annotation.NonNull
  public final AppCompatButton submitButton;

  @androidx.annotation.NonNull
  public final TextView btnGo;

  private ButtonPairBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull AppCompatTextView hintText,
      @androidx.annotation.NonNull AppCompatButton submitButton,
      @androidx.annotation.NonNull TextView btnGo) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.btnGo = btnGo;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ButtonPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ButtonPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can still shape the root's
    // layout params while any attaching happens below. A null parent with attachToParent true
    // reaches addView on null.
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ButtonPairBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the missing view.
    // For example, if submit_button is found but hint_text is not, the message names hint_text.
    missingId: {
      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // btn_go is not recorded in id; a miss throws here at once with the same message form.
      TextView btnGo = ViewBindings.findChildViewById(rootView, R.id.btn_go);
      if (btnGo == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_go)));
      }
      // The cast needs the layout root to be a LinearLayoutCompat; any other root type fails with
      // ClassCastException.
      return new ButtonPairBinding((LinearLayoutCompat) rootView, hintText, submitButton, btnGo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
