/*
 * Wraps the view tree of the platform_coin_desc_activity layout, whose root is a LinearLayout, and
 * gives typed access to a SmartRefreshLayout, a RecyclerView and a TitleBar inside it. The inflate
 * methods build the tree and pass it to bind, which resolves each child by id in turn. bind
 * returns a binding only when all three are present, so none of its fields is null.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class PlatformCoinDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TitleBar title;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private PlatformCoinDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rycList,
      @NonNull TitleBar title) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rycList = rycList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformCoinDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters, and addView attaches
   * the root afterwards if requested. A null parent together with attachToParent set to true fails
   * at addView.
   */
  @NonNull
  public static PlatformCoinDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_coin_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformCoinDescActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is refreshLayout, rycList, title. If refreshLayout is found but rycList is not, id
    // is left at R.id.rycList and the exception message names it.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rycList;
      RecyclerView rycList = ViewBindings.findChildViewById(rootView, id);
      if (rycList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlatformCoinDescActivityBinding((LinearLayout) rootView, refreshLayout, rycList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
