// View binding for res/layout/view_step_counter.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;
import com.mobile.potbelly.common.ui.PermClickableButton;

/**
 * Binds the step counter layout: a minus button, an editable count and a plus button of type
 * PermClickableButton, found in that order under a LinearLayout root.
 */
public final class ViewStepCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final EditText count;

  @NonNull
  public final PermClickableButton plus;

  private ViewStepCounterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton minus, @NonNull EditText count, @NonNull PermClickableButton plus) {
    this.rootView = rootView;
    this.minus = minus;
    this.count = count;
    this.plus = plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; when attachToParent is true the root is added below, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_step_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepCounterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id holding that lookup's ID; if minus and plus are both
    // missing, only minus is reported because its check comes first.
    missingId: {
      id = R.id.minus;
      MaterialButton minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.plus;
      // The variable's type sets what findViewById returns, so a view with this ID that is not a
      // PermClickableButton throws ClassCastException.
      PermClickableButton plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ViewStepCounterBinding((LinearLayout) rootView, minus, count, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
