/*
 * Gives typed, direct access to the views of the item_app_h5 layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven children by ID in a fixed
 * order and uses the root itself as layoutItem. The first ID that is not found stops the search
 * and is reported by name in a NullPointerException.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemAppH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnDown;

  @NonNull
  public final ProgressButton btnPlay;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Set to the same object as rootView, so getRoot() and layoutItem refer to one view.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RecyclerView rcyGameType;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final View viewLine;

  private ItemAppH5Binding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnDown,
      @NonNull ProgressButton btnPlay, @NonNull ImageView ivGameIcon,
      @NonNull RelativeLayout layoutItem, @NonNull RecyclerView rcyGameType,
      @NonNull TextView tvGame, @NonNull TextView tvGameStatus, @NonNull TextView tvGameType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnPlay = btnPlay;
    this.ivGameIcon = ivGameIcon;
    this.layoutItem = layoutItem;
    this.rcyGameType = rcyGameType;
    this.tvGame = tvGame;
    this.tvGameStatus = tvGameStatus;
    this.tvGameType = tvGameType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent instead of
    // the layout root. The add is done separately so that bind always receives the inflated root,
    // while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_app_h5, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so null is accepted only together with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppH5Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.btnDown;
      ProgressButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ProgressButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      // No lookup is done for layoutItem. If the layout's root is not a RelativeLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.rcyGameType;
      RecyclerView rcyGameType = ViewBindings.findChildViewById(rootView, id);
      if (rcyGameType == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemAppH5Binding((RelativeLayout) rootView, btnDown, btnPlay, ivGameIcon,
          layoutItem, rcyGameType, tvGame, tvGameStatus, tvGameType, viewLine);
    }
    // For example, if btnDown and btnPlay are found but ivGameIcon is not, id still equals
    // R.id.ivGameIcon, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
