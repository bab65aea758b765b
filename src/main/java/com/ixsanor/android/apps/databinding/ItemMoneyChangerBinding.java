/*
 * Gives typed access to the views of the item_money_changer layout, which has a RelativeLayout
 * root. The inflate overloads create the view tree and pass it to bind. bind looks up six children
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names its id. Only a fully resolved set of views is ever wrapped in an instance.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemMoneyChangerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnMoneyChanger;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView tvAllnum;

  @NonNull
  public final TextView tvScroe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with views already checked for null.
   */
  private ItemMoneyChangerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressButton btnMoneyChanger, @NonNull ImageView ivGameIcon,
      @NonNull LinearLayout layoutCenter, @NonNull TextView tvAllnum, @NonNull TextView tvScroe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMoneyChanger = btnMoneyChanger;
    this.ivGameIcon = ivGameIcon;
    this.layoutCenter = layoutCenter;
    this.tvAllnum = tvAllnum;
    this.tvScroe = tvScroe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true the view is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_money_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyChangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the error path below reports exactly the view that was
    // missing first.
    missingId: {
      id = R.id.btnMoneyChanger;
      ProgressButton btnMoneyChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnMoneyChanger == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tvAllnum;
      TextView tvAllnum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllnum == null) {
        break missingId;
      }

      id = R.id.tvScroe;
      TextView tvScroe = ViewBindings.findChildViewById(rootView, id);
      if (tvScroe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a RelativeLayout.
      return new ItemMoneyChangerBinding((RelativeLayout) rootView, btnMoneyChanger, ivGameIcon,
          layoutCenter, tvAllnum, tvScroe, tvTitle);
    }
    // For example, a missing tvScroe is reported with a resource name of the form
    // <package>:id/tvScroe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
