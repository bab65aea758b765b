/*
 * Binds the copy_activity layout. Its only required child is the title bar, which bind finds by
 * R.id.title. If the title bar is absent, bind throws a NullPointerException naming that ID. The
 * root must be a LinearLayout.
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

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class CopyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar title;

  private CopyActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.copy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure here can only report R.id.title.
    missingId: {
      id = R.id.title;
      // The search is limited to this rootView, so the app-wide title ID finds this layout's view.
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CopyActivityBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
