/*
 * Wraps the home header layout, a LinearLayout root holding one RecyclerView and twelve TextViews,
 * and exposes a typed, final reference to each of them. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root View to bind. Both paths end in bind,
 * which looks up every view by id and throws as soon as one is absent. The object holds no other
 * state, so one instance can be kept and reused for as long as its views exist.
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

import com.ixsanor.android.apps.R;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  /**
   * The View that bind received, kept under its LinearLayout type so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rycHot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tvGame1 through tvGame8 are bound, in order, from the ids tv_game1 through tv_game8.
   */
  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  @NonNull
  public final TextView tvGame4;

  @NonNull
  public final TextView tvGame5;

  @NonNull
  public final TextView tvGame6;

  @NonNull
  public final TextView tvGame7;

  @NonNull
  public final TextView tvGame8;

  @NonNull
  public final TextView tvHotMore;

  @NonNull
  public final TextView tvNewMore;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rycHot,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvGame1,
      @NonNull TextView tvGame2, @NonNull TextView tvGame3, @NonNull TextView tvGame4,
      @NonNull TextView tvGame5, @NonNull TextView tvGame6, @NonNull TextView tvGame7,
      @NonNull TextView tvGame8, @NonNull TextView tvHotMore, @NonNull TextView tvNewMore) {
    this.rootView = rootView;
    this.rycHot = rycHot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
    this.tvGame4 = tvGame4;
    this.tvGame5 = tvGame5;
    this.tvGame6 = tvGame6;
    this.tvGame7 = tvGame7;
    this.tvGame8 = tvGame8;
    this.tvHotMore = tvHotMore;
    this.tvNewMore = tvNewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a given parent still supplies the layout params. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently; when a lookup fails, the labeled block is left with id
    // still naming the missing view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.ryc_hot;
      // Lookups run in field order and stop at the first miss, so if both tv2 and tv_game5 were
      // absent only tv2 would be reported.
      RecyclerView rycHot = ViewBindings.findChildViewById(rootView, id);
      if (rycHot == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_game1;
      TextView tvGame1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame1 == null) {
        break missingId;
      }

      id = R.id.tv_game2;
      TextView tvGame2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2 == null) {
        break missingId;
      }

      id = R.id.tv_game3;
      TextView tvGame3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame3 == null) {
        break missingId;
      }

      id = R.id.tv_game4;
      TextView tvGame4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame4 == null) {
        break missingId;
      }

      id = R.id.tv_game5;
      TextView tvGame5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame5 == null) {
        break missingId;
      }

      id = R.id.tv_game6;
      TextView tvGame6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame6 == null) {
        break missingId;
      }

      id = R.id.tv_game7;
      TextView tvGame7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame7 == null) {
        break missingId;
      }

      id = R.id.tv_game8;
      TextView tvGame8 = ViewBindings.findChildViewById(rootView, id);
      if (tvGame8 == null) {
        break missingId;
      }

      id = R.id.tvHotMore;
      TextView tvHotMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotMore == null) {
        break missingId;
      }

      id = R.id.tvNewMore;
      TextView tvNewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMore == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded; the cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new LayoutHomeHeaderBinding((LinearLayout) rootView, rycHot, tv1, tv2, tvGame1,
          tvGame2, tvGame3, tvGame4, tvGame5, tvGame6, tvGame7, tvGame8, tvHotMore, tvNewMore);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // shows, for example, id/tv_game3 rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
