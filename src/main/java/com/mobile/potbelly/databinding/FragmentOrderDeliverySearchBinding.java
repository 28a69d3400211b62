// View binding for res/layout/fragment_order_delivery_search.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.mobile.potbelly.R;

/**
 * Binds the delivery search screen: toolbar, search text field, result list and two progress
 * views, one a plain ProgressBar and one a ContentLoadingProgressBar.
 */
public final class FragmentOrderDeliverySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar deliverySearchToolbar;

  @NonNull
  public final TextInputEditText searchEt;

  @NonNull
  public final EpoxyRecyclerView deliverySearchRecycler;

  /**
   * A separate view from progressBar below; bind requires both.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentOrderDeliverySearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar deliverySearchToolbar, @NonNull TextInputEditText searchEt, @NonNull EpoxyRecyclerView deliverySearchRecycler, @NonNull ProgressBar loadingIndicator, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.deliverySearchToolbar = deliverySearchToolbar;
    this.searchEt = searchEt;
    this.deliverySearchRecycler = deliverySearchRecycler;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentOrderDeliverySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the inflater returns the layout's own root, which bind needs;
   * attaching is then done by hand and needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderDeliverySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_delivery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up toolbar, searchEt, deliverySearchRecycler, loadingIndicator and progressBar in that
   * order; all five must exist under rootView.
   */
  @NonNull
  public static FragmentOrderDeliverySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliverySearchToolbar;
      Toolbar deliverySearchToolbar = rootView.findViewById(id);
      if (deliverySearchToolbar == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextInputEditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.deliverySearchRecycler;
      EpoxyRecyclerView deliverySearchRecycler = rootView.findViewById(id);
      if (deliverySearchRecycler == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FragmentOrderDeliverySearchBinding((LinearLayout) rootView, deliverySearchToolbar, searchEt, deliverySearchRecycler, loadingIndicator, progressBar);
    }
    // For example, a layout that lacks progressBar but has the other four reaches here with id
    // equal to R.id.progressBar, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
