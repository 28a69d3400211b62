// View binding for res/layout/activity_killswitch.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mobile.potbelly.R;

/**
 * Holds the kill-switch layout's title, description and action button, found under its
 * LinearLayout root. A binding exists only after bind has found all three, so each field is
 * non-null.
 */
public final class ActivityKillswitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView killswitchTitle;

  @NonNull
  public final TextView killswitchDesc;

  @NonNull
  public final Button actionButton;

  private ActivityKillswitchBinding(@NonNull LinearLayout rootView, @NonNull TextView killswitchTitle, @NonNull TextView killswitchDesc, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.killswitchTitle = killswitchTitle;
    this.killswitchDesc = killswitchDesc;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillswitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height get no layout params from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKillswitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root for bind. When attaching
    // is asked for, the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_killswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKillswitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still naming the view that was
    // absent. Reaching the return needs all three views.
    missingId: {
      id = R.id.killswitchTitle;
      TextView killswitchTitle = rootView.findViewById(id);
      if (killswitchTitle == null) {
        break missingId;
      }

      id = R.id.killswitchDesc;
      TextView killswitchDesc = rootView.findViewById(id);
      if (killswitchDesc == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException.
      return new ActivityKillswitchBinding((LinearLayout) rootView, killswitchTitle, killswitchDesc, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
