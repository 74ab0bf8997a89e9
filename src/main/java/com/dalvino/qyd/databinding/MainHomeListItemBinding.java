/*
 * Wraps the main_home_list_item layout, whose LinearLayout root holds ten required children: an
 * ImageView, a nested LinearLayout, a plain View and seven TextViews. inflate creates the view
 * tree and passes it to bind, which resolves the children by id one at a time and only then calls
 * the private constructor. A missing child stops bind with a NullPointerException naming that id,
 * so a returned binding always has all ten fields set. getRoot hands back the same view that bind
 * was given.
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

public final class MainHomeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShpLxbcIcon;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final TextView myTextPcr;

  @NonNull
  public final TextView myTextPcsj;

  /**
   * Typed as a plain View rather than a TextView, so without a cast only View methods such as
   * setVisibility apply to it.
   */
  @NonNull
  public final View textMainHomeItemLine;

  @NonNull
  public final TextView textMainHomeItemYh;

  @NonNull
  public final TextView textMainHomeItemZt;

  @NonNull
  public final TextView textShpLxbcZrqy;

  @NonNull
  public final TextView textShpYhzgxfZgr;

  @NonNull
  public final TextView textShpYhzgxfZgsx;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null views.
   */
  private MainHomeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageShpLxbcIcon, @NonNull LinearLayout linearShpLxbc1,
      @NonNull TextView myTextPcr, @NonNull TextView myTextPcsj,
      @NonNull View textMainHomeItemLine, @NonNull TextView textMainHomeItemYh,
      @NonNull TextView textMainHomeItemZt, @NonNull TextView textShpLxbcZrqy,
      @NonNull TextView textShpYhzgxfZgr, @NonNull TextView textShpYhzgxfZgsx) {
    this.rootView = rootView;
    this.imageShpLxbcIcon = imageShpLxbcIcon;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.myTextPcr = myTextPcr;
    this.myTextPcsj = myTextPcsj;
    this.textMainHomeItemLine = textMainHomeItemLine;
    this.textMainHomeItemYh = textMainHomeItemYh;
    this.textMainHomeItemZt = textMainHomeItemZt;
    this.textShpLxbcZrqy = textShpLxbcZrqy;
    this.textShpYhzgxfZgr = textShpYhzgxfZgr;
    this.textShpYhzgxfZgsx = textShpYhzgxfZgsx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the narrowed return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static MainHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so bind always receives the
    // item's own root; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.main_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if every view exists except my_text_pcsj, the first
    // three succeed, id ends as R.id.my_text_pcsj, and the six views after it are never searched.
    missingId: {
      id = R.id.image_shp_lxbc_icon;
      ImageView imageShpLxbcIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShpLxbcIcon == null) {
        break missingId;
      }

      id = R.id.linear_shp_lxbc_1;
      LinearLayout linearShpLxbc1 = ViewBindings.findChildViewById(rootView, id);
      if (linearShpLxbc1 == null) {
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

      id = R.id.text_shp_lxbc_zrqy;
      TextView textShpLxbcZrqy = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcZrqy == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new MainHomeListItemBinding((LinearLayout) rootView, imageShpLxbcIcon,
          linearShpLxbc1, myTextPcr, myTextPcsj, textMainHomeItemLine, textMainHomeItemYh,
          textMainHomeItemZt, textShpLxbcZrqy, textShpYhzgxfZgr, textShpYhzgxfZgsx);
    }
    // Gives the full resource name, e.g. "com.dalvino.qyd:id/my_text_pcr", so the message names the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
