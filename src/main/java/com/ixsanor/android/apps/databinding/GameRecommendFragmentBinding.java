/*
 * Binds the game_recommend_fragment layout, giving typed access to a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. The inflate overloads create the tree and delegate
 * to bind. bind finds both ids in turn and throws a NullPointerException naming the first one that
 * is missing.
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

import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GameRecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private GameRecommendFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unapplied and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_recommend_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRecommendFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Reached only when mRecyclerView was found, so if both ids are absent the message names
      // mRecyclerView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new GameRecommendFragmentBinding((LinearLayout) rootView, mRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
