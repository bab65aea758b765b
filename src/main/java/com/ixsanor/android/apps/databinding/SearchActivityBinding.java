/*
 * Wraps the search_activity layout: an edit field, a back image, a SmartRefreshLayout, a
 * RecyclerView and a RelativeLayout title, all found under a LinearLayout root. inflate builds the
 * view tree and hands it to bind, which checks each id in turn and builds the object only when all
 * five are present, so callers can use the public fields without null checks.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final RelativeLayout title;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rycList, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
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
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_ attributes on the layout root are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if etSearch and ivBack
    // are found but refreshLayout is not, id still holds R.id.refreshLayout, so the message reads
    // "Missing required view with ID: " followed by the package:id/refreshLayout name that
    // getResourceName returns.
    missingId: {
      id = R.id.etSearch;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is cast to EditText at assignment, so a view of another type under this id throws
      // ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchActivityBinding((LinearLayout) rootView, etSearch, ivBack, refreshLayout,
          rycList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
