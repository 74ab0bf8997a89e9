// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with year/month/day wheels (as the type flags ask) and cancel/confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Dialog dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        final Button submit = new Button(options.context);
        submit.setText(options.submitText);
        submit.setTextColor(options.submitColor);
        buttons.addView(cancel);
        buttons.addView(submit);
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, options.type[0], 1970, 2100, date.get(Calendar.YEAR));
        final NumberPicker month = wheel(wheels, options.type[1], 1, 12, date.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(wheels, options.type.length > 2 && options.type[2], 1, 31, date.get(Calendar.DAY_OF_MONTH));
        root.addView(buttons);
        root.addView(wheels);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = (Calendar) date.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (year != null) c.set(Calendar.YEAR, year.getValue());
            if (month != null) c.set(Calendar.MONTH, month.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day != null ? day.getValue() : date.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dialog.dismiss();
            options.listener.onTimeSelect(c.getTime(), submit);
        });
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout parent, boolean shown, int min, int max, int value) {
        if (!shown) return null;
        NumberPicker picker = new NumberPicker(options.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(options.cyclic);
        parent.addView(picker);
        return picker;
    }
}
