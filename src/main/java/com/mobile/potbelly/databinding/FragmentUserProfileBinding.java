// View binding for res/layout/fragment_user_profile.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mobile.potbelly.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar profileToolbar;

  /**
   * profileUpdatedBar and passwordUpdatedBar are separate TextViews with separate ids, and bind
   * requires both.
   */
  @NonNull
  public final TextView profileUpdatedBar;

  @NonNull
  public final TextView passwordUpdatedBar;

  /**
   * findViewById searches the whole tree under the root, so views placed inside this scroll view
   * are still found directly from the root in bind.
   */
  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final LinearLayout profileForm;

  @NonNull
  public final TextInputEditText firstNameEt;

  /**
   * firstNameError and the other error views are plain TextViews kept apart from their input
   * fields; bind requires each one to exist.
   */
  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextView phoneError;

  /**
   * hasBirthdateContainer and noBirthdayContainer are two distinct containers, and both must exist
   * in the layout whatever visibility callers give them later.
   */
  @NonNull
  public final LinearLayout hasBirthdateContainer;

  @NonNull
  public final TextView hasBirthdateText;

  @NonNull
  public final LinearLayout noBirthdayContainer;

  /**
   * This field's id is also used by the sign-up reward layout; each bind looks only inside its own
   * root, so the two never clash.
   */
  @NonNull
  public final TextInputEditText signUpDobEt;

  @NonNull
  public final TextView dobError;

  @NonNull
  public final CheckBox emailOptIn;

  @NonNull
  public final CheckBox textOptIn;

  @NonNull
  public final MaterialButton changePasswordBtn;

  /**
   * loadingIndicator and progressBar are separate views; progressBar is typed
   * ContentLoadingProgressBar, so its id must name a view of that class or the cast in bind fails.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Takes the root plus all 23 child views in field order; private, so every instance comes from
   * bind with none of them null.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar profileToolbar, @NonNull TextView profileUpdatedBar, @NonNull TextView passwordUpdatedBar, @NonNull ScrollView profileScrollView, @NonNull LinearLayout profileForm, @NonNull TextInputEditText firstNameEt, @NonNull TextView firstNameError, @NonNull TextInputEditText lastNameEt, @NonNull TextView lastNameError, @NonNull TextInputEditText emailEt, @NonNull TextView emailError, @NonNull TextInputEditText phoneNumberEt, @NonNull TextView phoneError, @NonNull LinearLayout hasBirthdateContainer, @NonNull TextView hasBirthdateText, @NonNull LinearLayout noBirthdayContainer, @NonNull TextInputEditText signUpDobEt, @NonNull TextView dobError, @NonNull CheckBox emailOptIn, @NonNull CheckBox textOptIn, @NonNull MaterialButton changePasswordBtn, @NonNull ProgressBar loadingIndicator, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.profileToolbar = profileToolbar;
    this.profileUpdatedBar = profileUpdatedBar;
    this.passwordUpdatedBar = passwordUpdatedBar;
    this.profileScrollView = profileScrollView;
    this.profileForm = profileForm;
    this.firstNameEt = firstNameEt;
    this.firstNameError = firstNameError;
    this.lastNameEt = lastNameEt;
    this.lastNameError = lastNameError;
    this.emailEt = emailEt;
    this.emailError = emailError;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneError = phoneError;
    this.hasBirthdateContainer = hasBirthdateContainer;
    this.hasBirthdateText = hasBirthdateText;
    this.noBirthdayContainer = noBirthdayContainer;
    this.signUpDobEt = signUpDobEt;
    this.dobError = dobError;
    this.emailOptIn = emailOptIn;
    this.textOptIn = textOptIn;
    this.changePasswordBtn = changePasswordBtn;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root LinearLayout, the view that holds every other view bound here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached until a container adds it.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; with true, LayoutInflater
    // would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path, skipping the constructor.
    missingId: {
      // id is updated before each lookup so the error path knows which view was missing.
      id = R.id.profileToolbar;
      // The generic findViewById casts its result to the local's type, so a view with the right id
      // but the wrong class throws ClassCastException rather than returning null.
      Toolbar profileToolbar = rootView.findViewById(id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profileUpdatedBar;
      TextView profileUpdatedBar = rootView.findViewById(id);
      if (profileUpdatedBar == null) {
        break missingId;
      }

      id = R.id.passwordUpdatedBar;
      TextView passwordUpdatedBar = rootView.findViewById(id);
      if (passwordUpdatedBar == null) {
        break missingId;
      }

      id = R.id.profileScrollView;
      ScrollView profileScrollView = rootView.findViewById(id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profileForm;
      LinearLayout profileForm = rootView.findViewById(id);
      if (profileForm == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      TextInputEditText firstNameEt = rootView.findViewById(id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.firstNameError;
      TextView firstNameError = rootView.findViewById(id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      TextInputEditText lastNameEt = rootView.findViewById(id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameError;
      TextView lastNameError = rootView.findViewById(id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = rootView.findViewById(id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      TextInputEditText phoneNumberEt = rootView.findViewById(id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = rootView.findViewById(id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.hasBirthdateContainer;
      LinearLayout hasBirthdateContainer = rootView.findViewById(id);
      if (hasBirthdateContainer == null) {
        break missingId;
      }

      id = R.id.hasBirthdateText;
      TextView hasBirthdateText = rootView.findViewById(id);
      if (hasBirthdateText == null) {
        break missingId;
      }

      id = R.id.noBirthdayContainer;
      LinearLayout noBirthdayContainer = rootView.findViewById(id);
      if (noBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.signUpDobEt;
      TextInputEditText signUpDobEt = rootView.findViewById(id);
      if (signUpDobEt == null) {
        break missingId;
      }

      id = R.id.dobError;
      TextView dobError = rootView.findViewById(id);
      if (dobError == null) {
        break missingId;
      }

      id = R.id.emailOptIn;
      CheckBox emailOptIn = rootView.findViewById(id);
      if (emailOptIn == null) {
        break missingId;
      }

      id = R.id.textOptIn;
      CheckBox textOptIn = rootView.findViewById(id);
      if (textOptIn == null) {
        break missingId;
      }

      id = R.id.changePasswordBtn;
      MaterialButton changePasswordBtn = rootView.findViewById(id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Last of the 23 lookups; every earlier one must have returned a view for control to get
      // here.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow constructor order; swapping two of the same type, such as two TextViews,
      // would still compile but bind the fields to the wrong views.
      return new FragmentUserProfileBinding((LinearLayout) rootView, profileToolbar, profileUpdatedBar, passwordUpdatedBar, profileScrollView, profileForm, firstNameEt, firstNameError, lastNameEt, lastNameError, emailEt, emailError, phoneNumberEt, phoneError, hasBirthdateContainer, hasBirthdateText, noBirthdayContainer, signUpDobEt, dobError, emailOptIn, textOptIn, changePasswordBtn, loadingIndicator, progressBar);
    }
    // Turns the failing id into its resource name; for example, if emailEt is absent, nine lookups
    // pass, the tenth breaks, and the name ends in id/emailEt.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
