// View binding for res/layout/fragment_password_confirmation.xml, in the form the Android build generates for each layout.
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
import com.mobile.potbelly.R;

/**
 * Gives typed access to the toolbar and confirmation button of fragment_password_confirmation;
 * both are required, and instances are created only through bind.
 */
public final class FragmentPasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar passwordConfirmationToolbar;

  @NonNull
  public final MaterialButton passwordConfirmationBtn;

  /**
   * Private, so every instance has passed bind's null checks on both views.
   */
  private FragmentPasswordConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar passwordConfirmationToolbar, @NonNull MaterialButton passwordConfirmationBtn) {
    this.rootView = rootView;
    this.passwordConfirmationToolbar = passwordConfirmationToolbar;
    this.passwordConfirmationBtn = passwordConfirmationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller adds the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because inflate with attachToRoot true would return
    // the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_password_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // If the button is absent, the break happens with id still set to
    // R.id.passwordConfirmationBtn, and that id is what the exception names.
    missingId: {
      id = R.id.passwordConfirmationToolbar;
      Toolbar passwordConfirmationToolbar = rootView.findViewById(id);
      if (passwordConfirmationToolbar == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationBtn;
      MaterialButton passwordConfirmationBtn = rootView.findViewById(id);
      if (passwordConfirmationBtn == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout.
      return new FragmentPasswordConfirmationBinding((LinearLayout) rootView, passwordConfirmationToolbar, passwordConfirmationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
