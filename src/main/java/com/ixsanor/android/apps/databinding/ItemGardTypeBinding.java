/*
 * Wraps the item_gard_type layout, whose root is the text view itself. bind therefore does no
 * child lookups and stores the same object as both rootView and tvGameType.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsanor.android.apps.R;

public final class ItemGardTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGameType;

  private ItemGardTypeBinding(@NonNull TextView rootView, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gard_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardTypeBinding bind(@NonNull View rootView) {
    // Without any lookup there is no missing-ID error, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvGameType and the root are one object, so changes made through either field show through
    // getRoot().
    TextView tvGameType = (TextView) rootView;

    return new ItemGardTypeBinding((TextView) rootView, tvGameType);
  }
}
