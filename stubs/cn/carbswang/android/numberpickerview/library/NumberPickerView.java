/* Stand-in for the NumberPickerView library (cn.carbswang): the platform NumberPicker wheel with the library's method names. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text shown for the current value: the displayed value if set, else the number. */
    public String getContentByCurrValue() {
        String[] displayed = getDisplayedValues();
        if (displayed != null) {
            int index = getValue() - getMinValue();
            if (index >= 0 && index < displayed.length) {
                return displayed[index];
            }
        }
        return String.valueOf(getValue());
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) -> listener.onValueChange(NumberPickerView.this, oldVal, newVal));
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
