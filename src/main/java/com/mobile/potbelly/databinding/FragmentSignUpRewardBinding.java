// View binding for res/layout/fragment_sign_up_reward.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.potbelly.R;

public final class FragmentSignUpRewardBinding implements ViewBinding {
  /**
   * Private root that bind casts to LinearLayout; getRoot is its only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar signUpRewardToolbar;

  @NonNull
  public final TextInputLayout signUpRewardDob;

  /**
   * The date-of-birth input; the profile layout uses the same id, which causes no clash because
   * each bind searches only the view tree it is given.
   */
  @NonNull
  public final TextInputEditText signUpDobEt;

  @NonNull
  public final CheckBox signUpRewardEmailOptIn;

  @NonNull
  public final MaterialButton signUpRewardTermsBtn;

  @NonNull
  public final MaterialButton signUpRewardContinueBtn;

  private FragmentSignUpRewardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar signUpRewardToolbar, @NonNull TextInputLayout signUpRewardDob, @NonNull TextInputEditText signUpDobEt, @NonNull CheckBox signUpRewardEmailOptIn, @NonNull MaterialButton signUpRewardTermsBtn, @NonNull MaterialButton signUpRewardContinueBtn) {
    this.rootView = rootView;
    this.signUpRewardToolbar = signUpRewardToolbar;
    this.signUpRewardDob = signUpRewardDob;
    this.signUpDobEt = signUpDobEt;
    this.signUpRewardEmailOptIn = signUpRewardEmailOptIn;
    this.signUpRewardTermsBtn = signUpRewardTermsBtn;
    this.signUpRewardContinueBtn = signUpRewardContinueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static FragmentSignUpRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not the parent; bind
    // needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_sign_up_reward, parent, false);
    // parent is required here; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id naming the view that could not be found.
    missingId: {
      id = R.id.signUpRewardToolbar;
      Toolbar signUpRewardToolbar = rootView.findViewById(id);
      if (signUpRewardToolbar == null) {
        break missingId;
      }

      id = R.id.signUpRewardDob;
      TextInputLayout signUpRewardDob = rootView.findViewById(id);
      if (signUpRewardDob == null) {
        break missingId;
      }

      id = R.id.signUpDobEt;
      TextInputEditText signUpDobEt = rootView.findViewById(id);
      if (signUpDobEt == null) {
        break missingId;
      }

      id = R.id.signUpRewardEmailOptIn;
      CheckBox signUpRewardEmailOptIn = rootView.findViewById(id);
      if (signUpRewardEmailOptIn == null) {
        break missingId;
      }

      id = R.id.signUpRewardTermsBtn;
      MaterialButton signUpRewardTermsBtn = rootView.findViewById(id);
      if (signUpRewardTermsBtn == null) {
        break missingId;
      }

      // The last of six lookups; only when it also succeeds is the binding built.
      id = R.id.signUpRewardContinueBtn;
      MaterialButton signUpRewardContinueBtn = rootView.findViewById(id);
      if (signUpRewardContinueBtn == null) {
        break missingId;
      }

      return new FragmentSignUpRewardBinding((LinearLayout) rootView, signUpRewardToolbar, signUpRewardDob, signUpDobEt, signUpRewardEmailOptIn, signUpRewardTermsBtn, signUpRewardContinueBtn);
    }
    // Resolves the id to its resource name; for example, if the first four lookups pass and the
    // fifth fails, the message ends in id/signUpRewardTermsBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
