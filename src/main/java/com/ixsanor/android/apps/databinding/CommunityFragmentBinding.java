/*
 * Binds the community_fragment layout to typed fields. inflate builds the tree and can attach it,
 * then bind looks up three children by ID. The first of them, included, is wrapped in its own
 * TopHeaderBinding, so this binding holds a nested binding for that subtree. Any missing child
 * ends binding with a NullPointerException naming its ID, and the root must be a LinearLayout.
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

import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the subtree found under R.id.included, not a view.
   */
  @NonNull
  public final TopHeaderBinding included;

  @NonNull
  public final RecyclerView rcyGames;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommunityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TopHeaderBinding included, @NonNull RecyclerView rcyGames,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.included = included;
    this.rcyGames = rcyGames;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching is done by addView, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // Found as a plain View because it is only handed to TopHeaderBinding.bind, not stored.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before rcyGames and refreshLayout are looked up. An exception thrown inside
      // TopHeaderBinding.bind propagates from this call and skips the missing-ID report below.
      TopHeaderBinding binding_included = TopHeaderBinding.bind(included);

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

      // The cast requires a LinearLayout root; the nested binding is stored instead of the raw
      // included view.
      return new CommunityFragmentBinding((LinearLayout) rootView, binding_included, rcyGames,
          refreshLayout);
    }
    // The name comes from the id the failed step assigned, such as "<package>:id/rcyGames".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
