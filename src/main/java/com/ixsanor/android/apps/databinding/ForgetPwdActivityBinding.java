/*
 * Wraps the forget_pwd_activity layout so callers reach its button, two text inputs, title bar and
 * code label through typed fields instead of repeated id lookups. Either inflate overload creates
 * the view tree and hands it to bind, which resolves every required child or throws. bind can also
 * be called directly on a tree inflated elsewhere. Each instance only holds references into one
 * view tree and never changes after construction.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class ForgetPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRe;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvCode;

  private ForgetPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnRe,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editUsername,
      @NonNull TitleBar title, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnRe = btnRe;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.title = title;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attachment,
    // when asked for, happens through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.forget_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are absent the error names only the
      // first. For example, if both edit_password and tv_code are missing, the message names
      // edit_password.
      id = R.id.btn_re;
      Button btnRe = ViewBindings.findChildViewById(rootView, id);
      if (btnRe == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      AppCompatEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new ForgetPwdActivityBinding((LinearLayout) rootView, btnRe, editPassword,
          editUsername, title, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
