/*
 * Binds the dialog_download layout, whose root must be a RelativeLayout. bind requires a single
 * child, btnPlay, of the app's own ProgressButton type. If it is absent, bind throws a
 * NullPointerException naming R.id.btnPlay.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here, so getRoot returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnPlay;

  private DialogDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressButton btnPlay) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlay;
      // The view must be a ProgressButton, or the inferred cast fails with ClassCastException.
      ProgressButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new DialogDownloadBinding((RelativeLayout) rootView, btnPlay);
    }
    // Only R.id.btnPlay can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
