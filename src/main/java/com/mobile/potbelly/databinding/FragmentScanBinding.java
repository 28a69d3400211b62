// View binding for res/layout/fragment_scan.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binds fragment_scan's empty-state container, sign-up button and Epoxy recycler; all three are
 * required, so a layout lacking any one of them fails in bind.
 */
public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final EpoxyRecyclerView scanRecycler;

  private FragmentScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyState, @NonNull MaterialButton signUpBtn, @NonNull EpoxyRecyclerView scanRecycler) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.signUpBtn = signUpBtn;
    this.scanRecycler = scanRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // Checks run emptyState, signUpBtn, scanRecycler in that order. If both the button and the
    // recycler are missing, only signUpBtn is named, because its break comes first.
    missingId: {
      id = R.id.emptyState;
      LinearLayout emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.scanRecycler;
      EpoxyRecyclerView scanRecycler = rootView.findViewById(id);
      if (scanRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found.
      return new FragmentScanBinding((LinearLayout) rootView, emptyState, signUpBtn, scanRecycler);
    }
    // Throws NullPointerException rather than returning null, so callers get either a complete
    // binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
