/*
 * Wraps the view tree of the my_game_activity layout, whose root is a RelativeLayout, and gives
 * typed access to four of its children: a SmartRefreshLayout, a RecyclerView, a TitleBar and a
 * TextView. Both inflate methods end in bind, and bind can also be called on a tree that already
 * exists. bind finds every child before it builds the object, so a binding never holds a null
 * view.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
public final class MyGameActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvZanwu;

  /**
   * Only bind calls this, and only once all four lookups have succeeded.
   */
  private MyGameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rycList,
      @NonNull TitleBar title, @NonNull TextView tvZanwu) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rycList = rycList;
    this.title = title;
    this.tvZanwu = tvZanwu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters, and
   * attaching is done afterwards with addView. When attachToParent is true, parent must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static MyGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_game_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGameActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that child's
    // id. For example, if refreshLayout and rycList are found but title is not, id is R.id.title
    // and the exception names that resource.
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

      id = R.id.tvZanwu;
      TextView tvZanwu = ViewBindings.findChildViewById(rootView, id);
      if (tvZanwu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new MyGameActivityBinding((RelativeLayout) rootView, refreshLayout, rycList, title,
          tvZanwu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
