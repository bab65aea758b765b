/*
 * Gives typed access to the two text views of the item_coin layout. inflate creates the
 * RelativeLayout root, and bind finds tvCoin and then tvDesc by ID. The first ID that is not found
 * is reported in a NullPointerException.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  private ItemCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoin,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching,
    // when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only once both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemCoinBinding((RelativeLayout) rootView, tvCoin, tvDesc);
    }
    // id still holds the ID whose lookup returned null: R.id.tvCoin if the first lookup failed,
    // otherwise R.id.tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
