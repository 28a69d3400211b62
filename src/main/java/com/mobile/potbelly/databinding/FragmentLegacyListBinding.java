// View binding for res/layout/fragment_legacy_list.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

/**
 * Wraps the legacy list layout: a FrameLayout root holding an EpoxyRecyclerView and a loading
 * ProgressBar, reachable as fields once bind succeeds.
 */
public final class FragmentLegacyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final ProgressBar listLoading;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FragmentLegacyListBinding(@NonNull FrameLayout rootView, @NonNull EpoxyRecyclerView list, @NonNull ProgressBar listLoading) {
    this.rootView = rootView;
    this.list = list;
    this.listLoading = listLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attaching happens separately and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentLegacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks list first, then listLoading; a null from either lookup breaks out of the labeled block
   * with id holding that view's id.
   */
  @NonNull
  public static FragmentLegacyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLoading;
      ProgressBar listLoading = rootView.findViewById(id);
      if (listLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentLegacyListBinding((FrameLayout) rootView, list, listLoading);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks; e.g. a missing listLoading yields the name of R.id.listLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
