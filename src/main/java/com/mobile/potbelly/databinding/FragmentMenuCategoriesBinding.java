// View binding for res/layout/fragment_menu_categories.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mobile.potbelly.R;

/**
 * Binds the menu categories layout, including an embedded location card that is exposed as its own
 * ViewLocationCardBinding rather than as a plain view.
 */
public final class FragmentMenuCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar menuCategoriesToolbar;

  /**
   * A nested binding built in bind from the view with id locationCard, so callers reach the card's
   * parts through it.
   */
  @NonNull
  public final ViewLocationCardBinding locationCard;

  @NonNull
  public final ImageButton bagBtn;

  @NonNull
  public final EpoxyRecyclerView menuCategoriesRecycler;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Called only from bind once all five parts have been found.
   */
  private FragmentMenuCategoriesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar menuCategoriesToolbar, @NonNull ViewLocationCardBinding locationCard, @NonNull ImageButton bagBtn, @NonNull EpoxyRecyclerView menuCategoriesRecycler, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.menuCategoriesToolbar = menuCategoriesToolbar;
    this.locationCard = locationCard;
    this.bagBtn = bagBtn;
    this.menuCategoriesRecycler = menuCategoriesRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but attaches by hand only when attachToParent is true; in that
   * case parent must be non-null.
   */
  @NonNull
  public static FragmentMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves toolbar, location card, bag button, recycler and progress bar in that order; a
   * missing one ends the block via break, and later lookups are not attempted.
   */
  @NonNull
  public static FragmentMenuCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuCategoriesToolbar;
      Toolbar menuCategoriesToolbar = rootView.findViewById(id);
      if (menuCategoriesToolbar == null) {
        break missingId;
      }

      id = R.id.locationCard;
      // The card is fetched as a plain View first so the null check can report this id before the
      // nested binding is built from it.
      View locationCardView = rootView.findViewById(id);
      if (locationCardView == null) {
        break missingId;
      }
      // Hands the found card view to ViewLocationCardBinding.bind; this runs before bagBtn is
      // checked.
      ViewLocationCardBinding locationCard = ViewLocationCardBinding.bind(locationCardView);

      id = R.id.bagBtn;
      ImageButton bagBtn = rootView.findViewById(id);
      if (bagBtn == null) {
        break missingId;
      }

      id = R.id.menuCategoriesRecycler;
      EpoxyRecyclerView menuCategoriesRecycler = rootView.findViewById(id);
      if (menuCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentMenuCategoriesBinding((LinearLayout) rootView, menuCategoriesToolbar, locationCard, bagBtn, menuCategoriesRecycler, progressBar);
    }
    // For example, a layout with every view but progressBar reaches here with id equal to
    // R.id.progressBar, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
