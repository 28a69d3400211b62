// View binding for res/layout/view_delivery_address_header.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

public final class ViewDeliveryAddressHeaderBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root; findViewById also checks the root itself, not only its
   * descendants.
   */
  @NonNull
  public final LinearLayout deliveringFromContainer;

  /**
   * ViewDeliveryHeaderBinding uses the same id; each binding finds it only within its own root, so
   * the two do not interfere.
   */
  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final MaterialButton changeButton;

  /**
   * Private; bind passes every view in only after checking it is non-null.
   */
  private ViewDeliveryAddressHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deliveringFromContainer, @NonNull TextView locationAddress, @NonNull MaterialButton changeButton) {
    this.rootView = rootView;
    this.deliveringFromContainer = deliveringFromContainer;
    this.locationAddress = locationAddress;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() to a container later.
   */
  @NonNull
  public static ViewDeliveryAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs for its lookups
    // and cast.
    View root = inflater.inflate(R.layout.view_delivery_address_header, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryAddressHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming the missing view.
    missingId: {
      id = R.id.deliveringFromContainer;
      LinearLayout deliveringFromContainer = rootView.findViewById(id);
      if (deliveringFromContainer == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.changeButton;
      MaterialButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      return new ViewDeliveryAddressHeaderBinding((LinearLayout) rootView, deliveringFromContainer, locationAddress, changeButton);
    }
    // If changeButton is absent, two lookups pass and the message ends in id/changeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
