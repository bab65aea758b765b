/*
 * Binds the downloaded_activity layout. bind looks up rycDownloaded and then title by ID, and
 * wraps both with the LinearLayout root. If either is absent, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;

public final class DownloadedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rycDownloaded;

  @NonNull
  public final TitleBar title;

  private DownloadedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rycDownloaded, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.rycDownloaded = rycDownloaded;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; addView handles attaching, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.downloaded_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedActivityBinding bind(@NonNull View rootView) {
    int id;
    // rycDownloaded is checked first, so if both views are missing only R.id.rycDownloaded is
    // reported.
    missingId: {
      id = R.id.rycDownloaded;
      RecyclerView rycDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (rycDownloaded == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is shared with other layouts, but the search is limited to this rootView.
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DownloadedActivityBinding((LinearLayout) rootView, rycDownloaded, title);
    }
    // The resource name comes from the id the failed step assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
