// View binding for res/layout/fragment_perks.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mobile.potbelly.R;

/**
 * Holds the tab strip and view pager of fragment_perks. This class only finds them; nothing here
 * connects the tabs to the pager.
 */
public final class FragmentPerksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout perksTabLayout;

  @NonNull
  public final ViewPager perksViewPager;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentPerksBinding(@NonNull LinearLayout rootView, @NonNull TabLayout perksTabLayout, @NonNull ViewPager perksViewPager) {
    this.rootView = rootView;
    this.perksTabLayout = perksTabLayout;
    this.perksViewPager = perksViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which bind needs;
    // attaching is done afterwards with addView only if requested.
    View root = inflater.inflate(R.layout.fragment_perks, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerksBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when perksViewPager is missing the break leaves id equal to
    // R.id.perksViewPager for the message.
    missingId: {
      id = R.id.perksTabLayout;
      TabLayout perksTabLayout = rootView.findViewById(id);
      if (perksTabLayout == null) {
        break missingId;
      }

      id = R.id.perksViewPager;
      ViewPager perksViewPager = rootView.findViewById(id);
      if (perksViewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this throws ClassCastException.
      return new FragmentPerksBinding((LinearLayout) rootView, perksTabLayout, perksViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
