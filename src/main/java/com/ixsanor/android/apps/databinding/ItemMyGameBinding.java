/*
 * Gives typed access to the four views of the item_my_game layout, whose root is a RelativeLayout.
 * inflate builds the view tree and hands it to bind. bind finds each child by id and throws an
 * exception naming the first id it cannot find, so a returned instance has every field set.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnPlay;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvLogenTime;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemMyGameBinding(@NonNull RelativeLayout rootView, @NonNull ProgressButton btnPlay,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGame, @NonNull TextView tvLogenTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivGameIcon = ivGameIcon;
    this.tvGame = tvGame;
    this.tvLogenTime = tvLogenTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done separately, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves the failing id for the error
    // message. Later views are not searched.
    missingId: {
      id = R.id.btnPlay;
      ProgressButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvLogenTime;
      TextView tvLogenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogenTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemMyGameBinding((RelativeLayout) rootView, btnPlay, ivGameIcon, tvGame,
          tvLogenTime);
    }
    // For example, a missing tvLogenTime yields a name of the form <package>:id/tvLogenTime in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
