/*
 * Binds the common_loading_dialog layout to typed fields. inflate builds the tree and can attach
 * it, then bind collects two children by ID. The root itself is used as the third field, so that
 * field needs no lookup. A missing child stops binding with a NullPointerException naming its ID.
 * The root must be a LinearLayout.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;

public final class CommonLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ProgressBar, matching the class of the view under R.id.iv_avatar.
   */
  @NonNull
  public final ProgressBar ivAvatar;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvTitle;

  private CommonLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar ivAvatar,
      @NonNull LinearLayout llLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLoading = llLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to addView so bind receives the
    // root.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ProgressBar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root view itself serves as llLoading, so there is no lookup or null check for it, and
      // id keeps R.id.iv_avatar until the next step.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and llLoading return the same view.
      return new CommonLoadingDialogBinding((LinearLayout) rootView, ivAvatar, llLoading, tvTitle);
    }
    // Only iv_avatar or tv_title can be reported here, since they are the only views bind looks
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
