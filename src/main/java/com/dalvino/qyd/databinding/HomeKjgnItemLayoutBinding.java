/*
 * Binds the home_kjgn_item_layout item, rooted in a RelativeLayout, to its single TextView
 * text_main_home_fragment_yhssp. inflate creates the view tree, and bind looks up that one child,
 * throwing a NullPointerException with its resource name if it is absent.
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

public final class HomeKjgnItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textMainHomeFragmentYhssp;

  private HomeKjgnItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textMainHomeFragmentYhssp) {
    this.rootView = rootView;
    this.textMainHomeFragmentYhssp = textMainHomeFragmentYhssp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKjgnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKjgnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the item
    // root; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.home_kjgn_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKjgnItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.text_main_home_fragment_yhssp;
      TextView textMainHomeFragmentYhssp = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeFragmentYhssp == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only views whose root has that type;
      // any other raises a ClassCastException.
      return new HomeKjgnItemLayoutBinding((RelativeLayout) rootView, textMainHomeFragmentYhssp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
