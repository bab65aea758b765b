/*
 * Gives typed access to the views of the item_sign_in layout, whose root is a LinearLayout. The
 * inflate overloads build the view tree and end in bind. bind finds an image and two text views by
 * id, and if any of them is absent it throws an exception naming that id. The layout ids use
 * underscores, while the fields use camelCase names.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgXin;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvSign;

  private ItemSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgXin,
      @NonNull TextView tvDataTime, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.imgXin = imgXin;
    this.tvDataTime = tvDataTime;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the error path reports the first missing view. img_xin is
    // checked first, then tv_data_time, then tv_sign.
    missingId: {
      id = R.id.img_xin;
      ImageView imgXin = ViewBindings.findChildViewById(rootView, id);
      if (imgXin == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSignInBinding((LinearLayout) rootView, imgXin, tvDataTime, tvSign);
    }
    // For example, a missing tv_sign is reported with a name of the form <package>:id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
