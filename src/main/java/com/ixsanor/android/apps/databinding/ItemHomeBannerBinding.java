/*
 * Gives typed access to the six named children of the item_home_banner layout, whose root is a
 * RelativeLayout. inflate creates the root and forwards it to bind. bind resolves btnDown,
 * btnStar, ivPic, tvFirst, tvGameMsg and tvGameName in that order, and a NullPointerException
 * names the first one not found.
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

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnDown;

  @NonNull
  public final ProgressButton btnStar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGameMsg;

  @NonNull
  public final TextView tvGameName;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnDown,
      @NonNull ProgressButton btnStar, @NonNull ImageView ivPic, @NonNull TextView tvFirst,
      @NonNull TextView tvGameMsg, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnStar = btnStar;
    this.ivPic = ivPic;
    this.tvFirst = tvFirst;
    this.tvGameMsg = tvGameMsg;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the banner root. Any requested attach is done
    // separately below.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reaches the error below, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.btnDown;
      ProgressButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ProgressButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvGameMsg;
      TextView tvGameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMsg == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new ItemHomeBannerBinding((RelativeLayout) rootView, btnDown, btnStar, ivPic, tvFirst,
          tvGameMsg, tvGameName);
    }
    // For example, if only tvGameMsg is absent, the first four lookups pass, id equals
    // R.id.tvGameMsg, and that resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
