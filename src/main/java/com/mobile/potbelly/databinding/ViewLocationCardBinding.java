// View binding for res/layout/view_location_card.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

public final class ViewLocationCardBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * deliveryType and deliveryAddress are both TextViews taken by the constructor in that order, so
   * swapping their arguments would still compile but bind the wrong views.
   */
  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final MaterialButton changeLocation;

  /**
   * Private; bind supplies every argument after checking it is non-null.
   */
  private ViewLocationCardBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryType, @NonNull TextView deliveryAddress, @NonNull MaterialButton changeLocation) {
    this.rootView = rootView;
    this.deliveryType = deliveryType;
    this.deliveryAddress = deliveryAddress;
    this.changeLocation = changeLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves the root detached.
   */
  @NonNull
  public static ViewLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts and searches.
    View root = inflater.inflate(R.layout.view_location_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id naming the missing view; no view after the first miss
    // is looked up.
    missingId: {
      id = R.id.deliveryType;
      TextView deliveryType = rootView.findViewById(id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.changeLocation;
      MaterialButton changeLocation = rootView.findViewById(id);
      if (changeLocation == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ViewLocationCardBinding((LinearLayout) rootView, deliveryType, deliveryAddress, changeLocation);
    }
    // Example: without changeLocation, two lookups pass and the third breaks, so the message ends
    // in id/changeLocation.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so bind never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
