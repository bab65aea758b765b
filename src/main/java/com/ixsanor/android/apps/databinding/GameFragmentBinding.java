/*
 * Binds the game_fragment layout, exposing a NoScrollViewPager and the included top header as its
 * own TopHeaderBinding. bind first finds the pager, then the include's root view. Only after both
 * are present does it hand that view to TopHeaderBinding.bind, so the nested binding is built from
 * the same tree.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.NoScrollViewPager;

public final class GameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager gamePager;

  /**
   * Held as a nested binding rather than a plain View. It is built by TopHeaderBinding.bind from
   * the include's root.
   */
  @NonNull
  public final TopHeaderBinding included;

  private GameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager gamePager, @NonNull TopHeaderBinding included) {
    this.rootView = rootView;
    this.gamePager = gamePager;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gamePager;
      NoScrollViewPager gamePager = ViewBindings.findChildViewById(rootView, id);
      if (gamePager == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only its subtree is needed here. Its concrete type is
      // left to TopHeaderBinding.bind.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Called outside the missing-id checks, so anything this nested bind throws reaches the
      // caller unchanged. Such an error carries no message from this layout.
      TopHeaderBinding binding_included = TopHeaderBinding.bind(included);

      return new GameFragmentBinding((LinearLayout) rootView, gamePager, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
