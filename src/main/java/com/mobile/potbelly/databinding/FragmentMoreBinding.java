// View binding for res/layout/fragment_more.xml, in the form the Android build generates for each layout.
package com.mobile.potbelly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the more screen's title and subtitle text, profile and sign-up buttons, list and loading
 * indicator, all bound from one LinearLayout root.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView moreSubtitle;

  @NonNull
  public final MaterialButton editProfileBtn;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final EpoxyRecyclerView moreRecycler;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTitle, @NonNull TextView moreSubtitle, @NonNull MaterialButton editProfileBtn, @NonNull MaterialButton signUpBtn, @NonNull EpoxyRecyclerView moreRecycler, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.moreTitle = moreTitle;
    this.moreSubtitle = moreSubtitle;
    this.editProfileBtn = editProfileBtn;
    this.signUpBtn = signUpBtn;
    this.moreRecycler = moreRecycler;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called directly;
   * inflating with attachToRoot false keeps bind working on the layout's own root rather than on
   * the parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six required lookups run in field order; each sets id before searching so the error path knows
   * which one was in progress.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreTitle;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.moreSubtitle;
      TextView moreSubtitle = rootView.findViewById(id);
      if (moreSubtitle == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      MaterialButton editProfileBtn = rootView.findViewById(id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.moreRecycler;
      EpoxyRecyclerView moreRecycler = rootView.findViewById(id);
      if (moreRecycler == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMoreBinding((LinearLayout) rootView, moreTitle, moreSubtitle, editProfileBtn, signUpBtn, moreRecycler, loadingIndicator);
    }
    // Only reached by break; e.g. with moreTitle and moreSubtitle present but editProfileBtn
    // absent, id is R.id.editProfileBtn and signUpBtn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
