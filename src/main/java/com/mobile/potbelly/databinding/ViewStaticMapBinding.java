// View binding for res/layout/view_static_map.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mobile.potbelly.R;

/**
 * Binds the static map layout, whose root LinearLayout holds one ImageView; bind returns a binding
 * only when that image is found.
 */
public final class ViewStaticMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView staticMapImage;

  private ViewStaticMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView staticMapImage) {
    this.rootView = rootView;
    this.staticMapImage = staticMapImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_static_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticMapBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, yet the labeled block keeps the shared exit: a null image breaks out with
    // id set to R.id.staticMapImage.
    missingId: {
      id = R.id.staticMapImage;
      ImageView staticMapImage = rootView.findViewById(id);
      if (staticMapImage == null) {
        break missingId;
      }

      return new ViewStaticMapBinding((LinearLayout) rootView, staticMapImage);
    }
    // Reached only after a break; the resource name makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
