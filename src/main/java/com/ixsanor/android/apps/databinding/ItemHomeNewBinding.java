/*
 * Gives typed access to the views of the item_home_new layout. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id and stores it, together with the root,
 * in final fields. Every lookup must succeed, and the first missing id stops binding with an
 * exception that names it. The root must be a LinearLayout and can be reached both through getRoot
 * and as layoutItem.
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

public final class ItemHomeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutGame;

  /**
   * Not looked up by id: it is the root view cast to LinearLayout, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ProgressButton proBtnAPP;

  @NonNull
  public final ProgressButton proBtnH5;

  @NonNull
  public final TextView tvAddtime;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvVisiblity;

  /**
   * Private; only bind calls it, after every view has been found, so no field is ever null.
   */
  private ItemHomeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutGame, @NonNull LinearLayout layoutItem,
      @NonNull ProgressButton proBtnAPP, @NonNull ProgressButton proBtnH5,
      @NonNull TextView tvAddtime, @NonNull TextView tvGame, @NonNull TextView tvGameType,
      @NonNull TextView tvVisiblity) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutGame = layoutGame;
    this.layoutItem = layoutItem;
    this.proBtnAPP = proBtnAPP;
    this.proBtnH5 = proBtnH5;
    this.tvAddtime = tvAddtime;
    this.tvGame = tvGame;
    this.tvGameType = tvGameType;
    this.tvVisiblity = tvVisiblity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so bind always receives the layout's own
    // root. attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Lookups stop at
    // the first missing view.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutGame;
      LinearLayout layoutGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout; ivImage and
      // layoutGame have already been found by then.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.proBtnAPP;
      ProgressButton proBtnAPP = ViewBindings.findChildViewById(rootView, id);
      if (proBtnAPP == null) {
        break missingId;
      }

      id = R.id.proBtnH5;
      ProgressButton proBtnH5 = ViewBindings.findChildViewById(rootView, id);
      if (proBtnH5 == null) {
        break missingId;
      }

      id = R.id.tvAddtime;
      TextView tvAddtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtime == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvVisiblity;
      TextView tvVisiblity = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiblity == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView and layoutItem end up as the same
      // instance.
      return new ItemHomeNewBinding((LinearLayout) rootView, ivImage, layoutGame, layoutItem,
          proBtnAPP, proBtnH5, tvAddtime, tvGame, tvGameType, tvVisiblity);
    }
    // Resolves the failed id to its resource name. For example, a missing tvVisiblity gives a name
    // of the form <package>:id/tvVisiblity in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
