// View binding for res/layout/view_time_select.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binds the time selection layout: a radio group with ASAP and schedule buttons, a date picker
 * container with date and time spinners, a delivery minimum text and a continue button, all under
 * a LinearLayout root.
 */
public final class ViewTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup dateTimeRadioGroup;

  @NonNull
  public final RadioButton asapBtn;

  @NonNull
  public final RadioButton scheduleBtn;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final TextView deliveryMinimum;

  @NonNull
  public final MaterialButton continueToMenuBtn;

  /**
   * Private, so bind is the only way in; the argument order matches the field order.
   */
  private ViewTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup dateTimeRadioGroup, @NonNull RadioButton asapBtn, @NonNull RadioButton scheduleBtn, @NonNull LinearLayout datePickerContainer, @NonNull Spinner dateSpinner, @NonNull Spinner timeSpinner, @NonNull TextView deliveryMinimum, @NonNull MaterialButton continueToMenuBtn) {
    this.rootView = rootView;
    this.dateTimeRadioGroup = dateTimeRadioGroup;
    this.asapBtn = asapBtn;
    this.scheduleBtn = scheduleBtn;
    this.datePickerContainer = datePickerContainer;
    this.dateSpinner = dateSpinner;
    this.timeSpinner = timeSpinner;
    this.deliveryMinimum = deliveryMinimum;
    this.continueToMenuBtn = continueToMenuBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout parameters, and addView
    // below attaches when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share this exit: each null breaks out with id set to the view just looked for.
    // For instance, if dateSpinner is missing, dateTimeRadioGroup, asapBtn, scheduleBtn and
    // datePickerContainer pass, id becomes R.id.dateSpinner, and timeSpinner is never looked up.
    missingId: {
      id = R.id.dateTimeRadioGroup;
      // The inferred type casts the found view, so an ID on a view of another class throws
      // ClassCastException rather than breaking out.
      RadioGroup dateTimeRadioGroup = rootView.findViewById(id);
      if (dateTimeRadioGroup == null) {
        break missingId;
      }

      id = R.id.asapBtn;
      RadioButton asapBtn = rootView.findViewById(id);
      if (asapBtn == null) {
        break missingId;
      }

      id = R.id.scheduleBtn;
      RadioButton scheduleBtn = rootView.findViewById(id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.datePickerContainer;
      LinearLayout datePickerContainer = rootView.findViewById(id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.dateSpinner;
      Spinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.deliveryMinimum;
      TextView deliveryMinimum = rootView.findViewById(id);
      if (deliveryMinimum == null) {
        break missingId;
      }

      id = R.id.continueToMenuBtn;
      MaterialButton continueToMenuBtn = rootView.findViewById(id);
      if (continueToMenuBtn == null) {
        break missingId;
      }

      // Built only after all eight checks pass; the root cast fails for a root that is not a
      // LinearLayout.
      return new ViewTimeSelectBinding((LinearLayout) rootView, dateTimeRadioGroup, asapBtn, scheduleBtn, datePickerContainer, dateSpinner, timeSpinner, deliveryMinimum, continueToMenuBtn);
    }
    // Reached only through a break, so id is always the ID that was not found; getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
