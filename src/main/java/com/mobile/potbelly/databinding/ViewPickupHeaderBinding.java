// View binding for res/layout/view_pickup_header.xml, in the form the Android build generates for each layout.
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

/**
 * Gives typed access to the pickup header's root and its six child views; every field is non-null
 * once an instance exists, since bind throws instead of building a partial binding.
 */
public final class ViewPickupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView locationPickUpType;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView openInfo;

  @NonNull
  public final MaterialButton locationChangeBtn;

  /**
   * Private so that instances come only through bind, after each view has been found.
   */
  private ViewPickupHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView locationTitle, @NonNull TextView locationPickUpType, @NonNull TextView locationAddress, @NonNull TextView openInfo, @NonNull MaterialButton locationChangeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.locationTitle = locationTitle;
    this.locationPickUpType = locationPickUpType;
    this.locationAddress = locationAddress;
    this.openInfo = openInfo;
    this.locationChangeBtn = locationChangeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so parent only supplies layout
    // parameters; attaching is done by hand below. With attachToParent true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_pickup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so one error path can name it; if locationAddress is absent, the first three lookups pass
    // and the message names R.id.locationAddress's resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.locationPickUpType;
      TextView locationPickUpType = rootView.findViewById(id);
      if (locationPickUpType == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.openInfo;
      TextView openInfo = rootView.findViewById(id);
      if (openInfo == null) {
        break missingId;
      }

      id = R.id.locationChangeBtn;
      MaterialButton locationChangeBtn = rootView.findViewById(id);
      if (locationChangeBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ViewPickupHeaderBinding((LinearLayout) rootView, container, locationTitle, locationPickUpType, locationAddress, openInfo, locationChangeBtn);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
