/*
 * Binds the top_header layout: a search field, three ImageViews, a RadioGroup, five RadioButtons
 * and two layout containers, twelve views in all, under a LinearLayout root. inflate produces the
 * tree and bind resolves every id before the private constructor runs, so a returned object never
 * has a null field. The RadioButtons are looked up from rootView directly, each by its own id, and
 * nothing here ties them to groupChange beyond what the layout itself declares.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;

public final class TopHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSao;

  @NonNull
  public final LinearLayout layoutSgin;

  @NonNull
  public final RadioButton rbtnAPP;

  @NonNull
  public final RadioButton rbtnH5;

  @NonNull
  public final RadioButton rbtnHot;

  @NonNull
  public final RadioButton rbtnNew;

  @NonNull
  public final RadioButton rbtnRecommend;

  @NonNull
  public final RelativeLayout rlayoutChange;

  /**
   * Twelve view parameters plus the root; the order must match the call at the end of bind, since
   * several share a type and a swap would still compile.
   */
  private TopHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RadioGroup groupChange, @NonNull ImageView ivDownload, @NonNull ImageView ivMsg,
      @NonNull ImageView ivSao, @NonNull LinearLayout layoutSgin, @NonNull RadioButton rbtnAPP,
      @NonNull RadioButton rbtnH5, @NonNull RadioButton rbtnHot, @NonNull RadioButton rbtnNew,
      @NonNull RadioButton rbtnRecommend, @NonNull RelativeLayout rlayoutChange) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupChange = groupChange;
    this.ivDownload = ivDownload;
    this.ivMsg = ivMsg;
    this.ivSao = ivSao;
    this.layoutSgin = layoutSgin;
    this.rbtnAPP = rbtnAPP;
    this.rbtnH5 = rbtnH5;
    this.rbtnHot = rbtnHot;
    this.rbtnNew = rbtnNew;
    this.rbtnRecommend = rbtnRecommend;
    this.rlayoutChange = rlayoutChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller then has to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve checks in field order; the block exits at the first null, so a layout missing both
    // ivMsg and rbtnHot reports only ivMsg, whose check comes earlier.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupChange;
      RadioGroup groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivSao;
      ImageView ivSao = ViewBindings.findChildViewById(rootView, id);
      if (ivSao == null) {
        break missingId;
      }

      id = R.id.layoutSgin;
      LinearLayout layoutSgin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSgin == null) {
        break missingId;
      }

      id = R.id.rbtnAPP;
      // Each RadioButton is typed at assignment; if the view under rbtnAPP were a plain TextView,
      // the assignment would throw ClassCastException instead of reaching the null check.
      RadioButton rbtnAPP = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAPP == null) {
        break missingId;
      }

      id = R.id.rbtnH5;
      RadioButton rbtnH5 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnH5 == null) {
        break missingId;
      }

      id = R.id.rbtnHot;
      RadioButton rbtnHot = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHot == null) {
        break missingId;
      }

      id = R.id.rbtnNew;
      RadioButton rbtnNew = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNew == null) {
        break missingId;
      }

      id = R.id.rbtnRecommend;
      RadioButton rbtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecommend == null) {
        break missingId;
      }

      id = R.id.rlayoutChange;
      RelativeLayout rlayoutChange = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutChange == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast requires the
      // inflated layout's top view to be a LinearLayout.
      return new TopHeaderBinding((LinearLayout) rootView, etSearch, groupChange, ivDownload, ivMsg,
          ivSao, layoutSgin, rbtnAPP, rbtnH5, rbtnHot, rbtnNew, rbtnRecommend, rlayoutChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
