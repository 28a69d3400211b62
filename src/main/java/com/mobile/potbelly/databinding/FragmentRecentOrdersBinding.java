// View binding for res/layout/fragment_recent_orders.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binding for a recent orders screen with a toolbar, a halftone background, an empty-state
 * container and start-order button, an Epoxy recycler and a progress bar. It matches the payment
 * methods binding without the plain ProgressBar.
 */
public final class FragmentRecentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar recentOrdersToolbar;

  /**
   * R.id values are app-wide, so this id and the other shared names (emptyStateContainer,
   * startOrderBtn, progressBar) are the same integers the payment methods binding uses; lookups
   * stay confined to this root's tree.
   */
  @NonNull
  public final ImageView halftoneBackground;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final MaterialButton startOrderBtn;

  @NonNull
  public final EpoxyRecyclerView recentOrdersRecycler;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Private constructor that only copies references; all validation happens beforehand in bind.
   */
  private FragmentRecentOrdersBinding(@NonNull LinearLayout rootView, @NonNull Toolbar recentOrdersToolbar, @NonNull ImageView halftoneBackground, @NonNull LinearLayout emptyStateContainer, @NonNull MaterialButton startOrderBtn, @NonNull EpoxyRecyclerView recentOrdersRecycler, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.recentOrdersToolbar = recentOrdersToolbar;
    this.halftoneBackground = halftoneBackground;
    this.emptyStateContainer = emptyStateContainer;
    this.startOrderBtn = startOrderBtn;
    this.recentOrdersRecycler = recentOrdersRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gets the root's layout params resolved,
    // yet still returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_recent_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order; a null at any step skips the rest and jumps to the throw
    // below.
    missingId: {
      id = R.id.recentOrdersToolbar;
      Toolbar recentOrdersToolbar = rootView.findViewById(id);
      if (recentOrdersToolbar == null) {
        break missingId;
      }

      id = R.id.halftoneBackground;
      ImageView halftoneBackground = rootView.findViewById(id);
      if (halftoneBackground == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = rootView.findViewById(id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.startOrderBtn;
      MaterialButton startOrderBtn = rootView.findViewById(id);
      if (startOrderBtn == null) {
        break missingId;
      }

      id = R.id.recentOrdersRecycler;
      // The type comes from the variable, so a view with this id that is not an EpoxyRecyclerView
      // fails with ClassCastException rather than the missing-view error.
      EpoxyRecyclerView recentOrdersRecycler = rootView.findViewById(id);
      if (recentOrdersRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new FragmentRecentOrdersBinding((LinearLayout) rootView, recentOrdersToolbar, halftoneBackground, emptyStateContainer, startOrderBtn, recentOrdersRecycler, progressBar);
    }
    // Turns the stored id into its resource name, for example <package>:id/progressBar when the
    // progress bar is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
