// View binding for res/layout/fragment_order_detail.xml, in the form the Android build generates for each layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

/**
 * Binds the order detail screen: toolbar, a SwipeRefreshLayout, an Epoxy list and two progress
 * views, all of them required.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar orderDetailToolbar;

  /**
   * Each field is found by id anywhere under the root, so whether recycler sits inside
   * swipeRefresh does not affect bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Private; bind supplies the views after checking each one for null.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar orderDetailToolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EpoxyRecyclerView recycler, @NonNull ProgressBar loadingIndicator, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.orderDetailToolbar = orderDetailToolbar;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent with attachToRoot false yields the layout's own root with parent-based layout
   * params; addView then runs only when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run toolbar, swipeRefresh, recycler, loadingIndicator, progressBar; on the first null,
   * control leaves the labeled block with id still naming that view.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderDetailToolbar;
      Toolbar orderDetailToolbar = rootView.findViewById(id);
      if (orderDetailToolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, orderDetailToolbar, swipeRefresh, recycler, loadingIndicator, progressBar);
    }
    // E.g. if only swipeRefresh is missing, id is R.id.swipeRefresh, the three later lookups never
    // run, and the message names swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
