/*
 * Wraps the view tree of the my_integral_activity layout, whose root is a LinearLayout, and
 * exposes nine of its children as typed fields: a RecyclerView, a TitleBar, six TextViews and one
 * plain View. Both inflate methods build the tree and hand it to bind, and bind can also be used
 * on its own with a tree that already exists. A binding is built only after every child has been
 * found, so none of its fields is ever null.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class MyIntegralActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rycScore;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMoneyChangeer;

  @NonNull
  public final TextView tvScoreInit;

  /**
   * Held only as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private MyIntegralActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rycScore, @NonNull TitleBar title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMoneyChangeer, @NonNull TextView tvScoreInit, @NonNull View view1) {
    this.rootView = rootView;
    this.rycScore = rycScore;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMoneyChangeer = tvMoneyChangeer;
    this.tvScoreInit = tvScoreInit;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIntegralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters, with attaching turned off, and
   * addView attaches the root afterwards if asked. When attachToParent is true, parent must not be
   * null.
   */
  @NonNull
  public static MyIntegralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_integral_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIntegralActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine ids are checked one after another, and the first one that is absent ends the block
    // with id still set to it. For example, if the first four are found but R.id.tv3 is not, the
    // exception names tv3, and tv4 and the later ids are never looked up.
    missingId: {
      id = R.id.rycScore;
      RecyclerView rycScore = ViewBindings.findChildViewById(rootView, id);
      if (rycScore == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is tv_1 but the field is tv1, and the same holds for tv_2; tv3 and tv4 have no
      // underscore in their ids.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvMoneyChangeer;
      TextView tvMoneyChangeer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyChangeer == null) {
        break missingId;
      }

      id = R.id.tvScoreInit;
      TextView tvScoreInit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MyIntegralActivityBinding((LinearLayout) rootView, rycScore, title, tv1, tv2, tv3,
          tv4, tvMoneyChangeer, tvScoreInit, view1);
    }
    // getResourceName turns the failing int id back into its package:type/entry name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
