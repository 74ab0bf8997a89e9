/*
 * Binds three NumberPickerView widgets for day, month and year from the activity_zgqxactivity
 * layout. Unlike the other bindings here, it has no root of its own. inflate adds the layout's
 * views straight into a required parent and then binds that parent, so getRoot returns the
 * caller's container.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalvino.qyd.R;

import java.util.Objects;

public final class ActivityZgqxactivityBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout class, because it is whatever container was passed
   * in; bind applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView pickerDay;

  @NonNull
  public final NumberPickerView pickerMonth;

  @NonNull
  public final NumberPickerView pickerYear;

  private ActivityZgqxactivityBinding(@NonNull View rootView,
      @NonNull NumberPickerView pickerDay, @NonNull NumberPickerView pickerMonth,
      @NonNull NumberPickerView pickerYear) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZgqxactivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: a null parent fails here, before any inflation, with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so there is no separate
    // attach step and no attachToParent flag.
    inflater.inflate(R.layout.activity_zgqxactivity, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityZgqxactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order day, month, year decides which ID is reported when several are missing.
      id = R.id.picker_day;
      NumberPickerView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPickerView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPickerView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      return new ActivityZgqxactivityBinding(rootView, pickerDay, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
