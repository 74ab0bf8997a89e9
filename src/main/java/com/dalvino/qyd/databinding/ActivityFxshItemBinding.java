/*
 * Holds typed references to the views of the activity_fxsh_item layout, whose root is a
 * LinearLayout holding two inner LinearLayouts, four TextViews and a plain View. The inflate
 * overloads create the tree and pass it to bind. bind resolves the seven children in a fixed order
 * and builds the binding only when all of them are present. The fields are final and set once, so
 * a binding always refers to the tree it was bound from.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityFxshItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBottomBg;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final TextView textMainHomeItemZt;

  @NonNull
  public final TextView textOnclick1;

  @NonNull
  public final TextView textShpYhzgxfName;

  @NonNull
  public final TextView textShpYhzgxfZgsx;

  /**
   * Typed only as View, so a widget of any class under view_shp_lxbc_line binds here.
   */
  @NonNull
  public final View viewShpLxbcLine;

  private ActivityFxshItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBottomBg, @NonNull LinearLayout linearShpLxbc1,
      @NonNull TextView textMainHomeItemZt, @NonNull TextView textOnclick1,
      @NonNull TextView textShpYhzgxfName, @NonNull TextView textShpYhzgxfZgsx,
      @NonNull View viewShpLxbcLine) {
    this.rootView = rootView;
    this.linearBottomBg = linearBottomBg;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.textMainHomeItemZt = textMainHomeItemZt;
    this.textOnclick1 = textOnclick1;
    this.textShpYhzgxfName = textShpYhzgxfName;
    this.textShpYhzgxfZgsx = textShpYhzgxfZgsx;
    this.viewShpLxbcLine = viewShpLxbcLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxshItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxshItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's layout params; the
    // explicit addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fxsh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxshItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before its lookup, so leaving the block by break leaves id
    // naming the view that failed; for example, if the first three views are found but
    // text_onclick_1 is not, the message reads Missing required view with ID:
    // com.dalvino.qyd:id/text_onclick_1.
    missingId: {
      id = R.id.linear_bottom_bg;
      LinearLayout linearBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomBg == null) {
        break missingId;
      }

      id = R.id.linear_shp_lxbc_1;
      LinearLayout linearShpLxbc1 = ViewBindings.findChildViewById(rootView, id);
      if (linearShpLxbc1 == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_zt;
      TextView textMainHomeItemZt = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemZt == null) {
        break missingId;
      }

      id = R.id.text_onclick_1;
      TextView textOnclick1 = ViewBindings.findChildViewById(rootView, id);
      if (textOnclick1 == null) {
        break missingId;
      }

      id = R.id.text_shp_yhzgxf_name;
      TextView textShpYhzgxfName = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhzgxfName == null) {
        break missingId;
      }

      id = R.id.text_shp_yhzgxf_zgsx;
      TextView textShpYhzgxfZgsx = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhzgxfZgsx == null) {
        break missingId;
      }

      id = R.id.view_shp_lxbc_line;
      View viewShpLxbcLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShpLxbcLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityFxshItemBinding((LinearLayout) rootView, linearBottomBg, linearShpLxbc1,
          textMainHomeItemZt, textOnclick1, textShpYhzgxfName, textShpYhzgxfZgsx, viewShpLxbcLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
