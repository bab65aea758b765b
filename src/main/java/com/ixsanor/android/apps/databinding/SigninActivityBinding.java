/*
 * Holds typed references into the signin_activity layout, two ImageViews, an inner LinearLayout, a
 * RecyclerView, a TitleBar and two TextViews, plus the LinearLayout root returned by getRoot. bind
 * is the single point where these are resolved; both inflate overloads feed their freshly inflated
 * root into it, and it throws rather than returning a partly filled object, so code holding an
 * instance can rely on all seven fields.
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

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class SigninActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWqd;

  @NonNull
  public final ImageView imgYqd;

  /**
   * A LinearLayout nested under the root and distinct from rootView; findChildViewById only
   * searches the root's children, so the root itself can never be returned for this id.
   */
  @NonNull
  public final LinearLayout layoutMoneyChanger;

  @NonNull
  public final RecyclerView rcySign;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSignDays;

  private SigninActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWqd,
      @NonNull ImageView imgYqd, @NonNull LinearLayout layoutMoneyChanger,
      @NonNull RecyclerView rcySign, @NonNull TitleBar title, @NonNull TextView tvCode,
      @NonNull TextView tvSignDays) {
    this.rootView = rootView;
    this.imgWqd = imgWqd;
    this.imgYqd = imgYqd;
    this.layoutMoneyChanger = layoutMoneyChanger;
    this.rcySign = rcySign;
    this.title = title;
    this.tvCode = tvCode;
    this.tvSignDays = tvSignDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the add explicit; with
    // attachToParent false, parent may be null and is used only for layout params.
    View root = inflater.inflate(R.layout.signin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids img_wqd, img_yqd and rcy_sign use underscores while their fields are camel case; a
      // view missing from this layout surfaces here at runtime as the NullPointerException below.
      id = R.id.img_wqd;
      ImageView imgWqd = ViewBindings.findChildViewById(rootView, id);
      if (imgWqd == null) {
        break missingId;
      }

      id = R.id.img_yqd;
      ImageView imgYqd = ViewBindings.findChildViewById(rootView, id);
      if (imgYqd == null) {
        break missingId;
      }

      id = R.id.layoutMoneyChanger;
      LinearLayout layoutMoneyChanger = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneyChanger == null) {
        break missingId;
      }

      id = R.id.rcy_sign;
      RecyclerView rcySign = ViewBindings.findChildViewById(rootView, id);
      if (rcySign == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      return new SigninActivityBinding((LinearLayout) rootView, imgWqd, imgYqd, layoutMoneyChanger,
          rcySign, title, tvCode, tvSignDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
