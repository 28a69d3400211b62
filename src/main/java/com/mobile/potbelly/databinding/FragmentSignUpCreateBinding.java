// View binding for res/layout/fragment_sign_up_create.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.potbelly.R;

/**
 * Binding for the account-creation step: a toolbar, email and password inputs (each a
 * TextInputLayout wrapper plus a TextInputEditText), a continue button and a sign-in button.
 */
public final class FragmentSignUpCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar signUpCreateToolbar;

  @NonNull
  public final TextInputLayout signUpCreateEmail;

  /**
   * Looked up separately from signUpCreateEmail; both must exist.
   */
  @NonNull
  public final TextInputEditText signUpEmailEt;

  @NonNull
  public final TextInputLayout signUpCreatePassword;

  @NonNull
  public final TextInputEditText signUpPasswordEt;

  @NonNull
  public final MaterialButton signUpContinueBtn;

  @NonNull
  public final MaterialButton signUpCreateSignInBtn;

  /**
   * Private, so every instance has passed bind's checks on all seven views.
   */
  private FragmentSignUpCreateBinding(@NonNull LinearLayout rootView, @NonNull Toolbar signUpCreateToolbar, @NonNull TextInputLayout signUpCreateEmail, @NonNull TextInputEditText signUpEmailEt, @NonNull TextInputLayout signUpCreatePassword, @NonNull TextInputEditText signUpPasswordEt, @NonNull MaterialButton signUpContinueBtn, @NonNull MaterialButton signUpCreateSignInBtn) {
    this.rootView = rootView;
    this.signUpCreateToolbar = signUpCreateToolbar;
    this.signUpCreateEmail = signUpCreateEmail;
    this.signUpEmailEt = signUpEmailEt;
    this.signUpCreatePassword = signUpCreatePassword;
    this.signUpPasswordEt = signUpPasswordEt;
    this.signUpContinueBtn = signUpContinueBtn;
    this.signUpCreateSignInBtn = signUpCreateSignInBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, since inflate with attachToRoot true returns the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sign_up_create, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCreateBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight past the return; id is assigned before each
    // lookup, so it names the view that was not found.
    missingId: {
      id = R.id.signUpCreateToolbar;
      Toolbar signUpCreateToolbar = rootView.findViewById(id);
      if (signUpCreateToolbar == null) {
        break missingId;
      }

      id = R.id.signUpCreateEmail;
      TextInputLayout signUpCreateEmail = rootView.findViewById(id);
      if (signUpCreateEmail == null) {
        break missingId;
      }

      id = R.id.signUpEmailEt;
      // findViewById infers the type from this variable, so a view with this id that is not a
      // TextInputEditText throws ClassCastException rather than the missing-view error.
      TextInputEditText signUpEmailEt = rootView.findViewById(id);
      if (signUpEmailEt == null) {
        break missingId;
      }

      id = R.id.signUpCreatePassword;
      TextInputLayout signUpCreatePassword = rootView.findViewById(id);
      if (signUpCreatePassword == null) {
        break missingId;
      }

      id = R.id.signUpPasswordEt;
      TextInputEditText signUpPasswordEt = rootView.findViewById(id);
      if (signUpPasswordEt == null) {
        break missingId;
      }

      id = R.id.signUpContinueBtn;
      MaterialButton signUpContinueBtn = rootView.findViewById(id);
      if (signUpContinueBtn == null) {
        break missingId;
      }

      // Seventh and last lookup; if signUpCreateSignInBtn is missing, the message ends in
      // id/signUpCreateSignInBtn.
      id = R.id.signUpCreateSignInBtn;
      MaterialButton signUpCreateSignInBtn = rootView.findViewById(id);
      if (signUpCreateSignInBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSignUpCreateBinding((LinearLayout) rootView, signUpCreateToolbar, signUpCreateEmail, signUpEmailEt, signUpCreatePassword, signUpPasswordEt, signUpContinueBtn, signUpCreateSignInBtn);
    }
    // Runs only after a break, turning the stored int id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
