/*
 * Binds the login_activity layout to typed final fields: a LinearLayout root containing a title
 * bar, two text inputs, an image button, a checkbox, a button and eight TextViews. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves all fourteen children by
 * id before it constructs the object, and any missing child aborts with an exception naming that
 * id. The fields are public and final, so callers use them directly but cannot replace them.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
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
 * 登陆
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox ckAgree;

  /**
   * The declared type must match the widget type in the layout; if the layout used a different
   * class here, bind would throw ClassCastException on assignment rather than the missing-view
   * error.
   */
  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final ImageButton imgYan;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvWX;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * has been found.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox ckAgree, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editUsername, @NonNull ImageButton imgYan, @NonNull TitleBar title,
      @NonNull TextView tvDouyin, @NonNull TextView tvForgetPwd, @NonNull TextView tvOne,
      @NonNull TextView tvPolicy, @NonNull TextView tvQQ, @NonNull TextView tvRegister,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvWX) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckAgree = ckAgree;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.imgYan = imgYan;
    this.title = title;
    this.tvDouyin = tvDouyin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvOne = tvOne;
    this.tvPolicy = tvPolicy;
    this.tvQQ = tvQQ;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWX = tvWX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; attaching is
    // done by hand below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Carries the last id tried out of the labeled block, so the failure path can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.edit_username;
      AppCompatEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.img_yan;
      ImageButton imgYan = ViewBindings.findChildViewById(rootView, id);
      if (imgYan == null) {
        break missingId;
      }

      // As with every step, a null result here skips all remaining lookups and jumps to the error
      // path after the block.
      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDouyin;
      TextView tvDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvWX;
      TextView tvWX = ViewBindings.findChildViewById(rootView, id);
      if (tvWX == null) {
        break missingId;
      }

      // All fourteen checks passed; the root cast requires the layout's top element to be a
      // LinearLayout, or it throws ClassCastException.
      return new LoginActivityBinding((LinearLayout) rootView, btnLogin, ckAgree, editPassword,
          editUsername, imgYan, title, tvDouyin, tvForgetPwd, tvOne, tvPolicy, tvQQ, tvRegister,
          tvUserAgreement, tvWX);
    }
    // Example: if tv_register were missing from the layout, id would equal R.id.tv_register here,
    // and the message would end with its resource name in package:id/tv_register form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
