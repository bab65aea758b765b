/*
 * Gives typed references to the six named children of the item_cift layout, whose root must be a
 * RelativeLayout. inflate produces the root and passes it to bind. bind resolves each child by ID
 * in a fixed order and fails on the first one that is absent. The missing view is reported by its
 * resource name.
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

public final class ItemCiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnPlay;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * A child found by its own ID, unlike the root, which is held separately in rootView.
   */
  @NonNull
  public final RelativeLayout rlayoutCennter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvTitle;

  private ItemCiftBinding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnPlay,
      @NonNull ImageView ivGameIcon, @NonNull RelativeLayout rlayoutCennter,
      @NonNull TextView tvDesc, @NonNull TextView tvGame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivGameIcon = ivGameIcon;
    this.rlayoutCennter = rlayoutCennter;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so the value
    // returned by inflate is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_cift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiftBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the exception. The
    // value of id at that point tells which lookup failed.
    missingId: {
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

      id = R.id.rlayoutCennter;
      RelativeLayout rlayoutCennter = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCennter == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ItemCiftBinding((RelativeLayout) rootView, btnPlay, ivGameIcon, rlayoutCennter,
          tvDesc, tvGame, tvTitle);
    }
    // For example, if tvDesc is absent, the lookups for btnPlay, ivGameIcon and rlayoutCennter
    // have already succeeded, and id equals R.id.tvDesc when it is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
