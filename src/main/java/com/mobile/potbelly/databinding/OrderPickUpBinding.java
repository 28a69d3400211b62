// View binding for res/layout/fragment_order_pick_up.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mobile.potbelly.R;

public final class OrderPickUpBinding implements ViewBinding {
  /**
   * The root here is a CoordinatorLayout, not a LinearLayout; bind casts to it, so the layout root
   * must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout pickUpTabLayout;

  @NonNull
  public final Toolbar pickUpToolbar;

  @NonNull
  public final ViewPager pickUpViewPager;

  /**
   * Public, so a caller can build the binding without bind's null checks and must then supply
   * non-null views itself.
   */
  public OrderPickUpBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout pickUpTabLayout, @NonNull Toolbar pickUpToolbar, @NonNull ViewPager pickUpViewPager) {
    this.rootView = rootView;
    this.pickUpTabLayout = pickUpTabLayout;
    this.pickUpToolbar = pickUpToolbar;
    this.pickUpViewPager = pickUpViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static OrderPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; bind then requires that
    // layout to contain the three ids below.
    View root = inflater.inflate(R.layout.fragment_order_pick_up, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id holding whichever of the three ids was not found.
    missingId: {
      id = R.id.pickUpTabLayout;
      TabLayout pickUpTabLayout = rootView.findViewById(id);
      if (pickUpTabLayout == null) {
        break missingId;
      }

      id = R.id.pickUpToolbar;
      Toolbar pickUpToolbar = rootView.findViewById(id);
      if (pickUpToolbar == null) {
        break missingId;
      }

      id = R.id.pickUpViewPager;
      ViewPager pickUpViewPager = rootView.findViewById(id);
      if (pickUpViewPager == null) {
        break missingId;
      }

      return new OrderPickUpBinding((CoordinatorLayout) rootView, pickUpTabLayout, pickUpToolbar, pickUpViewPager);
    }
    // For example, without pickUpViewPager the first two lookups pass and the message ends in
    // id/pickUpViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
