/*
 * Binds the yhzgys_list_item layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the thirteen child views by id and builds the binding from them.
 * Callers then reach each child through the public final fields and the row itself through
 * getRoot. The lookups stop at the first id not found and throw with that id's resource name. The
 * layout must therefore contain every listed view and have a LinearLayout as its root.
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

public final class YhzgysListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final RelativeLayout linearZgysShow;

  @NonNull
  public final TextView myTextName;

  @NonNull
  public final TextView myTextPcr;

  @NonNull
  public final TextView myTextPcsj;

  /**
   * Typed as a plain View, so bind accepts any kind of view under this id, unlike the TextView
   * fields.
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

  @NonNull
  public final View viewShpLxbcLine;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private YhzgysListItemBinding(@NonNull LinearLayout rootView,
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
  public static YhzgysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhzgysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, because inflating with
    // attach set to true returns the parent rather than the item root, and bind would then receive
    // the wrong view. Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.yhzgys_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhzgysListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first view that is
    // absent. For example, if my_text_pcr is missing, id holds R.id.my_text_pcr and the later
    // views are never searched.
    missingId: {
      id = R.id.linear_shp_lxbc_1;
      // Searches rootView's descendants for the id and returns null when none matches, which turns
      // into the break below.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new YhzgysListItemBinding((LinearLayout) rootView, linearShpLxbc1, linearZgysShow,
          myTextName, myTextPcr, myTextPcsj, textMainHomeItemLine, textMainHomeItemYh,
          textMainHomeItemZt, textOnclick1, textOnclick2, textShpYhzgxfZgr, textShpYhzgxfZgsx,
          viewShpLxbcLine);
    }
    // Converts the numeric id saved before the break into its resource name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
