/*
 * Wraps the details_header_layout layout, exposing one plain View and three TextViews beneath a
 * LinearLayout root. inflate builds the tree, adds it to a parent when asked, and hands the root
 * to bind. bind looks up the four ids in a fixed order and constructs the instance only when all
 * of them are found; otherwise it throws with the name of the first id that is absent.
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

public final class DetailsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods from it.
   */
  @NonNull
  public final View textMainHomeItemLine;

  @NonNull
  public final TextView textMainHomeItemYh;

  @NonNull
  public final TextView textMainHomeItemYhmc;

  @NonNull
  public final TextView textMainHomeItemZt;

  private DetailsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View textMainHomeItemLine, @NonNull TextView textMainHomeItemYh,
      @NonNull TextView textMainHomeItemYhmc, @NonNull TextView textMainHomeItemZt) {
    this.rootView = rootView;
    this.textMainHomeItemLine = textMainHomeItemLine;
    this.textMainHomeItemYh = textMainHomeItemYh;
    this.textMainHomeItemYhmc = textMainHomeItemYhmc;
    this.textMainHomeItemZt = textMainHomeItemZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.details_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if this id and text_main_home_item_zt are both absent, only this one is
      // named in the exception.
      id = R.id.text_main_home_item_line;
      View textMainHomeItemLine = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemLine == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_yh;
      TextView textMainHomeItemYh = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemYh == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_yhmc;
      TextView textMainHomeItemYhmc = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemYhmc == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_zt;
      TextView textMainHomeItemZt = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemZt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DetailsHeaderLayoutBinding((LinearLayout) rootView, textMainHomeItemLine,
          textMainHomeItemYh, textMainHomeItemYhmc, textMainHomeItemZt);
    }
    // Resolves the failed id to its package:type/entry name for the message; ids that are not
    // defined in the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
