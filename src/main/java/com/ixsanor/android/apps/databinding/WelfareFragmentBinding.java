/*
 * Binds the views of the welfare_fragment layout to typed fields, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up fifteen required children by id and only then calls the private constructor, so a
 * binding exists only when every lookup succeeded. Callers read the public final fields and use
 * getRoot as the view to display.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;

public final class WelfareFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. bind casts the view it
   * is given to LinearLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RelativeLayout ralSignIn;

  @NonNull
  public final RelativeLayout rlayoutCift;

  @NonNull
  public final RelativeLayout rlayoutHeader;

  @NonNull
  public final RelativeLayout rlayoutQuan;

  @NonNull
  public final RelativeLayout rlayoutRename;

  @NonNull
  public final RelativeLayout rlayoutScroe;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsers;

  /**
   * Only bind calls this, after every child was found, so none of the fields is ever null. Each
   * field is assigned once here and never changes.
   */
  private WelfareFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull RelativeLayout ralSignIn, @NonNull RelativeLayout rlayoutCift,
      @NonNull RelativeLayout rlayoutHeader, @NonNull RelativeLayout rlayoutQuan,
      @NonNull RelativeLayout rlayoutRename, @NonNull RelativeLayout rlayoutScroe,
      @NonNull RecyclerView rycList, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvPlatform,
      @NonNull TextView tvUsername, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ralSignIn = ralSignIn;
    this.rlayoutCift = rlayoutCift;
    this.rlayoutHeader = rlayoutHeader;
    this.rlayoutQuan = rlayoutQuan;
    this.rlayoutRename = rlayoutRename;
    this.rlayoutScroe = rlayoutScroe;
    this.rycList = rycList;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvPlatform = tvPlatform;
    this.tvUsername = tvUsername;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params. The view
    // is added by hand only when asked, so the binding's root is always the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.welfare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Checks run in
    // declaration order and stop at the first missing view, so only that one is reported even if
    // several are absent.
    missingId: {
      id = R.id.img_head;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ral_sign_in;
      RelativeLayout ralSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ralSignIn == null) {
        break missingId;
      }

      id = R.id.rlayoutCift;
      RelativeLayout rlayoutCift = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCift == null) {
        break missingId;
      }

      id = R.id.rlayoutHeader;
      RelativeLayout rlayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutHeader == null) {
        break missingId;
      }

      id = R.id.rlayoutQuan;
      RelativeLayout rlayoutQuan = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutQuan == null) {
        break missingId;
      }

      id = R.id.rlayoutRename;
      RelativeLayout rlayoutRename = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutRename == null) {
        break missingId;
      }

      id = R.id.rlayoutScroe;
      RelativeLayout rlayoutScroe = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutScroe == null) {
        break missingId;
      }

      id = R.id.rycList;
      RecyclerView rycList = ViewBindings.findChildViewById(rootView, id);
      if (rycList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      return new WelfareFragmentBinding((LinearLayout) rootView, imgHead, ralSignIn, rlayoutCift,
          rlayoutHeader, rlayoutQuan, rlayoutRename, rlayoutScroe, rycList, tv1, tv2, tv3, tv4,
          tvPlatform, tvUsername, tvUsers);
    }
    // Turns the numeric id into its full resource name, such as package:id/tv_username, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
