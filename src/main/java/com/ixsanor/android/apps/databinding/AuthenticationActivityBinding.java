/*
 * Binds the authentication_activity layout to typed fields. inflate builds the tree and can attach
 * it, then bind looks up eight required children by ID in a fixed order. If every lookup succeeds,
 * bind builds the instance through the private constructor. Otherwise it throws a
 * NullPointerException carrying the resource name of the first view that was not found. The root
 * must be a LinearLayout and stays private behind getRoot.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editIdcard;

  @NonNull
  public final AppCompatEditText editRealname;

  @NonNull
  public final ImageView imgClearIdcard;

  @NonNull
  public final ImageView imgClearReal;

  @NonNull
  public final LinearLayout layoutUn;

  /**
   * A TitleBar from the com.hjq.bar library, found under the shared R.id.title.
   */
  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSubmit;

  private AuthenticationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editIdcard, @NonNull AppCompatEditText editRealname,
      @NonNull ImageView imgClearIdcard, @NonNull ImageView imgClearReal,
      @NonNull LinearLayout layoutUn, @NonNull TitleBar title, @NonNull TextView tvRename,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editIdcard = editIdcard;
    this.editRealname = editRealname;
    this.imgClearIdcard = imgClearIdcard;
    this.imgClearReal = imgClearReal;
    this.layoutUn = layoutUn;
    this.title = title;
    this.tvRename = tvRename;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens through addView below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.authentication_activity, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if edit_idcard is found but edit_realname is not, id is left at R.id.edit_realname,
    // that name is reported, and the remaining six views are never looked up.
    missingId: {
      id = R.id.edit_idcard;
      AppCompatEditText editIdcard = ViewBindings.findChildViewById(rootView, id);
      if (editIdcard == null) {
        break missingId;
      }

      id = R.id.edit_realname;
      AppCompatEditText editRealname = ViewBindings.findChildViewById(rootView, id);
      if (editRealname == null) {
        break missingId;
      }

      id = R.id.img_clear_idcard;
      ImageView imgClearIdcard = ViewBindings.findChildViewById(rootView, id);
      if (imgClearIdcard == null) {
        break missingId;
      }

      id = R.id.img_clear_real;
      ImageView imgClearReal = ViewBindings.findChildViewById(rootView, id);
      if (imgClearReal == null) {
        break missingId;
      }

      // Some IDs here are camel case and others use underscores. Each R field must match the
      // layout's android:id exactly, or this file stops compiling.
      id = R.id.layoutUn;
      LinearLayout layoutUn = ViewBindings.findChildViewById(rootView, id);
      if (layoutUn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root of the given view to be a LinearLayout.
      return new AuthenticationActivityBinding((LinearLayout) rootView, editIdcard, editRealname,
          imgClearIdcard, imgClearReal, layoutUn, title, tvRename, tvSubmit);
    }
    // The message carries the full resource name of the ID the failed step assigned, such as
    // "<package>:id/tvRename".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
