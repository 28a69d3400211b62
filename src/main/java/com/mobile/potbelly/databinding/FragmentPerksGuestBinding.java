// View binding for res/layout/fragment_perks_guest.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binding for the guest perks layout: one included sub-layout, exposed through its own binding,
 * and a sign-up button.
 */
public final class FragmentPerksGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that bind builds from the include's root view, rather than a raw View.
   */
  @NonNull
  public final ViewHowPerksWorksBinding howPerksWorks;

  @NonNull
  public final MaterialButton signUpBtn;

  private FragmentPerksGuestBinding(@NonNull LinearLayout rootView, @NonNull ViewHowPerksWorksBinding howPerksWorks, @NonNull MaterialButton signUpBtn) {
    this.rootView = rootView;
    this.howPerksWorks = howPerksWorks;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerksGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerksGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root. The parent, when given, only supplies
    // layout parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_perks_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerksGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.howPerksWorks;
      View howPerksWorksView = rootView.findViewById(id);
      if (howPerksWorksView == null) {
        break missingId;
      }
      // The include is checked for null before it is converted, and converted before the button is
      // looked up.
      ViewHowPerksWorksBinding howPerksWorks = ViewHowPerksWorksBinding.bind(howPerksWorksView);

      id = R.id.signUpBtn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout.
      return new FragmentPerksGuestBinding((LinearLayout) rootView, howPerksWorks, signUpBtn);
    }
    // For example, a layout without the button breaks with id set to R.id.signUpBtn, giving a
    // message that ends in id/signUpBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
