/*
 * Binds the paly_game_activitys layout, whose only exposed view is its own LinearLayout root,
 * offered both as the root and as container. Unlike bindings that look up child views, bind does
 * no id lookups, so it cannot fail with a missing-view error.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsanor.android.apps.R;

import java.util.Objects;

/**
 * WARNING: This class was auto-generated, and should not be modified.
 */
@SuppressWarnings("all")
public final class PalyGameActivitysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private PalyGameActivitysBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalyGameActivitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalyGameActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paly_game_activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalyGameActivitysBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root itself is the container, so rootView and container are the same object. A root that
    // is not a LinearLayout throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new PalyGameActivitysBinding((LinearLayout) rootView, container);
  }
}
