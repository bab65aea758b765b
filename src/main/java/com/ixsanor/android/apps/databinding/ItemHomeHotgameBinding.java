/*
 * Gives typed access to the views of the item_home_hotgame layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and end in bind. Callers
 * can also pass an already inflated view straight to bind. bind resolves each required child by
 * id, and if one cannot be found it throws an exception that names the first missing id. A
 * returned instance therefore has every field set. The root is a LinearLayout that getRoot returns
 * and that is also stored as layoutItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemHomeHotgameBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPictt;

  /**
   * Same object as the root: bind fills it by casting the root view, not by an id lookup, so no
   * child id is needed for it.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout llIntegrals;

  @NonNull
  public final ProgressButton proBtn;

  @NonNull
  public final ProgressButton proBtnH5;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameType1;

  @NonNull
  public final TextView tvGameType2;

  @NonNull
  public final TextView tvGameType3;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemHomeHotgameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHot,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivPictt, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout llIntegrals, @NonNull ProgressButton proBtn,
      @NonNull ProgressButton proBtnH5, @NonNull TextView tvDesc, @NonNull TextView tvGame,
      @NonNull TextView tvGameType1, @NonNull TextView tvGameType2, @NonNull TextView tvGameType3) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.ivGameIcon = ivGameIcon;
    this.ivPictt = ivPictt;
    this.layoutItem = layoutItem;
    this.llIntegrals = llIntegrals;
    this.proBtn = proBtn;
    this.proBtnH5 = proBtnH5;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
    this.tvGameType1 = tvGameType1;
    this.tvGameType2 = tvGameType2;
    this.tvGameType3 = tvGameType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotgameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout gets no layout parameters from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout parameters. Attaching
    // happens on the next lines, which keeps the bound root equal to the layout's own root rather
    // than the parent. attachToParent true needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_home_hotgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break from this block therefore leaves id
    // holding the first missing view's id. Views are checked in the order written, and once one is
    // missing the later ones are not searched.
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivPictt;
      ImageView ivPictt = ViewBindings.findChildViewById(rootView, id);
      if (ivPictt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout;
      // this happens after the first three lookups have already passed.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.ll_integrals;
      LinearLayout llIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (llIntegrals == null) {
        break missingId;
      }

      id = R.id.proBtn;
      ProgressButton proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.proBtnH5;
      ProgressButton proBtnH5 = ViewBindings.findChildViewById(rootView, id);
      if (proBtnH5 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGameType1;
      TextView tvGameType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType1 == null) {
        break missingId;
      }

      id = R.id.tvGameType2;
      TextView tvGameType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType2 == null) {
        break missingId;
      }

      id = R.id.tvGameType3;
      TextView tvGameType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView is cast again for the private root
      // field, so getRoot() and layoutItem return the same object.
      return new ItemHomeHotgameBinding((LinearLayout) rootView, imgHot, ivGameIcon, ivPictt,
          layoutItem, llIntegrals, proBtn, proBtnH5, tvDesc, tvGame, tvGameType1, tvGameType2,
          tvGameType3);
    }
    // Turns the numeric id into its full resource name. For example, a missing img_hot gives a
    // name of the form <package>:id/img_hot, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException instead of a null result, so callers
    // never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
