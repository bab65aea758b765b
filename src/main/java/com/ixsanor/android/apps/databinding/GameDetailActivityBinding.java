/*
 * Binds the game_detail_activity layout, whose root is a RelativeLayout. It gives typed access to
 * an app bar, two image views, a VideoView, a WebView, a ProgressButton, a RecyclerView, a title
 * bar and two text labels. The inflate overloads build the tree from the layout resource and pass
 * it to bind. bind resolves the ten ids in declaration order and either returns a fully populated
 * binding or throws naming the first absent id. No state is shared between instances; each one
 * just keeps references into the tree it was bound to.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class GameDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final VideoView mVideo;

  @NonNull
  public final WebView mWebView;

  /**
   * Typed as the app's own ProgressButton, so the view with this id must be that class or a
   * subclass. Otherwise, assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final ProgressButton proBtnDownLoad;

  @NonNull
  public final RecyclerView rycGardType;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameMsg;

  private GameDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView ivGameIcon, @NonNull ImageView ivPic,
      @NonNull VideoView mVideo, @NonNull WebView mWebView,
      @NonNull ProgressButton proBtnDownLoad, @NonNull RecyclerView rycGardType,
      @NonNull TitleBar title, @NonNull TextView tvGame, @NonNull TextView tvGameMsg) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.ivGameIcon = ivGameIcon;
    this.ivPic = ivPic;
    this.mVideo = mVideo;
    this.mWebView = mWebView;
    this.proBtnDownLoad = proBtnDownLoad;
    this.rycGardType = rycGardType;
    this.title = title;
    this.tvGame = tvGame;
    this.tvGameMsg = tvGameMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. When attachToParent is true, addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id. If both mVideo and tvGameMsg
      // are missing, the message names mVideo.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.mVideo;
      VideoView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.proBtnDownLoad;
      ProgressButton proBtnDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (proBtnDownLoad == null) {
        break missingId;
      }

      id = R.id.rycGardType;
      RecyclerView rycGardType = ViewBindings.findChildViewById(rootView, id);
      if (rycGardType == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGameMsg;
      TextView tvGameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMsg == null) {
        break missingId;
      }

      // Reached only when all ten views were found. A root that is not a RelativeLayout then fails
      // the cast with ClassCastException.
      return new GameDetailActivityBinding((RelativeLayout) rootView, appbarlayout, ivGameIcon,
          ivPic, mVideo, mWebView, proBtnDownLoad, rycGardType, title, tvGame, tvGameMsg);
    }
    // The message carries the full resource name of the first missing id, such as one ending in
    // id/mVideo, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
