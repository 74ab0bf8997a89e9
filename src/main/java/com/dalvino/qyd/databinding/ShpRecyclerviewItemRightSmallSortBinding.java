/*
 * Gives typed references to the two child views of the shp_recyclerview_item_right_small_sort row.
 * inflate builds the row and passes its root to bind. bind looks up the divider and then the text
 * view, and either wraps the RelativeLayout root or throws NullPointerException naming whichever
 * of the two it could not find first.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ShpRecyclerviewItemRightSmallSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvShpRightSmall;

  private ShpRecyclerviewItemRightSmallSortBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView tvShpRightSmall) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvShpRightSmall = tvShpRightSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShpRecyclerviewItemRightSmallSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShpRecyclerviewItemRightSmallSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters without adding it. A
    // true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.shp_recyclerview_item_right_small_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShpRecyclerviewItemRightSmallSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The divider is checked first, so if both views are missing the message names divider rather
    // than tv_shp_right_small.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_shp_right_small;
      TextView tvShpRightSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvShpRightSmall == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ShpRecyclerviewItemRightSmallSortBinding((RelativeLayout) rootView, divider,
          tvShpRightSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
