package com.dalvino.qyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalvino.qyd.R;

import java.util.Calendar;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * 年月日选择（公历）
 */
public class GregorianLunarCalendarView extends LinearLayout {
    private static final int YEAR_START = 1901;
    private static final int YEAR_STOP = 2100;
    private NumberPickerView mYearPickerView;
    private NumberPickerView mMonthPickerView;
    private NumberPickerView mDayPickerView;
    private OnDateChangedListener mOnDateChangedListener;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_gregorian_lunar_calendar, this);
        mYearPickerView = findViewById(R.id.picker_year);
        mMonthPickerView = findViewById(R.id.picker_month);
        mDayPickerView = findViewById(R.id.picker_day);
        NumberPickerView.OnValueChangeListener listener = new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (picker != mDayPickerView) {
                    updateDayRange();
                }
                if (mOnDateChangedListener != null) {
                    mOnDateChangedListener.onDateChanged(getCalendarData());
                }
            }
        };
        mYearPickerView.setOnValueChangedListener(listener);
        mMonthPickerView.setOnValueChangedListener(listener);
        mDayPickerView.setOnValueChangedListener(listener);
    }

    public void init() {
        init(Calendar.getInstance());
    }

    public void init(Calendar calendar) {
        mYearPickerView.setMinValue(YEAR_START);
        mYearPickerView.setMaxValue(YEAR_STOP);
        mYearPickerView.setValue(Math.max(YEAR_START, Math.min(YEAR_STOP, calendar.get(Calendar.YEAR))));
        mMonthPickerView.setMinValue(1);
        mMonthPickerView.setMaxValue(12);
        mMonthPickerView.setValue(calendar.get(Calendar.MONTH) + 1);
        mDayPickerView.setMinValue(1);
        updateDayRange();
        mDayPickerView.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), mDayPickerView.getMaxValue()));
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYearPickerView.getValue(), mMonthPickerView.getValue() - 1, 1);
        mDayPickerView.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public CalendarData getCalendarData() {
        return new CalendarData(mYearPickerView.getValue(), mMonthPickerView.getValue(), mDayPickerView.getValue());
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        mOnDateChangedListener = listener;
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    public static class CalendarData {
        public final int pickedYear;
        public final int pickedMonth;
        public final int pickedDay;

        public CalendarData(int year, int month, int day) {
            pickedYear = year;
            pickedMonth = month;
            pickedDay = day;
        }

        public Calendar getCalendar() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(pickedYear, pickedMonth - 1, pickedDay);
            return c;
        }
    }
}
