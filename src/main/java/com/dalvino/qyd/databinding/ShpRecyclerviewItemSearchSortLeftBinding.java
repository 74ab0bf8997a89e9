/*
 * Gives typed access to the single text view of the shp_recyclerview_item_search_sort_left row.
 * inflate builds the row and passes its root to bind. bind either returns a binding around the
 * RelativeLayout root or throws NullPointerException naming tv_shp_left when that view cannot be
 * found.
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

public final class ShpRecyclerviewItemSearchSortLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShpLeft;

  private ShpRecyclerviewItemSearchSortLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShpLeft) {
    this.rootView = rootView;
    this.tvShpLeft = tvShpLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShpRecyclerviewItemSearchSortLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShpRecyclerviewItemSearchSortLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shp_recyclerview_item_search_sort_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShpRecyclerviewItemSearchSortLeftBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the labelled block with id still holding R.id.tv_shp_left.
    // That id is then turned into a resource name for the exception message.
    int id;
    missingId: {
      id = R.id.tv_shp_left;
      TextView tvShpLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShpLeft == null) {
        break missingId;
      }

      // Reached only when tv_shp_left exists. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ShpRecyclerviewItemSearchSortLeftBinding((RelativeLayout) rootView, tvShpLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
