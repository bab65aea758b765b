/*
 * Binds the setting_activity layout to eight named views, two RelativeLayout rows, a TitleBar and
 * five TextViews, under a LinearLayout root. Callers get an instance from one of the inflate
 * overloads or from bind on an existing tree; both paths run the same ordered id checks, and the
 * private constructor is reached only when every check passes, so each public field is non-null
 * for the object's life.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlayoutClearCache;

  @NonNull
  public final RelativeLayout rlayoutRenew;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the views in the same order bind finds them; swapping two TextView arguments would still
   * compile but tie fields to the wrong views.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlayoutClearCache, @NonNull RelativeLayout rlayoutRenew,
      @NonNull TitleBar title, @NonNull TextView tvAccount, @NonNull TextView tvCache,
      @NonNull TextView tvLogout, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlayoutClearCache = rlayoutClearCache;
    this.rlayoutRenew = rlayoutRenew;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding happens only through
    // the addView below when attachToParent is true, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rlayoutClearCache;
      RelativeLayout rlayoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutClearCache == null) {
        break missingId;
      }

      id = R.id.rlayoutRenew;
      RelativeLayout rlayoutRenew = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutRenew == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      // The field is tvLogout but the layout id is tv_logout; renaming either side in the layout
      // breaks this lookup, and a missing view here is reported under the tv_logout resource name.
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the inflated root is not a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, rlayoutClearCache, rlayoutRenew,
          title, tvAccount, tvCache, tvLogout, tvPrivacy, tvVersion);
    }
    // Runs only through break missingId, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
