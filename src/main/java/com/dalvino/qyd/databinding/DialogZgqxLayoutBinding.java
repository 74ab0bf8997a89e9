/*
 * Binds the dialog_zgqx_layout layout: a LinearLayout root holding a GregorianLunarCalendarView,
 * hour and minute NumberPickerViews, a LinearLayout and an included header. bind collects the five
 * required children in order, turns the header view into a nested DialogHeaderLayoutBinding, and
 * only then constructs the instance. The first id that is not found ends the lookup and is named
 * in a NullPointerException. Both inflate overloads inflate the layout and then call bind.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.GregorianLunarCalendarView;

public final class DialogZgqxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final LinearLayout timePicker;

  /**
   * Wraps the included header. Its inner views are reached through this nested binding, not as
   * fields of this class.
   */
  @NonNull
  public final DialogHeaderLayoutBinding viewShpHeader;

  private DialogZgqxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GregorianLunarCalendarView calendarView, @NonNull NumberPickerView pickerHour,
      @NonNull NumberPickerView pickerMinute, @NonNull LinearLayout timePicker,
      @NonNull DialogHeaderLayoutBinding viewShpHeader) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.timePicker = timePicker;
    this.viewShpHeader = viewShpHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZgqxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZgqxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zgqx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZgqxLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id below.
    int id;
    // If several views are missing, the earliest in this order is the one named: calendar, hour,
    // minute, time picker, header.
    missingId: {
      id = R.id.calendar_view;
      GregorianLunarCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPickerView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPickerView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      // The time_picker id also appears in DialogShpYhlbLayoutBinding. Each bind searches only the
      // descendants of its own root, so the two layouts do not interfere.
      id = R.id.time_picker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.view_shp_header;
      View viewShpHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewShpHeader == null) {
        break missingId;
      }
      // Checks of the header's own children happen inside DialogHeaderLayoutBinding.bind and
      // propagate from there.
      DialogHeaderLayoutBinding binding_viewShpHeader = DialogHeaderLayoutBinding.bind(viewShpHeader);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogZgqxLayoutBinding((LinearLayout) rootView, calendarView, pickerHour,
          pickerMinute, timePicker, binding_viewShpHeader);
    }
    // id holds the first missing id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
