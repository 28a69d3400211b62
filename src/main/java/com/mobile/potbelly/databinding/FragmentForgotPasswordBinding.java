// View binding for res/layout/fragment_forgot_password.xml, in the form the Android build generates for each layout.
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
 * Holds typed references to the views of the forgot-password layout, so callers reach them by
 * field instead of repeated lookups; instances come only from inflate or bind, because the
 * constructor is private.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar forgotPasswordToolbar;

  @NonNull
  public final TextInputLayout forgotPasswordEmail;

  @NonNull
  public final TextInputEditText forgotPasswordEmailEt;

  @NonNull
  public final MaterialButton forgotPasswordBtn;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar forgotPasswordToolbar, @NonNull TextInputLayout forgotPasswordEmail, @NonNull TextInputEditText forgotPasswordEmailEt, @NonNull MaterialButton forgotPasswordBtn) {
    this.rootView = rootView;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordEmailEt = forgotPasswordEmailEt;
    this.forgotPasswordBtn = forgotPasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the inflater give the root layout
   * params from the parent and still return the layout's own root for bind. The view is added by
   * hand only when attachToParent is true, which requires a non-null parent or addView throws.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in the order toolbar, email layout, email field, button;
   * findViewById searches rootView and its descendants. The labeled block lets any failed lookup
   * jump to the error path with id still set to the id that failed.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgotPasswordToolbar;
      Toolbar forgotPasswordToolbar = rootView.findViewById(id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmail;
      TextInputLayout forgotPasswordEmail = rootView.findViewById(id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmailEt;
      TextInputEditText forgotPasswordEmailEt = rootView.findViewById(id);
      if (forgotPasswordEmailEt == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBtn;
      MaterialButton forgotPasswordBtn = rootView.findViewById(id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, forgotPasswordToolbar, forgotPasswordEmail, forgotPasswordEmailEt, forgotPasswordBtn);
    }
    // Reached only through a break, so id names the first missing view; e.g. if the toolbar is
    // found but forgotPasswordEmail is not, id is R.id.forgotPasswordEmail and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
