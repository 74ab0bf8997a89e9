/*
 * Binds the dialog_shp_yhlb_layout layout: a RelativeLayout root with a NumberPickerView, two
 * LinearLayouts and an included header. The header view is found by id like the others and then
 * handed to DialogHeaderLayoutBinding.bind, so its inner views are reached through the nested
 * viewShpHeader binding rather than as fields here. Both inflate overloads route to bind, which
 * throws on the first required id it cannot find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalvino.qyd.R;

public final class DialogShpYhlbLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPickerView pickerSelect;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final LinearLayout timePickerLlShp;

  /**
   * A nested binding built from the view with id view_shp_header, not a View itself.
   */
  @NonNull
  public final DialogHeaderLayoutBinding viewShpHeader;

  private DialogShpYhlbLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPickerView pickerSelect, @NonNull LinearLayout timePicker,
      @NonNull LinearLayout timePickerLlShp,
      @NonNull DialogHeaderLayoutBinding viewShpHeader) {
    this.rootView = rootView;
    this.pickerSelect = pickerSelect;
    this.timePicker = timePicker;
    this.timePickerLlShp = timePickerLlShp;
    this.viewShpHeader = viewShpHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShpYhlbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShpYhlbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shp_yhlb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShpYhlbLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id below.
    int id;
    // Lookups run in the order picker, time picker, inner layout, header. The first one that is
    // absent is the id reported.
    missingId: {
      id = R.id.picker_select;
      NumberPickerView pickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelect == null) {
        break missingId;
      }

      id = R.id.time_picker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_ll_shp;
      LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLlShp == null) {
        break missingId;
      }

      // The header is looked up as a plain View because only its nested binding is kept. A missing
      // header is reported here, before any of its own children are examined.
      id = R.id.view_shp_header;
      View viewShpHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewShpHeader == null) {
        break missingId;
      }
      // Any views the header layout itself requires are checked inside
      // DialogHeaderLayoutBinding.bind. A failure there propagates from that call rather than
      // through the message below.
      DialogHeaderLayoutBinding binding_viewShpHeader = DialogHeaderLayoutBinding.bind(viewShpHeader);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogShpYhlbLayoutBinding((RelativeLayout) rootView, pickerSelect, timePicker,
          timePickerLlShp, binding_viewShpHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
