/*
 * Inflates activity_yhtz_item_layout and binds its LinearLayout root plus ten children (one
 * ImageView, one LinearLayout, seven TextViews and one plain View) to public final fields. The
 * inflate overloads create the tree and delegate to bind. bind checks the children in a fixed
 * order and builds an instance only when all ten are present; otherwise it throws
 * NullPointerException with the missing resource name.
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

public final class ActivityYhtzItemLayoutBinding implements ViewBinding {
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
   * Declared as plain View, so any view found with this id satisfies the lookup in bind and no
   * class mismatch can occur for it.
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
  private ActivityYhtzItemLayoutBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the same LinearLayout on every call; no new view is created here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhtzItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhtzItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the value returned here is always the layout's
    // own LinearLayout root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_yhtz_item_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhtzItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Leaving the block by break skips the return and lands on the throw below, with id set to the
    // lookup that failed.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every child lookup passed.
      return new ActivityYhtzItemLayoutBinding((LinearLayout) rootView, imageShpLxbcIcon,
          linearShpLxbc1, myTextPcr, myTextPcsj, textMainHomeItemLine, textMainHomeItemYh,
          textMainHomeItemZt, textShpLxbcZrqy, textShpYhzgxfZgr, textShpYhzgxfZgsx);
    }
    // If image_shp_lxbc_icon is absent, the first check breaks out and the message names that id
    // even when later ids are missing too. A call therefore reports at most one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
