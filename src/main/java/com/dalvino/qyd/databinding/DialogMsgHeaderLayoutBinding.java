/*
 * Wraps the dialog_msg_header_layout layout, a RelativeLayout root holding two TextViews, with the
 * same inflate and bind flow as the other header binding but a different layout resource.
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

public final class DialogMsgHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids are shared with other bindings here; lookups only search under the root passed to
   * bind.
   */
  @NonNull
  public final TextView textShpNo;

  @NonNull
  public final TextView textShpYes;

  private DialogMsgHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textShpNo, @NonNull TextView textShpYes) {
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
  public static DialogMsgHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params without attaching it, and
    // the inflater returns the layout root.
    View root = inflater.inflate(R.layout.dialog_msg_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so it is the one named when both views are absent.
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
      return new DialogMsgHeaderLayoutBinding((RelativeLayout) rootView, textShpNo, textShpYes);
    }
    // Runs only after a failed lookup and turns the int id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
