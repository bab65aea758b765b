/*
 * Binds the setting_login_pwd_activity layout, exposing a Button, two AppCompatEditText fields and
 * a TitleBar below a LinearLayout root. Inflation and binding share one path: inflate creates the
 * tree, optionally adds it to the parent, and calls bind, which either returns an instance with
 * every view set or throws naming the first missing id.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class SettingLoginPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under layout id btn_re; the Java field drops the underscore.
   */
  @NonNull
  public final Button btnRe;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final TitleBar title;

  private SettingLoginPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnRe,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editUsername,
      @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnRe = btnRe;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_login_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLoginPwdActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for reporting: if both btn_re and edit_password were missing, the exception
    // names btn_re because the block is left at the first miss.
    missingId: {
      id = R.id.btn_re;
      Button btnRe = ViewBindings.findChildViewById(rootView, id);
      if (btnRe == null) {
        break missingId;
      }

      id = R.id.edit_password;
      // The two edit fields use ids edit_password and edit_username, and each must be an
      // AppCompatEditText or the assignment throws ClassCastException.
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

      return new SettingLoginPwdActivityBinding((LinearLayout) rootView, btnRe, editPassword,
          editUsername, title);
    }
    // getResourceName turns the int id into a package:id/name string, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
