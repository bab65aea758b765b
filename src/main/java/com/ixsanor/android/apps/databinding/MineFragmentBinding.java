/*
 * Gives typed, final references to the twenty views of the mine_fragment layout: four ImageViews,
 * two nested LinearLayouts, a RecyclerView and thirteen TextViews, all under a LinearLayout root.
 * inflate creates the tree from R.layout.mine_fragment and always passes its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind resolves each id in a fixed
 * order and either returns a complete binding or throws. A returned instance therefore never has a
 * null field. The binding holds only these references and adds no behaviour of its own.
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

import com.ixsanor.android.apps.R;

/**
 * 我的
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * The outer LinearLayout that bind received and getRoot returns; it is distinct from the two
   * nested LinearLayout fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTz;

  @NonNull
  public final ImageView imgXz;

  /**
   * llIntegral and llPlatform are containers inside the root, found by their own ids, not by
   * position.
   */
  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDonwload;

  @NonNull
  public final TextView tvJuan;

  @NonNull
  public final TextView tvKefu;

  /**
   * tvKefu and tvKefu1, like tvRealName and tvRealnames, come from separate ids (tv_kefu and
   * tv_kefu1, tv_real_name and tv_realnames); mixing them up in a change would bind the wrong
   * widget without raising any error.
   */
  @NonNull
  public final TextView tvKefu1;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyGame;

  @NonNull
  public final TextView tvPhoneAuthentication;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealnames;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsers;

  /**
   * Private, so only bind creates instances, and only after all twenty lookups have returned
   * non-null views.
   */
  private MineFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imgSetting, @NonNull ImageView imgTz, @NonNull ImageView imgXz,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llPlatform,
      @NonNull RecyclerView rycList, @NonNull TextView tvCoin, @NonNull TextView tvDonwload,
      @NonNull TextView tvJuan, @NonNull TextView tvKefu, @NonNull TextView tvKefu1,
      @NonNull TextView tvMobile, @NonNull TextView tvMyGame,
      @NonNull TextView tvPhoneAuthentication, @NonNull TextView tvRealName,
      @NonNull TextView tvRealnames, @NonNull TextView tvScore, @NonNull TextView tvUsername,
      @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgSetting = imgSetting;
    this.imgTz = imgTz;
    this.imgXz = imgXz;
    this.llIntegral = llIntegral;
    this.llPlatform = llPlatform;
    this.rycList = rycList;
    this.tvCoin = tvCoin;
    this.tvDonwload = tvDonwload;
    this.tvJuan = tvJuan;
    this.tvKefu = tvKefu;
    this.tvKefu1 = tvKefu1;
    this.tvMobile = tvMobile;
    this.tvMyGame = tvMyGame;
    this.tvPhoneAuthentication = tvPhoneAuthentication;
    this.tvRealName = tvRealName;
    this.tvRealnames = tvRealnames;
    this.tvScore = tvScore;
    this.tvUsername = tvUsername;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Meets the ViewBinding contract by returning the outermost view, not any of the nested
    // LinearLayouts.
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root instead of the
    // parent; attaching happens by hand below and needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was not found
    // as control leaves the labeled block.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_tz;
      ImageView imgTz = ViewBindings.findChildViewById(rootView, id);
      if (imgTz == null) {
        break missingId;
      }

      id = R.id.img_xz;
      ImageView imgXz = ViewBindings.findChildViewById(rootView, id);
      if (imgXz == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      // findChildViewById returns the view cast to the variable's declared type, so if ll_integral
      // were changed to another widget type in the layout, this line would throw
      // ClassCastException instead of the missing-view error.
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.rycList;
      // Lookups continue strictly in field order; each null result breaks out at once, and the
      // later ids are never checked.
      RecyclerView rycList = ViewBindings.findChildViewById(rootView, id);
      if (rycList == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDonwload;
      TextView tvDonwload = ViewBindings.findChildViewById(rootView, id);
      if (tvDonwload == null) {
        break missingId;
      }

      id = R.id.tv_juan;
      TextView tvJuan = ViewBindings.findChildViewById(rootView, id);
      if (tvJuan == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_kefu1;
      TextView tvKefu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu1 == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_my_game;
      TextView tvMyGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGame == null) {
        break missingId;
      }

      id = R.id.tv_phone_authentication;
      TextView tvPhoneAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_realnames;
      TextView tvRealnames = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnames == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast requires the layout's top element to be a
      // LinearLayout.
      return new MineFragmentBinding((LinearLayout) rootView, imgHead, imgSetting, imgTz, imgXz,
          llIntegral, llPlatform, rycList, tvCoin, tvDonwload, tvJuan, tvKefu, tvKefu1, tvMobile,
          tvMyGame, tvPhoneAuthentication, tvRealName, tvRealnames, tvScore, tvUsername, tvUsers);
    }
    // Example: with img_head through tvMobile present but tv_my_game absent, id equals
    // R.id.tv_my_game here, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
