// View binding for res/layout/view_delivery_header.xml, in the form the Android build generates for each layout.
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

public final class ViewDeliveryHeaderBinding implements ViewBinding {
  /**
   * Private root view, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.container; the lookup searches only the root and its subtree, so a view
   * with this id elsewhere on screen is not matched.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deliveringInfo;

  /**
   * Same id as the address text in ViewDeliveryAddressHeaderBinding; lookup is per root, so both
   * can be bound at once.
   */
  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final MaterialButton locationChangeBtn;

  /**
   * Private; only bind constructs it, after four non-null checks.
   */
  private ViewDeliveryHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView deliveringInfo, @NonNull TextView locationAddress, @NonNull MaterialButton locationChangeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.deliveringInfo = deliveringInfo;
    this.locationAddress = locationAddress;
    this.locationChangeBtn = locationChangeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ViewDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_delivery_header, parent, false);
    // parent must be non-null when attachToParent is true; addView then places the root inside it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor to the error path, with id set to that lookup's id.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveringInfo;
      TextView deliveringInfo = rootView.findViewById(id);
      if (deliveringInfo == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationChangeBtn;
      MaterialButton locationChangeBtn = rootView.findViewById(id);
      if (locationChangeBtn == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new ViewDeliveryHeaderBinding((LinearLayout) rootView, container, deliveringInfo, locationAddress, locationChangeBtn);
    }
    // Example: with deliveringInfo missing, the first lookup passes, the second breaks, and the
    // message ends in id/deliveringInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
