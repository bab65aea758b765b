/*
 * Gives typed access to the icon, progress button and name text of the item_detail_you_like
 * layout, whose root is a LinearLayout. inflate creates the root and passes it to bind. bind
 * resolves the three children by ID in order and throws a NullPointerException naming the first ID
 * that is not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemDetailYouLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ProgressButton proBtn;

  @NonNull
  public final TextView tvGameName;

  private ItemDetailYouLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull ProgressButton proBtn, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.proBtn = proBtn;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The explicit addView below keeps
    // the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.item_detail_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailYouLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception below. A normal exit from the
    // block cannot happen, because the return ends it.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.proBtn;
      ProgressButton proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new ItemDetailYouLikeBinding((LinearLayout) rootView, ivGameIcon, proBtn, tvGameName);
    }
    // For example, if ivGameIcon is found but proBtn is not, id equals R.id.proBtn, and that name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
