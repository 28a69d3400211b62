// View binding for res/layout/activity_loading.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.mobile.potbelly.R;

/**
 * Binds the loading layout: a CoordinatorLayout named layout and the loadingIndicator ProgressBar,
 * under a LinearLayout root. The private constructor leaves bind as the only way to create a
 * binding.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ActivityLoadingBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout layout, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.layout = layout;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and stop at the first absent view, so if both are absent only
    // layout is reported.
    missingId: {
      id = R.id.layout;
      CoordinatorLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((LinearLayout) rootView, layout, loadingIndicator);
    }
    // bind never returns null. A missing view ends in this exception, whose message carries the
    // id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
