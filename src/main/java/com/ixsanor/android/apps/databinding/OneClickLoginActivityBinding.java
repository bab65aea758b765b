/*
 * Wraps the view tree of the one_click_login_activity layout, whose root is a LinearLayout, and
 * gives typed access to two Buttons, a TitleBar and a TextView in it. The inflate methods build
 * the tree and pass it to bind, which looks up each child by id and throws if any one is absent.
 * As a result, a constructed binding always has all four views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class OneClickLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogins;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private OneClickLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLogins, @NonNull TitleBar title, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLogins = btnLogins;
    this.title = title;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only shapes the layout parameters, and addView attaches
   * the root afterwards when requested. attachToParent set to true with a null parent fails at
   * addView.
   */
  @NonNull
  public static OneClickLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_click_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickLoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order btn_login, btn_logins, title, tvPhoneNum. If btn_logins is absent,
    // id still holds R.id.btn_logins when the block is left, and that is the name put in the
    // exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logins;
      Button btnLogins = ViewBindings.findChildViewById(rootView, id);
      if (btnLogins == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new OneClickLoginActivityBinding((LinearLayout) rootView, btnLogin, btnLogins, title,
          tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
