/*
 * Binds the header_no_pwd_bar layout, which exposes a single TitleBar under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which returns the binding or throws when the
 * title id is absent.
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

public final class HeaderNoPwdBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar title;

  private HeaderNoPwdBarBinding(@NonNull LinearLayout rootView, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNoPwdBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNoPwdBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout parameters. Attachment is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_no_pwd_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNoPwdBarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out of this block always means the title id was not found, so
    // the message always names it.
    missingId: {
      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderNoPwdBarBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
