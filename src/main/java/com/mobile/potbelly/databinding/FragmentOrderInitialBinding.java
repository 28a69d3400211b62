// View binding for res/layout/fragment_order_initial.xml, in the form the Android build generates for each layout.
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
 * Binds the initial order screen: a toolbar, buttons for pick-up, delivery and catering, and a
 * sign-in button.
 */
public final class FragmentOrderInitialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar orderInitialToolbar;

  @NonNull
  public final MaterialButton orderInitialPickUp;

  @NonNull
  public final MaterialButton orderInitialDelivery;

  @NonNull
  public final MaterialButton orderInitialCatering;

  @NonNull
  public final MaterialButton orderIntialSignInBtn;

  /**
   * Only called from bind, with views already checked for null.
   */
  private FragmentOrderInitialBinding(@NonNull LinearLayout rootView, @NonNull Toolbar orderInitialToolbar, @NonNull MaterialButton orderInitialPickUp, @NonNull MaterialButton orderInitialDelivery, @NonNull MaterialButton orderInitialCatering, @NonNull MaterialButton orderIntialSignInBtn) {
    this.rootView = rootView;
    this.orderInitialToolbar = orderInitialToolbar;
    this.orderInitialPickUp = orderInitialPickUp;
    this.orderInitialDelivery = orderInitialDelivery;
    this.orderInitialCatering = orderInitialCatering;
    this.orderIntialSignInBtn = orderIntialSignInBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentOrderInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then attaches by hand if attachToParent is
   * true; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentOrderInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five views in order, the toolbar and then the four buttons; each must be found under
   * rootView.
   */
  @NonNull
  public static FragmentOrderInitialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderInitialToolbar;
      Toolbar orderInitialToolbar = rootView.findViewById(id);
      if (orderInitialToolbar == null) {
        break missingId;
      }

      id = R.id.orderInitialPickUp;
      MaterialButton orderInitialPickUp = rootView.findViewById(id);
      if (orderInitialPickUp == null) {
        break missingId;
      }

      id = R.id.orderInitialDelivery;
      MaterialButton orderInitialDelivery = rootView.findViewById(id);
      if (orderInitialDelivery == null) {
        break missingId;
      }

      id = R.id.orderInitialCatering;
      MaterialButton orderInitialCatering = rootView.findViewById(id);
      if (orderInitialCatering == null) {
        break missingId;
      }

      id = R.id.orderIntialSignInBtn;
      MaterialButton orderIntialSignInBtn = rootView.findViewById(id);
      if (orderIntialSignInBtn == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new FragmentOrderInitialBinding((LinearLayout) rootView, orderInitialToolbar, orderInitialPickUp, orderInitialDelivery, orderInitialCatering, orderIntialSignInBtn);
    }
    // Only reached by break; e.g. with the toolbar and pick-up button present but
    // orderInitialDelivery absent, id is R.id.orderInitialDelivery, and the catering and sign-in
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
