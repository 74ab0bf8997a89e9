/*
 * Wraps the dialog_header_layout layout, a RelativeLayout root holding two TextViews. inflate
 * creates the tree and passes its root to bind, which looks up both ids in a fixed order and
 * builds the holder only when both are present.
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

public final class DialogHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids text_shp_no and text_shp_yes are also bound by other layouts here; each lookup
   * searches only the root given to bind, so those layouts do not interfere with one another.
   */
  @NonNull
  public final TextView textShpNo;

  @NonNull
  public final TextView textShpYes;

  private DialogHeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView textShpNo,
      @NonNull TextView textShpYes) {
    this.rootView = rootView;
    this.textShpNo = textShpNo;
    this.textShpYes = textShpYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; adding it to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, this one is reported, because it is looked up first.
      id = R.id.text_shp_no;
      TextView textShpNo = ViewBindings.findChildViewById(rootView, id);
      if (textShpNo == null) {
        break missingId;
      }

      id = R.id.text_shp_yes;
      TextView textShpYes = ViewBindings.findChildViewById(rootView, id);
      if (textShpYes == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogHeaderLayoutBinding((RelativeLayout) rootView, textShpNo, textShpYes);
    }
    // Only reached after a failed lookup, and it converts the int id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
