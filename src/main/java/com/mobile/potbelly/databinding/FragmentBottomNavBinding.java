// View binding for res/layout/fragment_bottom_nav.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binds the bottom-navigation layout's four views (the host container, basket count, order button
 * and BottomNavigationView) to final fields under a LinearLayout root.
 */
public final class FragmentBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bottomNavHostFragment;

  /**
   * The binding only finds this TextView; any count it shows is written by whoever holds the
   * binding.
   */
  @NonNull
  public final TextView basketCount;

  @NonNull
  public final MaterialButton orderBtn;

  @NonNull
  public final BottomNavigationView bottomNavigationMain;

  /**
   * Only bind reaches this private constructor, and only after every lookup has succeeded, so none
   * of the four fields can hold null.
   */
  private FragmentBottomNavBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView bottomNavHostFragment, @NonNull TextView basketCount, @NonNull MaterialButton orderBtn, @NonNull BottomNavigationView bottomNavigationMain) {
    this.rootView = rootView;
    this.bottomNavHostFragment = bottomNavHostFragment;
    this.basketCount = basketCount;
    this.orderBtn = orderBtn;
    this.bottomNavigationMain = bottomNavigationMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_nav, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a view is absent the error path
    // reports that id. Views are checked in step order, host container first.
    missingId: {
      id = R.id.bottomNavHostFragment;
      FragmentContainerView bottomNavHostFragment = rootView.findViewById(id);
      if (bottomNavHostFragment == null) {
        break missingId;
      }

      id = R.id.basketCount;
      TextView basketCount = rootView.findViewById(id);
      if (basketCount == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      MaterialButton orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMain;
      BottomNavigationView bottomNavigationMain = rootView.findViewById(id);
      if (bottomNavigationMain == null) {
        break missingId;
      }

      // Arguments follow field order. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentBottomNavBinding((LinearLayout) rootView, bottomNavHostFragment, basketCount, orderBtn, bottomNavigationMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
