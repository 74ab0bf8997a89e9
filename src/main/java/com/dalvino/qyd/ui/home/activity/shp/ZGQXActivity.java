/*
 * Lets the user pick a date and time and returns it to the caller. A GregorianLunarCalendarView
 * supplies the date, and two NumberPickerViews supply the hour and minute, which start from the
 * calendar's current values. A change on any of the three posts message 1 to the handler, which
 * re-reads the selection. Confirming formats the selection into the "time" extra with RESULT_OK,
 * while cancelling just finishes.
 */
package com.dalvino.qyd.ui.home.activity.shp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.GregorianLunarCalendarView;

import java.util.Calendar;
import java.util.Locale;

public class ZGQXActivity extends AppCompatActivity {
    private NumberPickerView picker_hour, picker_minute;
    private GregorianLunarCalendarView mGLCView;
    /**
     * Hold the pickers' display text and are updated by the change listeners; the confirm button
     * reads getValue() instead, so these fields don't affect the result.
     */
    String hour = "0";
    String minute = "0";
    /**
     * Runs on the main thread for each message 1 sent by the listeners and at the end of onCreate.
     * It re-reads the calendar and both pickers, shifting the month by 1 as in onCreate.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Calendar c1 = mGLCView.getCalendarData().getCalendar();
            int year = c1.get(Calendar.YEAR);
            int month = c1.get(Calendar.MONTH) + 1; //获取到的月份是从0开始计数
            int day = c1.get(Calendar.DAY_OF_MONTH);
            picker_hour.getContentByCurrValue();
            picker_minute.getContentByCurrValue();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zgqx_layout);
        picker_hour = findViewById(R.id.picker_hour);
        picker_minute = findViewById(R.id.picker_minute);
        mGLCView = findViewById(R.id.calendar_view);
        mGLCView.init();
        Calendar c1 = mGLCView.getCalendarData().getCalendar();
        int year = c1.get(Calendar.YEAR);
        int month = c1.get(Calendar.MONTH) + 1; //获取到的月份是从0开始计数
        int day = c1.get(Calendar.DAY_OF_MONTH);
        // 时、分两个滚轮：0–23、0–59，从当前时间开始
        picker_hour.setMinValue(0);
        // The range is set before the value so that setValue falls within 0–23, and below within
        // 0–59.
        picker_hour.setMaxValue(23);
        picker_hour.setValue(c1.get(Calendar.HOUR_OF_DAY));
        picker_minute.setMinValue(0);
        picker_minute.setMaxValue(59);
        picker_minute.setValue(c1.get(Calendar.MINUTE));
        findViewById(R.id.text_shp_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // receives no "time" extra.
                finish();
            }
        });
        // 确定：选中的日期时间（yyyy-MM-dd HH:mm，与 BottomZGQXDialog 相同）作为结果 "time" 返回
        findViewById(R.id.text_shp_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = mGLCView.getCalendarData().getCalendar();
                // %02d pads to two digits, e.g. hour 9 and minute 5 give "09:05"; the date part
                // comes from the calendar view at the moment of the tap.
                String time = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH), picker_hour.getValue(), picker_minute.getValue());
                setResult(RESULT_OK, new Intent().putExtra("time", time));
                finish();
            }
        });
        mGLCView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData data) {
                handler.sendEmptyMessage(1);
            }
        });
        picker_hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                hour = picker.getContentByCurrValue();
                handler.sendEmptyMessage(1);
            }
        });
        picker_minute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                minute = picker.getContentByCurrValue();
                handler.sendEmptyMessage(1);
            }
        });

        // The hour and minute text is joined here only for the log line; the handler message after
        // it runs the same read as a later change would.
        String time = picker_hour.getContentByCurrValue() + "时" + picker_minute.getContentByCurrValue() + "分";
        Log.i("tag", "---------init--------->>>  time: "+time);
        handler.sendEmptyMessage(1);
    }
}
