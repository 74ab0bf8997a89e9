/*
 * Binds the bottom_xmfbs_dialog layout: two RecyclerViews and a header under a LinearLayout root.
 * bind finds the two lists, then finds the header view and binds it with
 * DialogHeaderLayoutBinding. It stores that nested binding instead of the raw view, so callers
 * reach the header's children through viewHeader. A missing ID among the three makes bind throw
 * with that ID's resource name.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

/**
 * 选择维度排序
 */
public final class BottomXmfbsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortLeft;

  @NonNull
  public final RecyclerView rvSortRight;

  /**
   * A nested binding rather than a View, built from the view found under the ID view_header.
   */
  @NonNull
  public final DialogHeaderLayoutBinding viewHeader;

  private BottomXmfbsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortLeft, @NonNull RecyclerView rvSortRight,
      @NonNull DialogHeaderLayoutBinding viewHeader) {
    this.rootView = rootView;
    this.rvSortLeft = rvSortLeft;
    this.rvSortRight = rvSortRight;
    this.viewHeader = viewHeader;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomXmfbsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomXmfbsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_xmfbs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomXmfbsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_sort_left;
      RecyclerView rvSortLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvSortLeft == null) {
        break missingId;
      }

      id = R.id.rv_sort_right;
      RecyclerView rvSortRight = ViewBindings.findChildViewById(rootView, id);
      if (rvSortRight == null) {
        break missingId;
      }

      id = R.id.view_header;
      // Typed as a plain View: this lookup only checks that the header exists, and the typing of
      // its contents is left to DialogHeaderLayoutBinding.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a non-null view. Whatever it
      // does with the header's own children happens before this binding is built.
      DialogHeaderLayoutBinding binding_viewHeader = DialogHeaderLayoutBinding.bind(viewHeader);

      return new BottomXmfbsDialogBinding((LinearLayout) rootView, rvSortLeft, rvSortRight,
          binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
