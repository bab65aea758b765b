/*
 * Gives typed access to the views of the layout_game_detail_msg layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind collects an icon, two
 * RecyclerViews and five text views by id and fails on the first id it cannot find. The instance
 * only holds references. bind attaches no adapter or layout manager to the RecyclerViews, so
 * callers must set them up before the lists show anything.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;

public final class LayoutGameDetailMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Returned exactly as found in the layout; binding sets nothing on it.
   */
  @NonNull
  public final RecyclerView rcyImage;

  @NonNull
  public final RecyclerView rcyLike;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameMsg;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvWelfare;

  /**
   * Private; bind is the only caller and calls it only after all eight children have been found.
   */
  private LayoutGameDetailMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull RecyclerView rcyImage, @NonNull RecyclerView rcyLike, @NonNull TextView tvGame,
      @NonNull TextView tvGameMsg, @NonNull TextView tvRebate, @NonNull TextView tvScale,
      @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.rcyImage = rcyImage;
    this.rcyLike = rcyLike;
    this.tvGame = tvGame;
    this.tvGameMsg = tvGameMsg;
    this.tvRebate = tvRebate;
    this.tvScale = tvScale;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the bound root is the layout's own root. When attachToParent
    // is true it is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_detail_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message. Once
    // a view is missing, the later ones, such as the RecyclerViews after ivGameIcon, are not
    // searched.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.rcyImage;
      RecyclerView rcyImage = ViewBindings.findChildViewById(rootView, id);
      if (rcyImage == null) {
        break missingId;
      }

      id = R.id.rcyLike;
      RecyclerView rcyLike = ViewBindings.findChildViewById(rootView, id);
      if (rcyLike == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGameMsg;
      TextView tvGameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMsg == null) {
        break missingId;
      }

      id = R.id.tvRebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tvScale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tvWelfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutGameDetailMsgBinding((LinearLayout) rootView, ivGameIcon, rcyImage, rcyLike,
          tvGame, tvGameMsg, tvRebate, tvScale, tvWelfare);
    }
    // For example, a missing rcyLike yields a name of the form <package>:id/rcyLike, and the next
    // line throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
