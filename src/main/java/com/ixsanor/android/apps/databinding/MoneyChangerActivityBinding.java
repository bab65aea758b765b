/*
 * Binds the money_changer_activity layout to typed final fields: a LinearLayout root with a title
 * bar, a RadioGroup, four RadioButtons, a SmartRefreshLayout, a RecyclerView and a TextView.
 * inflate builds the tree and always sends it through bind. bind resolves the nine children by id
 * in field order and throws on the first one that is missing, so a returned binding has every
 * field set.
 */
package com.ixsanor.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ixsanor.android.apps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MoneyChangerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup and the four RadioButtons are bound separately; whether the buttons sit inside
   * the group depends on the layout, not on this class.
   */
  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final RadioButton rbtnAll;

  @NonNull
  public final RadioButton rbtnQuan;

  @NonNull
  public final RadioButton rbtnShiwu;

  @NonNull
  public final RadioButton rbtnXuni;

  /**
   * refreshLayout and rycList are separate fields even if one contains the other in the layout,
   * because each lookup searches the whole tree below the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rycList;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvKind;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MoneyChangerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupChange, @NonNull RadioButton rbtnAll, @NonNull RadioButton rbtnQuan,
      @NonNull RadioButton rbtnShiwu, @NonNull RadioButton rbtnXuni,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rycList,
      @NonNull TitleBar title, @NonNull TextView tvKind) {
    this.rootView = rootView;
    this.groupChange = groupChange;
    this.rbtnAll = rbtnAll;
    this.rbtnQuan = rbtnQuan;
    this.rbtnShiwu = rbtnShiwu;
    this.rbtnXuni = rbtnXuni;
    this.refreshLayout = refreshLayout;
    this.rycList = rycList;
    this.title = title;
    this.tvKind = tvKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyChangerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyChangerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root itself is returned; if attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.money_changer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyChangerActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.groupChange;
      RadioGroup groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.rbtnAll;
      RadioButton rbtnAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAll == null) {
        break missingId;
      }

      id = R.id.rbtnQuan;
      RadioButton rbtnQuan = ViewBindings.findChildViewById(rootView, id);
      if (rbtnQuan == null) {
        break missingId;
      }

      id = R.id.rbtnShiwu;
      RadioButton rbtnShiwu = ViewBindings.findChildViewById(rootView, id);
      if (rbtnShiwu == null) {
        break missingId;
      }

      id = R.id.rbtnXuni;
      RadioButton rbtnXuni = ViewBindings.findChildViewById(rootView, id);
      if (rbtnXuni == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rycList;
      RecyclerView rycList = ViewBindings.findChildViewById(rootView, id);
      if (rycList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvKind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new MoneyChangerActivityBinding((LinearLayout) rootView, groupChange, rbtnAll,
          rbtnQuan, rbtnShiwu, rbtnXuni, refreshLayout, rycList, title, tvKind);
    }
    // Example: if rbtnShiwu were missing, id would be R.id.rbtnShiwu, and the message would end
    // with its package:id/rbtnShiwu resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
