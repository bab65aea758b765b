/*
 * Wraps the view tree of the phone_authentication_activity layout, whose root is a LinearLayout,
 * and exposes seven of its children as typed fields: two AppCompatEditTexts, a nested
 * LinearLayout, a TitleBar and three TextViews. The inflate methods create the tree and hand it to
 * bind, which also accepts a tree that already exists. bind builds the object only after every
 * child has been found, so no field of a binding is null.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class PhoneAuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editUsername;

  /**
   * A LinearLayout inside the root, found by id like the other children and separate from the root
   * itself.
   */
  @NonNull
  public final LinearLayout linBind;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * bind is the only caller, and it calls this only after all seven views were found.
   */
  private PhoneAuthenticationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editUsername,
      @NonNull LinearLayout linBind, @NonNull TitleBar title, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCode, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.linBind = linBind;
    this.title = title;
    this.tvBindPhone = tvBindPhone;
    this.tvCode = tvCode;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attaching off, so parent only provides layout parameters; addView
   * then attaches the root if attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static PhoneAuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_authentication_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAuthenticationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either finds its view or leaves the block with id naming the failed one. For
    // example, with both edit fields and lin_bind present but title absent, the exception reports
    // R.id.title, and tv_bind_phone, tv_code and tv_user_phone are never looked up.
    missingId: {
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

      id = R.id.lin_bind;
      LinearLayout linBind = ViewBindings.findChildViewById(rootView, id);
      if (linBind == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new PhoneAuthenticationActivityBinding((LinearLayout) rootView, editPassword,
          editUsername, linBind, title, tvBindPhone, tvCode, tvUserPhone);
    }
    // The int id is turned back into its resource name, so the message names the view that is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
