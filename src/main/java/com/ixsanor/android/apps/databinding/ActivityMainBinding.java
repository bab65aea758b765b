/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree and can attach it
 * to a parent, then hands the root to bind. bind looks up twelve required child views by ID and
 * passes them to the private constructor. If any lookup returns null, the chain stops and a
 * NullPointerException names the missing resource, so an instance exists only when every view was
 * found. All fields are final and set once, and the root must be a LinearLayout because bind casts
 * it.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same view object that was given to bind; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout relCommunity;

  @NonNull
  public final RelativeLayout relGame;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final RelativeLayout relMine;

  @NonNull
  public final RelativeLayout relWelfare;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomGroup,
      @NonNull TextView contact, @NonNull RelativeLayout relCommunity,
      @NonNull RelativeLayout relGame, @NonNull RelativeLayout relHome,
      @NonNull RelativeLayout relMine, @NonNull RelativeLayout relWelfare,
      @NonNull TextView tvCommunity, @NonNull TextView tvGame, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.contact = contact;
    this.relCommunity = relCommunity;
    this.relGame = relGame;
    this.relHome = relHome;
    this.relMine = relMine;
    this.relWelfare = relWelfare;
    this.tvCommunity = tvCommunity;
    this.tvGame = tvGame;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent supplies the root's layout
    // params without the tree being attached yet. Calling inflate with attach true would return
    // the parent instead, and bind below needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step assigns id before it searches, so after a break id names exactly the view that was
    // not found.
    int id;
    // Any break jumps past the return to the exception below, so reaching the return means all
    // twelve lookups succeeded. Lookups run in the listed order, so if several views are missing
    // only the first is reported; for example, bottom_group is reported before contact.
    missingId: {
      id = R.id.bottom_group;
      // findChildViewById returns null instead of throwing when no view under rootView has the ID.
      // Its result type is inferred from the variable, so a view of another class under this ID
      // fails with ClassCastException.
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.rel_community;
      RelativeLayout relCommunity = ViewBindings.findChildViewById(rootView, id);
      if (relCommunity == null) {
        break missingId;
      }

      id = R.id.rel_game;
      RelativeLayout relGame = ViewBindings.findChildViewById(rootView, id);
      if (relGame == null) {
        break missingId;
      }

      id = R.id.rel_home;
      RelativeLayout relHome = ViewBindings.findChildViewById(rootView, id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.rel_mine;
      RelativeLayout relMine = ViewBindings.findChildViewById(rootView, id);
      if (relMine == null) {
        break missingId;
      }

      id = R.id.rel_welfare;
      RelativeLayout relWelfare = ViewBindings.findChildViewById(rootView, id);
      if (relWelfare == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a root that is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomGroup, contact, relCommunity,
          relGame, relHome, relMine, relWelfare, tvCommunity, tvGame, tvHome, tvMine, viewPager);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing contact view
    // yields a message ending in ":id/contact" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
