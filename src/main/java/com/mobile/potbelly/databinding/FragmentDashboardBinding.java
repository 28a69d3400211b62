// View binding for res/layout/fragment_dashboard.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binds ten views of the dashboard layout (images, texts, a promo button, an Epoxy list and a
 * progress bar) under a LinearLayout root. All of them are found before a binding is built.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wallpaperImg;

  @NonNull
  public final ImageView bannerImg;

  /**
   * pointsHeader is typed LinearLayout, so changing that view to another layout type in the XML
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout pointsHeader;

  @NonNull
  public final TextView topMessage;

  @NonNull
  public final ImageView promoImg;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView promoSubtitle;

  @NonNull
  public final MaterialButton promoBtn;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Stores the ten views in the order bind passes them. The constructor is private, so every field
   * is non-null in any binding that exists.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView wallpaperImg, @NonNull ImageView bannerImg, @NonNull LinearLayout pointsHeader, @NonNull TextView topMessage, @NonNull ImageView promoImg, @NonNull TextView promoTitle, @NonNull TextView promoSubtitle, @NonNull MaterialButton promoBtn, @NonNull EpoxyRecyclerView recycler, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.wallpaperImg = wallpaperImg;
    this.bannerImg = bannerImg;
    this.pointsHeader = pointsHeader;
    this.topMessage = topMessage;
    this.promoImg = promoImg;
    this.promoTitle = promoTitle;
    this.promoSubtitle = promoSubtitle;
    this.promoBtn = promoBtn;
    this.recycler = recycler;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's root rather than parent, which is
    // what bind needs. The requested attach is done just after.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. If promoImg and recycler were
    // both absent, only promoImg would be named, and recycler would never be looked up.
    missingId: {
      id = R.id.wallpaperImg;
      ImageView wallpaperImg = rootView.findViewById(id);
      if (wallpaperImg == null) {
        break missingId;
      }

      id = R.id.bannerImg;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.pointsHeader;
      LinearLayout pointsHeader = rootView.findViewById(id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.topMessage;
      TextView topMessage = rootView.findViewById(id);
      if (topMessage == null) {
        break missingId;
      }

      id = R.id.promoImg;
      ImageView promoImg = rootView.findViewById(id);
      if (promoImg == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = rootView.findViewById(id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      TextView promoSubtitle = rootView.findViewById(id);
      if (promoSubtitle == null) {
        break missingId;
      }

      id = R.id.promoBtn;
      MaterialButton promoBtn = rootView.findViewById(id);
      if (promoBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // This is the last lookup; the binding can be built only after loadingIndicator is found.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, wallpaperImg, bannerImg, pointsHeader, topMessage, promoImg, promoTitle, promoSubtitle, promoBtn, recycler, loadingIndicator);
    }
    // The failed int id is turned back into its package:type/name resource name, so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
