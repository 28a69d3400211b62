// View binding for res/layout/fragment_sign_in.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.potbelly.R;

/**
 * Binding for a sign-in form: a toolbar, a global error text, email and password fields, a
 * forgot-password link and two buttons; all nine views must be found before an instance exists.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar signInToolbar;

  @NonNull
  public final TextView signInGlobalError;

  /**
   * The TextInputLayout wrapper; the TextInputEditText is held separately in signInEmailEt below
   * and is looked up by its own id.
   */
  @NonNull
  public final TextInputLayout signInEmail;

  @NonNull
  public final TextInputEditText signInEmailEt;

  @NonNull
  public final TextInputLayout signInPassword;

  /**
   * Bound by its own id, separately from the signInPassword TextInputLayout.
   */
  @NonNull
  public final TextInputEditText signInPasswordEt;

  @NonNull
  public final TextView signInForgotPassword;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final MaterialButton signInSignUpBtn;

  /**
   * Only called from bind, with every argument already checked non-null.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull Toolbar signInToolbar, @NonNull TextView signInGlobalError, @NonNull TextInputLayout signInEmail, @NonNull TextInputEditText signInEmailEt, @NonNull TextInputLayout signInPassword, @NonNull TextInputEditText signInPasswordEt, @NonNull TextView signInForgotPassword, @NonNull MaterialButton signInBtn, @NonNull MaterialButton signInSignUpBtn) {
    this.rootView = rootView;
    this.signInToolbar = signInToolbar;
    this.signInGlobalError = signInGlobalError;
    this.signInEmail = signInEmail;
    this.signInEmailEt = signInEmailEt;
    this.signInPassword = signInPassword;
    this.signInPasswordEt = signInPasswordEt;
    this.signInForgotPassword = signInForgotPassword;
    this.signInBtn = signInBtn;
    this.signInSignUpBtn = signInSignUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout root instead of the parent; the
    // parent argument still drives layout-param generation for that root.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one exit: whichever findViewById returns null first breaks out, and
    // id still holds that lookup's id.
    missingId: {
      id = R.id.signInToolbar;
      Toolbar signInToolbar = rootView.findViewById(id);
      if (signInToolbar == null) {
        break missingId;
      }

      id = R.id.signInGlobalError;
      TextView signInGlobalError = rootView.findViewById(id);
      if (signInGlobalError == null) {
        break missingId;
      }

      id = R.id.signInEmail;
      TextInputLayout signInEmail = rootView.findViewById(id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.signInEmailEt;
      // Trace: if the email edit text is absent, id is R.id.signInEmailEt at the break, the next
      // five lookups are skipped, and the message ends in id/signInEmailEt.
      TextInputEditText signInEmailEt = rootView.findViewById(id);
      if (signInEmailEt == null) {
        break missingId;
      }

      id = R.id.signInPassword;
      TextInputLayout signInPassword = rootView.findViewById(id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.signInPasswordEt;
      TextInputEditText signInPasswordEt = rootView.findViewById(id);
      if (signInPasswordEt == null) {
        break missingId;
      }

      id = R.id.signInForgotPassword;
      TextView signInForgotPassword = rootView.findViewById(id);
      if (signInForgotPassword == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      MaterialButton signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      // Last check; passing it means every view is present.
      id = R.id.signInSignUpBtn;
      MaterialButton signInSignUpBtn = rootView.findViewById(id);
      if (signInSignUpBtn == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new FragmentSignInBinding((LinearLayout) rootView, signInToolbar, signInGlobalError, signInEmail, signInEmailEt, signInPassword, signInPasswordEt, signInForgotPassword, signInBtn, signInSignUpBtn);
    }
    // getResourceName maps the int id back to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
