// View binding for res/layout/fragment_payment_methods.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mobile.potbelly.R;

/**
 * Binding for a payment methods screen holding a toolbar, a halftone background image, an
 * empty-state container with a start-order button, an Epoxy recycler and two progress indicators;
 * all seven views must be present for bind to succeed.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar paymentMethodsToolbar;

  @NonNull
  public final ImageView halftoneBackground;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final MaterialButton startOrderBtn;

  @NonNull
  public final EpoxyRecyclerView paymentMethodsRecycler;

  /**
   * A plain ProgressBar, separate from the ContentLoadingProgressBar below; both are required and
   * each has its own id.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * ContentLoadingProgressBar is the AndroidX ProgressBar subclass with delayed show and hide.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar paymentMethodsToolbar, @NonNull ImageView halftoneBackground, @NonNull LinearLayout emptyStateContainer, @NonNull MaterialButton startOrderBtn, @NonNull EpoxyRecyclerView paymentMethodsRecycler, @NonNull ProgressBar loadingIndicator, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.paymentMethodsToolbar = paymentMethodsToolbar;
    this.halftoneBackground = halftoneBackground;
    this.emptyStateContainer = emptyStateContainer;
    this.startOrderBtn = startOrderBtn;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the returned view is the layout root; attaching, if
    // wanted, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: the first null result breaks out with id
    // still holding that view's id.
    missingId: {
      id = R.id.paymentMethodsToolbar;
      Toolbar paymentMethodsToolbar = rootView.findViewById(id);
      if (paymentMethodsToolbar == null) {
        break missingId;
      }

      id = R.id.halftoneBackground;
      ImageView halftoneBackground = rootView.findViewById(id);
      if (halftoneBackground == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      // findViewById searches the tree rooted at rootView, so the container may be nested
      // anywhere; if two views share this id, whichever the search reaches first is used.
      LinearLayout emptyStateContainer = rootView.findViewById(id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.startOrderBtn;
      MaterialButton startOrderBtn = rootView.findViewById(id);
      if (startOrderBtn == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecycler;
      EpoxyRecyclerView paymentMethodsRecycler = rootView.findViewById(id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic findViewById result is cast to the variable's type at assignment, so a view
      // with this id but of another class throws ClassCastException instead of breaking out.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, paymentMethodsToolbar, halftoneBackground, emptyStateContainer, startOrderBtn, paymentMethodsRecycler, loadingIndicator, progressBar);
    }
    // Runs only after a break; for example, with the recycler missing, the message ends in the
    // resource name of paymentMethodsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
