/*
 * Gives typed access to the item_download_old layout: a RelativeLayout root holding the btnStar
 * progress button, an icon and a title text. inflate hands the created root to bind. bind resolves
 * the three children in order and throws on the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemDownloadOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnStar;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGame;

  private ItemDownloadOldBinding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnStar,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGame) {
    this.rootView = rootView;
    this.btnStar = btnStar;
    this.ivGameIcon = ivGameIcon;
    this.tvGame = tvGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means inflate always
    // returns the item's root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_download_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadOldBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break here leaves the ID of the missing view for the
    // error message.
    missingId: {
      id = R.id.btnStar;
      ProgressButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      // This cast runs only once btnStar, ivGameIcon and tvGame have all been found.
      return new ItemDownloadOldBinding((RelativeLayout) rootView, btnStar, ivGameIcon, tvGame);
    }
    // For example, if tvGame is the only missing view, the first two lookups succeed and this
    // names R.id.tvGame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
