/*
 * Wraps the view tree of the platform_coin_activity layout, whose root is a LinearLayout, and
 * gives typed access to a nested LinearLayout and a TitleBar. The inflate methods build the tree
 * and end in bind, which finds both children by id. If either child is absent, bind throws instead
 * of returning a binding.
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
public final class PlatformCoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TitleBar title;

  private PlatformCoinActivityBinding(@NonNull LinearLayout rootView,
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
  public static PlatformCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation, and addView attaches the root when
   * asked. attachToParent must not be true with a null parent.
   */
  @NonNull
  public static PlatformCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformCoinActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layoutCenter is checked first, so if it is missing the exception names R.id.layoutCenter and
    // title is never looked up.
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
      return new PlatformCoinActivityBinding((LinearLayout) rootView, layoutCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
