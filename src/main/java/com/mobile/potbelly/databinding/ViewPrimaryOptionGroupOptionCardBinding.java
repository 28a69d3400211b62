// View binding for res/layout/view_primary_option_group_option_card.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.mobile.potbelly.R;

/**
 * Binds the option card layout: its root LinearLayout plus the card, title, inner layout and three
 * text views; bind checks them one by one in declaration order and stops at the first one missing.
 */
public final class ViewPrimaryOptionGroupOptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView primaryGroupCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout primaryGroupLinear;

  @NonNull
  public final TextView choices;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView errorText;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private ViewPrimaryOptionGroupOptionCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView primaryGroupCard, @NonNull TextView title, @NonNull LinearLayout primaryGroupLinear, @NonNull TextView choices, @NonNull TextView info, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.primaryGroupCard = primaryGroupCard;
    this.title = title;
    this.primaryGroupLinear = primaryGroupLinear;
    this.choices = choices;
    this.info = info;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryOptionGroupOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimaryOptionGroupOptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only lends layout parameters; when attachToParent is true the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_primary_option_group_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrimaryOptionGroupOptionCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six lookups one exit: a null result breaks out with id left at
    // the ID that failed, e.g. a missing title leaves id at R.id.title even if later views are
    // missing too.
    missingId: {
      id = R.id.primaryGroupCard;
      // findViewById infers its type from this variable, so a view with this ID but another class
      // throws ClassCastException here rather than returning null.
      MaterialCardView primaryGroupCard = rootView.findViewById(id);
      if (primaryGroupCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.primaryGroupLinear;
      LinearLayout primaryGroupLinear = rootView.findViewById(id);
      if (primaryGroupLinear == null) {
        break missingId;
      }

      id = R.id.choices;
      TextView choices = rootView.findViewById(id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means binding a root view of another type fails.
      return new ViewPrimaryOptionGroupOptionCardBinding((LinearLayout) rootView, primaryGroupCard, title, primaryGroupLinear, choices, info, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
