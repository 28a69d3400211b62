// View binding for res/layout/fragment_checkout.xml, in the form the Android build generates for each layout.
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
import com.mobile.potbelly.R;

/**
 * Binds the checkout layout's toolbar, Epoxy list and two progress views to final fields under a
 * LinearLayout root.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the AppCompat Toolbar type, so the view with this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar checkoutToolbar;

  @NonNull
  public final EpoxyRecyclerView checkoutRecycler;

  /**
   * Two progress views are kept apart: loadingIndicator as a plain ProgressBar and progressBar as
   * a ContentLoadingProgressBar. The latter's show and hide add a short delay before showing and a
   * minimum time shown.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private FragmentCheckoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar checkoutToolbar, @NonNull EpoxyRecyclerView checkoutRecycler, @NonNull ProgressBar loadingIndicator, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.checkoutToolbar = checkoutToolbar;
    this.checkoutRecycler = checkoutRecycler;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order toolbar, list, loadingIndicator, progressBar; the first
    // one that is absent is the one named in the exception.
    missingId: {
      id = R.id.checkoutToolbar;
      Toolbar checkoutToolbar = rootView.findViewById(id);
      if (checkoutToolbar == null) {
        break missingId;
      }

      id = R.id.checkoutRecycler;
      // findViewById's result is cast to EpoxyRecyclerView on assignment. A plain RecyclerView
      // under this id would therefore fail with ClassCastException rather than return null.
      EpoxyRecyclerView checkoutRecycler = rootView.findViewById(id);
      if (checkoutRecycler == null) {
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

      return new FragmentCheckoutBinding((LinearLayout) rootView, checkoutToolbar, checkoutRecycler, loadingIndicator, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
