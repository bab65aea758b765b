/*
 * Wraps the view tree of the register_activity layout, whose root is a LinearLayout, and exposes
 * nine children as typed fields: a Button, a CheckBox, three AppCompatEditTexts, a TitleBar and
 * three TextViews. The inflate methods build the tree and hand it to bind, which can also be
 * called on a tree that already exists. bind finds every child by id before creating the object,
 * so a binding never has a null field, and any missing child ends in an exception that names its
 * id.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRe;

  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Only bind calls this, after all nine lookups have returned views.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnRe,
      @NonNull CheckBox ckAgree, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editPwd, @NonNull AppCompatEditText editUsername,
      @NonNull TitleBar title, @NonNull TextView tvPolicy, @NonNull TextView tvTip,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRe = btnRe;
    this.ckAgree = ckAgree;
    this.editPassword = editPassword;
    this.editPwd = editPwd;
    this.editUsername = editUsername;
    this.title = title;
    this.tvPolicy = tvPolicy;
    this.tvTip = tvTip;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters, with attaching turned off, and
   * addView attaches the root afterwards when asked. attachToParent must not be true with a null
   * parent.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked one by one, and the first absent one breaks out with id still holding
    // it. For example, if btn_re, ck_agree and edit_password are present but edit_pwd is not, the
    // exception names R.id.edit_pwd, and the five later ids are never checked.
    missingId: {
      id = R.id.btn_re;
      Button btnRe = ViewBindings.findChildViewById(rootView, id);
      if (btnRe == null) {
        break missingId;
      }

      id = R.id.ck_agree;
      CheckBox ckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckAgree == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      AppCompatEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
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

      // Ids here mix two styles, tvPolicy and tvUserAgreement against tv_tip, but each field name
      // is the id with its underscores dropped, and the lookup always uses the id exactly as
      // written.
      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new RegisterActivityBinding((LinearLayout) rootView, btnRe, ckAgree, editPassword,
          editPwd, editUsername, title, tvPolicy, tvTip, tvUserAgreement);
    }
    // getResourceName turns the int id that failed into its package:type/entry name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
