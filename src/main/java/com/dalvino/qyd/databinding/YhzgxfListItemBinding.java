/*
 * Binds the yhzgxf_list_item row layout to thirteen typed child views under a LinearLayout root.
 * inflate creates the row from the layout resource and calls bind. bind looks up each child id in
 * a fixed order and throws naming the first one that is absent; otherwise it passes all views to
 * the private constructor. Unlike the other bindings, the root has no field of its own and is
 * reached only through getRoot.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class YhzgxfListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  /**
   * Declared as a RelativeLayout, so the view with id linear_zgys_show must be a RelativeLayout or
   * subclass; a LinearLayout there would throw ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout linearZgysShow;

  @NonNull
  public final TextView myTextName;

  @NonNull
  public final TextView myTextPcr;

  @NonNull
  public final TextView myTextPcsj;

  /**
   * Typed only as View, so any widget with id text_main_home_item_line satisfies bind. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View textMainHomeItemLine;

  @NonNull
  public final TextView textMainHomeItemYh;

  @NonNull
  public final TextView textMainHomeItemZt;

  @NonNull
  public final TextView textOnclick1;

  @NonNull
  public final TextView textOnclick2;

  @NonNull
  public final TextView textShpYhzgxfZgr;

  @NonNull
  public final TextView textShpYhzgxfZgsx;

  /**
   * Also a plain View, so its lookup can fail only by absence, never by type.
   */
  @NonNull
  public final View viewShpLxbcLine;

  /**
   * Private, and called only from bind after all thirteen lookups succeed. The parameter order
   * must match the argument order there, because several adjacent parameters share a type and a
   * swap would still compile.
   */
  private YhzgxfListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearShpLxbc1, @NonNull RelativeLayout linearZgysShow,
      @NonNull TextView myTextName, @NonNull TextView myTextPcr, @NonNull TextView myTextPcsj,
      @NonNull View textMainHomeItemLine, @NonNull TextView textMainHomeItemYh,
      @NonNull TextView textMainHomeItemZt, @NonNull TextView textOnclick1,
      @NonNull TextView textOnclick2, @NonNull TextView textShpYhzgxfZgr,
      @NonNull TextView textShpYhzgxfZgsx, @NonNull View viewShpLxbcLine) {
    this.rootView = rootView;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.linearZgysShow = linearZgysShow;
    this.myTextName = myTextName;
    this.myTextPcr = myTextPcr;
    this.myTextPcsj = myTextPcsj;
    this.textMainHomeItemLine = textMainHomeItemLine;
    this.textMainHomeItemYh = textMainHomeItemYh;
    this.textMainHomeItemZt = textMainHomeItemZt;
    this.textOnclick1 = textOnclick1;
    this.textOnclick2 = textOnclick2;
    this.textShpYhzgxfZgr = textShpYhzgxfZgr;
    this.textShpYhzgxfZgsx = textShpYhzgxfZgsx;
    this.viewShpLxbcLine = viewShpLxbcLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhzgxfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhzgxfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToParent false lets the inflater build layout params
    // from parent without adding the row to it. With attachToParent true, addView attaches the
    // row, and parent must be non-null.
    View root = inflater.inflate(R.layout.yhzgxf_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhzgxfListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. Only the path
    // in which all lookups return non-null reaches the constructor.
    missingId: {
      id = R.id.linear_shp_lxbc_1;
      LinearLayout linearShpLxbc1 = ViewBindings.findChildViewById(rootView, id);
      if (linearShpLxbc1 == null) {
        break missingId;
      }

      id = R.id.linear_zgys_show;
      RelativeLayout linearZgysShow = ViewBindings.findChildViewById(rootView, id);
      if (linearZgysShow == null) {
        break missingId;
      }

      id = R.id.my_text_name;
      TextView myTextName = ViewBindings.findChildViewById(rootView, id);
      if (myTextName == null) {
        break missingId;
      }

      id = R.id.my_text_pcr;
      TextView myTextPcr = ViewBindings.findChildViewById(rootView, id);
      if (myTextPcr == null) {
        break missingId;
      }

      id = R.id.my_text_pcsj;
      TextView myTextPcsj = ViewBindings.findChildViewById(rootView, id);
      if (myTextPcsj == null) {
        break missingId;
      }

      // findChildViewById is generic, so this lookup accepts any view type, unlike the TextView
      // lookups around it.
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

      id = R.id.text_onclick_2;
      TextView textOnclick2 = ViewBindings.findChildViewById(rootView, id);
      if (textOnclick2 == null) {
        break missingId;
      }

      id = R.id.text_shp_yhzgxf_zgr;
      TextView textShpYhzgxfZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhzgxfZgr == null) {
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

      // The cast matches getRoot's declared type and throws ClassCastException if the row's root
      // is not a LinearLayout.
      return new YhzgxfListItemBinding((LinearLayout) rootView, linearShpLxbc1, linearZgysShow,
          myTextName, myTextPcr, myTextPcsj, textMainHomeItemLine, textMainHomeItemYh,
          textMainHomeItemZt, textOnclick1, textOnclick2, textShpYhzgxfZgr, textShpYhzgxfZgsx,
          viewShpLxbcLine);
    }
    // For example, a row lacking text_onclick_2 passes nine lookups, breaks on the tenth, and the
    // message carries that id's "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
