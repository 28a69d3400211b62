// View binding for res/layout/fragment_order_time_select.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.mobile.potbelly.R;

/**
 * Binding for a screen built from a toolbar and four included sub-layouts. Each include is exposed
 * as its own binding object rather than a bare View, so the static map, pickup header, delivery
 * header and time selector are reached through nested fields.
 */
public final class FragmentOrderTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar orderTimeSelectToolbar;

  /**
   * Set from the include's root view, which is found by the include's id in this layout.
   */
  @NonNull
  public final ViewStaticMapBinding staticMapLayout;

  @NonNull
  public final ViewPickupHeaderBinding pickupHeader;

  @NonNull
  public final ViewDeliveryHeaderBinding deliveryHeader;

  @NonNull
  public final ViewTimeSelectBinding timeSelectLayout;

  private FragmentOrderTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull Toolbar orderTimeSelectToolbar, @NonNull ViewStaticMapBinding staticMapLayout, @NonNull ViewPickupHeaderBinding pickupHeader, @NonNull ViewDeliveryHeaderBinding deliveryHeader, @NonNull ViewTimeSelectBinding timeSelectLayout) {
    this.rootView = rootView;
    this.orderTimeSelectToolbar = orderTimeSelectToolbar;
    this.staticMapLayout = staticMapLayout;
    this.pickupHeader = pickupHeader;
    this.deliveryHeader = deliveryHeader;
    this.timeSelectLayout = timeSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to be resolved
    // against until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_time_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so when several views are absent only
    // the earliest missing id is reported.
    missingId: {
      id = R.id.orderTimeSelectToolbar;
      Toolbar orderTimeSelectToolbar = rootView.findViewById(id);
      if (orderTimeSelectToolbar == null) {
        break missingId;
      }

      id = R.id.staticMapLayout;
      View staticMapLayoutView = rootView.findViewById(id);
      if (staticMapLayoutView == null) {
        break missingId;
      }
      // Converted into the nested binding immediately after its null check, before the next id is
      // looked up.
      ViewStaticMapBinding staticMapLayout = ViewStaticMapBinding.bind(staticMapLayoutView);

      id = R.id.pickupHeader;
      View pickupHeaderView = rootView.findViewById(id);
      if (pickupHeaderView == null) {
        break missingId;
      }
      ViewPickupHeaderBinding pickupHeader = ViewPickupHeaderBinding.bind(pickupHeaderView);

      id = R.id.deliveryHeader;
      View deliveryHeaderView = rootView.findViewById(id);
      if (deliveryHeaderView == null) {
        break missingId;
      }
      ViewDeliveryHeaderBinding deliveryHeader = ViewDeliveryHeaderBinding.bind(deliveryHeaderView);

      id = R.id.timeSelectLayout;
      View timeSelectLayoutView = rootView.findViewById(id);
      if (timeSelectLayoutView == null) {
        break missingId;
      }
      ViewTimeSelectBinding timeSelectLayout = ViewTimeSelectBinding.bind(timeSelectLayoutView);

      // The root cast assumes the layout's top element is a LinearLayout; any other type raises
      // ClassCastException after all lookups have passed.
      return new FragmentOrderTimeSelectBinding((LinearLayout) rootView, orderTimeSelectToolbar, staticMapLayout, pickupHeader, deliveryHeader, timeSelectLayout);
    }
    // getResourceName turns the int id back into package:id/name form, so a missing time selector
    // reads "Missing required view with ID: <package>:id/timeSelectLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
