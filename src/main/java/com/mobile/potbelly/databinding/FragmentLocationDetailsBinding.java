// View binding for res/layout/fragment_location_details.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

/**
 * Exposes the location details screen's toolbar, Epoxy list and loading indicator as final fields
 * bound once from a LinearLayout root.
 */
public final class FragmentLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar locationDetailsToolbar;

  @NonNull
  public final EpoxyRecyclerView locationsDetailsRecycler;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private FragmentLocationDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar locationDetailsToolbar, @NonNull EpoxyRecyclerView locationsDetailsRecycler, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.locationDetailsToolbar = locationDetailsToolbar;
    this.locationsDetailsRecycler = locationsDetailsRecycler;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, which leaves the caller to place getRoot()
   * in a hierarchy.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterward only if asked; with
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run toolbar, locationsDetailsRecycler, loadingIndicator; each is required, and the
   * first null stops the search.
   */
  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationDetailsToolbar;
      Toolbar locationDetailsToolbar = rootView.findViewById(id);
      if (locationDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.locationsDetailsRecycler;
      EpoxyRecyclerView locationsDetailsRecycler = rootView.findViewById(id);
      if (locationsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentLocationDetailsBinding((LinearLayout) rootView, locationDetailsToolbar, locationsDetailsRecycler, loadingIndicator);
    }
    // id still holds the last id tried, which is the missing one; e.g. a layout lacking only
    // loadingIndicator yields a NullPointerException naming R.id.loadingIndicator's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
