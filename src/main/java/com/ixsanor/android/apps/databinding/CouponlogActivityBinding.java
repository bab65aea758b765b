/*
 * Binds the couponlog_activity layout's root LinearLayout and its refresh layout, list and title
 * bar to typed fields. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an already inflated root to bind, which finds each child by id and fails on the first
 * missing one.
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
 * Typed views of R.layout.couponlog_activity. Instances come only from bind, so no field is
 * ever null.
 */
public final class CouponlogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TitleBar title;

  private CouponlogActivityBinding(@NonNull LinearLayout rootView,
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
  public static CouponlogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML until it is added to some view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponlogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than the parent, so bind gets the
    // LinearLayout; when attachToParent is true, parent must be given.
    View root = inflater.inflate(R.layout.couponlog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponlogActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view. refreshLayout is checked first and title last, and
    // only the first failure is reported.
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

      // rootView must be this layout's LinearLayout root, or the cast throws once all three
      // children are found.
      return new CouponlogActivityBinding((LinearLayout) rootView, refreshLayout, rycList,
          title);
    }
    // The message carries the full resource name, e.g. with rycList missing it ends in the form
    // package:id/rycList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
