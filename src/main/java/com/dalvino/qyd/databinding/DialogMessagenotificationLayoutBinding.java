/*
 * Wraps the dialog_messagenotification_layout layout, exposing a RecyclerView, a TextView, an
 * ImageView, an inner LinearLayout and a RelativeLayout beneath a LinearLayout root. inflate
 * builds the tree and passes the root to bind. bind looks up the five ids in a fixed order and
 * builds the instance only if each is found; the first absent one ends the lookups and is named in
 * a NullPointerException.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class DialogMessagenotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMsgDialog;

  @NonNull
  public final TextView textShpNo;

  /**
   * Typed ImageView here, while the same id text_shp_yes is a TextView in the header bindings, so
   * code shared between those bindings cannot assume one class for this id.
   */
  @NonNull
  public final ImageView textShpYes;

  @NonNull
  public final LinearLayout timePickerLlShp;

  /**
   * A RelativeLayout found by id inside the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout viewShpHeader;

  private DialogMessagenotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMsgDialog, @NonNull TextView textShpNo,
      @NonNull ImageView textShpYes, @NonNull LinearLayout timePickerLlShp,
      @NonNull RelativeLayout viewShpHeader) {
    this.rootView = rootView;
    this.recyclerMsgDialog = recyclerMsgDialog;
    this.textShpNo = textShpNo;
    this.textShpYes = textShpYes;
    this.timePickerLlShp = timePickerLlShp;
    this.viewShpHeader = viewShpHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagenotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessagenotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_messagenotification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagenotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go top to bottom, so when several ids are absent only the earliest one checked,
      // here recycler_msg_dialog, appears in the message.
      id = R.id.recycler_msg_dialog;
      RecyclerView recyclerMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsgDialog == null) {
        break missingId;
      }

      id = R.id.text_shp_no;
      TextView textShpNo = ViewBindings.findChildViewById(rootView, id);
      if (textShpNo == null) {
        break missingId;
      }

      id = R.id.text_shp_yes;
      // A view that exists under this id but is not an ImageView raises ClassCastException during
      // this assignment rather than a missing-view error.
      ImageView textShpYes = ViewBindings.findChildViewById(rootView, id);
      if (textShpYes == null) {
        break missingId;
      }

      id = R.id.time_picker_ll_shp;
      LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLlShp == null) {
        break missingId;
      }

      id = R.id.view_shp_header;
      RelativeLayout viewShpHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewShpHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new DialogMessagenotificationLayoutBinding((LinearLayout) rootView,
          recyclerMsgDialog, textShpNo, textShpYes, timePickerLlShp, viewShpHeader);
    }
    // Turns the failed int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
