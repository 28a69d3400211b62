// View binding for res/layout/fragment_order_receipt.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

/**
 * Typed handle on an inflated fragment_order_receipt tree: bind looks up the toolbar and the Epoxy
 * recycler once and keeps them in final fields, so callers never repeat findViewById.
 */
public final class FragmentOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar orderReceiptToolbar;

  @NonNull
  public final EpoxyRecyclerView recycler;

  private FragmentOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull Toolbar orderReceiptToolbar, @NonNull EpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.orderReceiptToolbar = orderReceiptToolbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root rather than the parent. The parent still lets the inflater resolve the root's layout
    // attributes, and the root is added by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.orderReceiptToolbar;
      Toolbar orderReceiptToolbar = rootView.findViewById(id);
      if (orderReceiptToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOrderReceiptBinding((LinearLayout) rootView, orderReceiptToolbar, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
