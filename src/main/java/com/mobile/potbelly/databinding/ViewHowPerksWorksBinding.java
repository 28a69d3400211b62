// View binding for res/layout/view_how_perks_works.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

public final class ViewHowPerksWorksBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as EpoxyRecyclerView, so a plain RecyclerView under this id would fail the cast in bind
   * with a ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView howPerksWorksRecycler;

  /**
   * Private; bind calls it only after both child views are found.
   */
  private ViewHowPerksWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull EpoxyRecyclerView howPerksWorksRecycler) {
    this.rootView = rootView;
    this.title = title;
    this.howPerksWorksRecycler = howPerksWorksRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ViewHowPerksWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowPerksWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the view passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_how_perks_works, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHowPerksWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the error path can name a missing view.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.howPerksWorksRecycler;
      EpoxyRecyclerView howPerksWorksRecycler = rootView.findViewById(id);
      if (howPerksWorksRecycler == null) {
        break missingId;
      }

      return new ViewHowPerksWorksBinding((LinearLayout) rootView, title, howPerksWorksRecycler);
    }
    // If howPerksWorksRecycler is absent, title passes, the second lookup breaks, and the message
    // ends in id/howPerksWorksRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
