/*
 * Binds the fragment_shp_lxbc_list_item layout to typed references. inflate turns the layout into
 * a view tree and hands its root to bind. bind looks up nine child views by id under that root and
 * passes them, with the root, to the private constructor. The root must be a LinearLayout, since
 * bind casts it. Every lookup must succeed: the first id that finds nothing stops the checks and
 * makes bind throw a NullPointerException naming that id, so a caller gets either a complete
 * binding or none.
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

public final class FragmentShpLxbcListItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and exposed through getRoot, which returns it typed as
   * LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShpLxbcIcon;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final TextView textMainHomeItemYh;

  @NonNull
  public final TextView textMainHomeItemYhms;

  @NonNull
  public final TextView textShpLxbcDelete;

  @NonNull
  public final TextView textShpLxbcYhms;

  @NonNull
  public final TextView textShpLxbcZgr;

  @NonNull
  public final TextView textShpLxbcZrqy;

  @NonNull
  public final View viewShpLxbcLine;

  private FragmentShpLxbcListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageShpLxbcIcon, @NonNull LinearLayout linearShpLxbc1,
      @NonNull TextView textMainHomeItemYh, @NonNull TextView textMainHomeItemYhms,
      @NonNull TextView textShpLxbcDelete, @NonNull TextView textShpLxbcYhms,
      @NonNull TextView textShpLxbcZgr, @NonNull TextView textShpLxbcZrqy,
      @NonNull View viewShpLxbcLine) {
    this.rootView = rootView;
    this.imageShpLxbcIcon = imageShpLxbcIcon;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.textMainHomeItemYh = textMainHomeItemYh;
    this.textMainHomeItemYhms = textMainHomeItemYhms;
    this.textShpLxbcDelete = textShpLxbcDelete;
    this.textShpLxbcYhms = textShpLxbcYhms;
    this.textShpLxbcZgr = textShpLxbcZgr;
    this.textShpLxbcZrqy = textShpLxbcZrqy;
    this.viewShpLxbcLine = viewShpLxbcLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShpLxbcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShpLxbcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params for that container. Attaching
    // through addView instead of passing true keeps the root as the returned view; with true,
    // inflate would return the parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_shp_lxbc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShpLxbcListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in field order. If text_shp_lxbc_zgr and view_shp_lxbc_line are both absent,
    // only text_shp_lxbc_zgr is reported, because the break leaves at the first null.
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

      id = R.id.text_main_home_item_yh;
      TextView textMainHomeItemYh = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemYh == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_yhms;
      TextView textMainHomeItemYhms = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemYhms == null) {
        break missingId;
      }

      id = R.id.text_shp_lxbc_delete;
      TextView textShpLxbcDelete = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcDelete == null) {
        break missingId;
      }

      id = R.id.text_shp_lxbc_yhms;
      TextView textShpLxbcYhms = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcYhms == null) {
        break missingId;
      }

      id = R.id.text_shp_lxbc_zgr;
      TextView textShpLxbcZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcZgr == null) {
        break missingId;
      }

      id = R.id.text_shp_lxbc_zrqy;
      TextView textShpLxbcZrqy = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcZrqy == null) {
        break missingId;
      }

      id = R.id.view_shp_lxbc_line;
      View viewShpLxbcLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShpLxbcLine == null) {
        break missingId;
      }

      // If the layout's root is another type, this cast throws a ClassCastException rather than
      // the NullPointerException below.
      return new FragmentShpLxbcListItemBinding((LinearLayout) rootView, imageShpLxbcIcon,
          linearShpLxbc1, textMainHomeItemYh, textMainHomeItemYhms, textShpLxbcDelete,
          textShpLxbcYhms, textShpLxbcZgr, textShpLxbcZrqy, viewShpLxbcLine);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name in the
    // message matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
