/*
 * Wraps the password_input_3 layout, whose root is itself the PasswordEditText, in a typed
 * binding. inflate inflates the layout and passes the root to bind. bind casts that root without
 * any child lookups, so the only failures are a null root or a root of another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welleno.live.R;

import com.welleno.live.model.room.ui.widget.PasswordEditText;

public final class PasswordInputBinding3 implements ViewBinding {
  @androidx.annotation.NonNull
  private final PasswordEditText rootView;

  /**
   * Set to the root itself, so it is the same object getRoot returns.
   */
  @androidx.annotation.NonNull
  public final PasswordEditText passwordInput;

  private PasswordInputBinding3(@androidx.annotation.NonNull PasswordEditText rootView,
      @androidx.annotation.NonNull PasswordEditText passwordInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
  }

  @Override
  @androidx.annotation.NonNull
  public PasswordEditText getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PasswordInputBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PasswordInputBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.password_input_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PasswordInputBinding3 bind(@androidx.annotation.NonNull View rootView) {
    // There is no child lookup to fail here, so this explicit check is the only null guard. It
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PasswordEditText fails here with ClassCastException.
    PasswordEditText passwordInput = (PasswordEditText) rootView;

    return new PasswordInputBinding3((PasswordEditText) rootView, passwordInput);
  }
}
