// View binding for res/layout/fragment_order_delivery_address.xml, in the form the Android build generates for each layout.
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
import com.mobile.potbelly.R;

/**
 * Binds the delivery address form: toolbar, an embedded address header exposed as
 * ViewDeliveryAddressHeaderBinding, suite and instruction text fields and the confirm button.
 */
public final class FragmentOrderDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar deliveryAddressToolbar;

  /**
   * Built in bind from the view with id addressHeader, so callers reach the header's parts through
   * this nested binding.
   */
  @NonNull
  public final ViewDeliveryAddressHeaderBinding addressHeader;

  @NonNull
  public final TextInputEditText suiteEt;

  @NonNull
  public final TextInputEditText instructionsEt;

  @NonNull
  public final MaterialButton deliverHereBtn;

  /**
   * Reached only after all five lookups in bind succeed.
   */
  private FragmentOrderDeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar deliveryAddressToolbar, @NonNull ViewDeliveryAddressHeaderBinding addressHeader, @NonNull TextInputEditText suiteEt, @NonNull TextInputEditText instructionsEt, @NonNull MaterialButton deliverHereBtn) {
    this.rootView = rootView;
    this.deliveryAddressToolbar = deliveryAddressToolbar;
    this.addressHeader = addressHeader;
    this.suiteEt = suiteEt;
    this.instructionsEt = instructionsEt;
    this.deliverHereBtn = deliverHereBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and with no parent to supply layout params.
   */
  @NonNull
  public static FragmentOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the inflated root; the root is added to parent only if
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is toolbar, address header, suite field, instructions field, button; the first null
   * breaks out with id set to that view's id.
   */
  @NonNull
  public static FragmentOrderDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryAddressToolbar;
      Toolbar deliveryAddressToolbar = rootView.findViewById(id);
      if (deliveryAddressToolbar == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      // Kept as a plain View until its null check passes, so a missing header is reported by id
      // rather than passed to the nested bind.
      View addressHeaderView = rootView.findViewById(id);
      if (addressHeaderView == null) {
        break missingId;
      }
      ViewDeliveryAddressHeaderBinding addressHeader = ViewDeliveryAddressHeaderBinding.bind(addressHeaderView);

      id = R.id.suiteEt;
      TextInputEditText suiteEt = rootView.findViewById(id);
      if (suiteEt == null) {
        break missingId;
      }

      id = R.id.instructionsEt;
      TextInputEditText instructionsEt = rootView.findViewById(id);
      if (instructionsEt == null) {
        break missingId;
      }

      id = R.id.deliverHereBtn;
      MaterialButton deliverHereBtn = rootView.findViewById(id);
      if (deliverHereBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new FragmentOrderDeliveryAddressBinding((LinearLayout) rootView, deliveryAddressToolbar, addressHeader, suiteEt, instructionsEt, deliverHereBtn);
    }
    // E.g. if suiteEt is present but instructionsEt is missing, id is R.id.instructionsEt,
    // deliverHereBtn is never checked, and the exception names instructionsEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
