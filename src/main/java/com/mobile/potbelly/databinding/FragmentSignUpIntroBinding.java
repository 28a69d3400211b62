// View binding for res/layout/fragment_sign_up_intro.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentSignUpIntroBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only by getRoot; bind casts it to LinearLayout,
   * so a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar signUpIntroToolbar;

  @NonNull
  public final TextView signUpIntroDesc;

  @NonNull
  public final TextInputLayout signUpIntroFirstName;

  @NonNull
  public final TextInputEditText signUpFirstNameEt;

  @NonNull
  public final TextInputLayout signUpIntroLastName;

  @NonNull
  public final TextInputEditText signUpLastNameEt;

  @NonNull
  public final TextInputLayout signUpIntroPhone;

  @NonNull
  public final TextInputEditText signUpPhoneEt;

  @NonNull
  public final CheckBox signUpIntroOptInCb;

  @NonNull
  public final MaterialButton signUpIntroContinueBtn;

  private FragmentSignUpIntroBinding(@NonNull LinearLayout rootView, @NonNull Toolbar signUpIntroToolbar, @NonNull TextView signUpIntroDesc, @NonNull TextInputLayout signUpIntroFirstName, @NonNull TextInputEditText signUpFirstNameEt, @NonNull TextInputLayout signUpIntroLastName, @NonNull TextInputEditText signUpLastNameEt, @NonNull TextInputLayout signUpIntroPhone, @NonNull TextInputEditText signUpPhoneEt, @NonNull CheckBox signUpIntroOptInCb, @NonNull MaterialButton signUpIntroContinueBtn) {
    this.rootView = rootView;
    this.signUpIntroToolbar = signUpIntroToolbar;
    this.signUpIntroDesc = signUpIntroDesc;
    this.signUpIntroFirstName = signUpIntroFirstName;
    this.signUpFirstNameEt = signUpFirstNameEt;
    this.signUpIntroLastName = signUpIntroLastName;
    this.signUpLastNameEt = signUpLastNameEt;
    this.signUpIntroPhone = signUpIntroPhone;
    this.signUpPhoneEt = signUpPhoneEt;
    this.signUpIntroOptInCb = signUpIntroOptInCb;
    this.signUpIntroContinueBtn = signUpIntroContinueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller places it later.
   */
  @NonNull
  public static FragmentSignUpIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_up_intro, parent, false);
    // Attaching by hand still keeps the layout params the parent supplied to inflate; parent must
    // be non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call.
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it still holds the id of the
      // view that was missing.
      id = R.id.signUpIntroToolbar;
      // findViewById searches the root and all its descendants and casts to the local's type, so a
      // view with this id but another class throws ClassCastException here instead of giving null.
      Toolbar signUpIntroToolbar = rootView.findViewById(id);
      if (signUpIntroToolbar == null) {
        break missingId;
      }

      id = R.id.signUpIntroDesc;
      TextView signUpIntroDesc = rootView.findViewById(id);
      if (signUpIntroDesc == null) {
        break missingId;
      }

      id = R.id.signUpIntroFirstName;
      TextInputLayout signUpIntroFirstName = rootView.findViewById(id);
      if (signUpIntroFirstName == null) {
        break missingId;
      }

      id = R.id.signUpFirstNameEt;
      TextInputEditText signUpFirstNameEt = rootView.findViewById(id);
      if (signUpFirstNameEt == null) {
        break missingId;
      }

      id = R.id.signUpIntroLastName;
      TextInputLayout signUpIntroLastName = rootView.findViewById(id);
      if (signUpIntroLastName == null) {
        break missingId;
      }

      id = R.id.signUpLastNameEt;
      TextInputEditText signUpLastNameEt = rootView.findViewById(id);
      if (signUpLastNameEt == null) {
        break missingId;
      }

      id = R.id.signUpIntroPhone;
      TextInputLayout signUpIntroPhone = rootView.findViewById(id);
      if (signUpIntroPhone == null) {
        break missingId;
      }

      id = R.id.signUpPhoneEt;
      TextInputEditText signUpPhoneEt = rootView.findViewById(id);
      if (signUpPhoneEt == null) {
        break missingId;
      }

      id = R.id.signUpIntroOptInCb;
      CheckBox signUpIntroOptInCb = rootView.findViewById(id);
      if (signUpIntroOptInCb == null) {
        break missingId;
      }

      id = R.id.signUpIntroContinueBtn;
      MaterialButton signUpIntroContinueBtn = rootView.findViewById(id);
      if (signUpIntroContinueBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentSignUpIntroBinding((LinearLayout) rootView, signUpIntroToolbar, signUpIntroDesc, signUpIntroFirstName, signUpFirstNameEt, signUpIntroLastName, signUpLastNameEt, signUpIntroPhone, signUpPhoneEt, signUpIntroOptInCb, signUpIntroContinueBtn);
    }
    // Turns the numeric id into its full resource name; if signUpPhoneEt is absent, the first
    // seven lookups pass, the eighth breaks, and the name ends in id/signUpPhoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order and stop at the first miss, so only that first missing view is
    // named even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
