/*
 * Wraps the dialog_messagenotification_item_layout layout, which exposes two TextViews and an
 * inner LinearLayout beneath a LinearLayout root. Either inflate overload builds the tree and
 * hands the root to bind. bind fetches the three children in a fixed order, so a missing one is
 * reported by name before any instance exists, and callers never see a partly filled binding.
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

public final class DialogMessagenotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMsgNotifiContent;

  @NonNull
  public final TextView textMsgNotifiName;

  /**
   * An inner container found by id under the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout timePickerLlShp;

  private DialogMessagenotificationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textMsgNotifiContent, @NonNull TextView textMsgNotifiName,
      @NonNull LinearLayout timePickerLlShp) {
    this.rootView = rootView;
    this.textMsgNotifiContent = textMsgNotifiContent;
    this.textMsgNotifiName = textMsgNotifiName;
    this.timePickerLlShp = timePickerLlShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagenotificationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no parent is ever touched on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessagenotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the parent, if given, only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_messagenotification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagenotificationItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with the content and name views both missing, the message
      // names text_msg_notifi_content.
      id = R.id.text_msg_notifi_content;
      TextView textMsgNotifiContent = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNotifiContent == null) {
        break missingId;
      }

      id = R.id.text_msg_notifi_name;
      TextView textMsgNotifiName = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNotifiName == null) {
        break missingId;
      }

      id = R.id.time_picker_ll_shp;
      LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLlShp == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMessagenotificationItemLayoutBinding((LinearLayout) rootView,
          textMsgNotifiContent, textMsgNotifiName, timePickerLlShp);
    }
    // Converts the id of the failed lookup into its resource name, so the exception text names the
    // view in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
