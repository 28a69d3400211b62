// View binding for res/layout/fragment_order_again.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mobile.potbelly.R;

/**
 * Binding for a layout whose only bound view is its LinearLayout root, so bind just wraps that
 * root.
 */
public final class FragmentOrderAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOrderAgainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the parent only supplies layout params unless attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOrderAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAgainBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    return new FragmentOrderAgainBinding((LinearLayout) rootView);
  }
}
