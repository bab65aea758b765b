/*
 * Wraps the view tree of the privacy_agreement_activity layout, whose root is a LinearLayout, and
 * gives typed access to a nested LinearLayout and a TitleBar. Either inflate method creates the
 * tree and passes it to bind, which finds both children by id. bind throws if either one is
 * absent, so a binding always holds both.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class PrivacyAgreementActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TitleBar title;

  private PrivacyAgreementActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCenter, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.layoutCenter = layoutCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent affects only layout parameters, and addView
   * attaches the root when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static PrivacyAgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_agreement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layoutCenter is looked up first. If it is absent, id still holds R.id.layoutCenter when the
    // block is left, so the exception names it and title is never looked up.
    missingId: {
      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PrivacyAgreementActivityBinding((LinearLayout) rootView, layoutCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
