/*
 * Binds the hid_insp_point_table_item row, rooted in a LinearLayout, to one ImageView and two
 * TextViews found by id. Both static inflate methods create the row and funnel into bind, which
 * also works on a view inflated elsewhere. bind returns a complete binding or throws a
 * NullPointerException with the resource name of the first child it cannot find. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class HidInspPointTableItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it, and returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePhidInspPointNameItem;

  @NonNull
  public final TextView textPhidInspPointDiscriptionItem;

  @NonNull
  public final TextView textPhidInspPointNameItem;

  private HidInspPointTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePhidInspPointNameItem,
      @NonNull TextView textPhidInspPointDiscriptionItem,
      @NonNull TextView textPhidInspPointNameItem) {
    this.rootView = rootView;
    this.imagePhidInspPointNameItem = imagePhidInspPointNameItem;
    this.textPhidInspPointDiscriptionItem = textPhidInspPointDiscriptionItem;
    this.textPhidInspPointNameItem = textPhidInspPointNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HidInspPointTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HidInspPointTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hid_insp_point_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HidInspPointTableItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The lookup order is image, description text, then name text, and that is also the order of
    // precedence when reporting a missing view.
    missingId: {
      id = R.id.image_phid_insp_point_name_item;
      ImageView imagePhidInspPointNameItem = ViewBindings.findChildViewById(rootView, id);
      if (imagePhidInspPointNameItem == null) {
        break missingId;
      }

      id = R.id.text_phid_insp_point_discription_item;
      TextView textPhidInspPointDiscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (textPhidInspPointDiscriptionItem == null) {
        break missingId;
      }

      id = R.id.text_phid_insp_point_name_item;
      TextView textPhidInspPointNameItem = ViewBindings.findChildViewById(rootView, id);
      if (textPhidInspPointNameItem == null) {
        break missingId;
      }

      return new HidInspPointTableItemBinding((LinearLayout) rootView, imagePhidInspPointNameItem,
          textPhidInspPointDiscriptionItem, textPhidInspPointNameItem);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/text_phid_insp_point_name_item, before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
