/*
 * Binds the game_change_fragment layout, exposing a radio group, eight category radio buttons, a
 * RecyclerView for game items and a SmartRefreshLayout as final public fields. Callers inflate
 * through one of the two inflate methods or pass an existing tree to bind. Both paths end in bind,
 * which looks up the eleven child ids in a fixed order. It then either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Fields never change after
 * construction, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GameChangeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final RadioButton rbtnCard;

  @NonNull
  public final RadioButton rbtnChuanqi;

  @NonNull
  public final RadioButton rbtnGuaji;

  @NonNull
  public final RadioButton rbtnImitate;

  @NonNull
  public final RadioButton rbtnRole;

  @NonNull
  public final RadioButton rbtnRound;

  @NonNull
  public final RadioButton rbtnSong;

  @NonNull
  public final RadioButton rbtnTactics;

  @NonNull
  public final RecyclerView rcyGames;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private GameChangeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupChange, @NonNull RadioButton rbtnCard,
      @NonNull RadioButton rbtnChuanqi, @NonNull RadioButton rbtnGuaji,
      @NonNull RadioButton rbtnImitate, @NonNull RadioButton rbtnRole,
      @NonNull RadioButton rbtnRound, @NonNull RadioButton rbtnSong,
      @NonNull RadioButton rbtnTactics, @NonNull RecyclerView rcyGames,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.groupChange = groupChange;
    this.rbtnCard = rbtnCard;
    this.rbtnChuanqi = rbtnChuanqi;
    this.rbtnGuaji = rbtnGuaji;
    this.rbtnImitate = rbtnImitate;
    this.rbtnRole = rbtnRole;
    this.rbtnRound = rbtnRound;
    this.rbtnSong = rbtnSong;
    this.rbtnTactics = rbtnTactics;
    this.rcyGames = rcyGames;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root's own layout_* attributes are not applied
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent is used only for layout parameters. Any attachment is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.game_change_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameChangeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The chain stops at the first absent id. If both rbtnCard and rcyGames are missing, only
      // rbtnCard is reported, since the lookups never get as far as rcyGames.
      id = R.id.groupChange;
      RadioGroup groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.rbtnCard;
      RadioButton rbtnCard = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCard == null) {
        break missingId;
      }

      id = R.id.rbtnChuanqi;
      RadioButton rbtnChuanqi = ViewBindings.findChildViewById(rootView, id);
      if (rbtnChuanqi == null) {
        break missingId;
      }

      id = R.id.rbtnGuaji;
      RadioButton rbtnGuaji = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGuaji == null) {
        break missingId;
      }

      id = R.id.rbtnImitate;
      RadioButton rbtnImitate = ViewBindings.findChildViewById(rootView, id);
      if (rbtnImitate == null) {
        break missingId;
      }

      id = R.id.rbtnRole;
      RadioButton rbtnRole = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRole == null) {
        break missingId;
      }

      id = R.id.rbtnRound;
      RadioButton rbtnRound = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRound == null) {
        break missingId;
      }

      id = R.id.rbtnSong;
      RadioButton rbtnSong = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSong == null) {
        break missingId;
      }

      id = R.id.rbtnTactics;
      RadioButton rbtnTactics = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTactics == null) {
        break missingId;
      }

      id = R.id.rcyGames;
      RecyclerView rcyGames = ViewBindings.findChildViewById(rootView, id);
      if (rcyGames == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups have succeeded. A root that is not a
      // LinearLayout then throws ClassCastException instead of the missing-view error.
      return new GameChangeFragmentBinding((LinearLayout) rootView, groupChange, rbtnCard,
          rbtnChuanqi, rbtnGuaji, rbtnImitate, rbtnRole, rbtnRound, rbtnSong, rbtnTactics,
          rcyGames, refreshLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, such as one
    // ending in id/rbtnCard, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
