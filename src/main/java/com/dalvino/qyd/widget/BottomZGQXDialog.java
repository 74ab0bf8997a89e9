/*
 * Lets the user pick a date, an hour and a minute in a bottom-docked dialog and hands them back as
 * one formatted string. The constructor keeps an optional starting time. onCreate parses it, or
 * uses the current moment, to seed the calendar view and the two number pickers, then wires the
 * cancel and confirm texts. Confirming reads the calendar's selected date and each picker's shown
 * value, zero-pads the parts with getV and passes "year-MM-dd HH:mm" to the listener. The listener
 * must be set before the user confirms, because it is called without a null check.
 */
package com.dalvino.qyd.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dalvino.qyd.R;
import com.dalvino.qyd.util.base.BaseTimeUtils;

import java.util.Calendar;

/**
 * 日期时间选择dialog
 */

public class BottomZGQXDialog extends Dialog {
    /**
     * Set by the picker listeners; the confirm handler reads the pickers directly instead.
     */
    String hour = "0";
    String minute = "0";
    private TextView text_shp_no;
    private TextView text_shp_yes;
    private NumberPickerView picker_hour;
    private NumberPickerView picker_minute;
    private GregorianLunarCalendarView mGLCView;
    private BottomZGQXDialogClickListener bottomZGQXDialogClickListener;
    /**
     * Starting time text. When it is not empty it is parsed with getformatYMDHMDate to seed the
     * pickers.
     */
    String  time;

    public BottomZGQXDialog(Context context,String   time) {
        super(context, R.style.BottomDialog);
        this.time=time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zgqx_layout);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容；默认为wrap_content
        window.setGravity(Gravity.BOTTOM);//将窗口位置设置到屏幕底部
        window.setAttributes(wl);

        window.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画


        text_shp_no = findViewById(R.id.text_shp_no);
        text_shp_yes = findViewById(R.id.text_shp_yes);
        picker_hour = findViewById(R.id.picker_hour);
        picker_minute = findViewById(R.id.picker_minute);
        mGLCView = findViewById(R.id.calendar_view);   //获得当前年月日
        Calendar cal = Calendar.getInstance();
        // A null or empty time leaves cal at the current moment.
        if (!TextUtils.isEmpty(time)){
            cal.setTime(  BaseTimeUtils.getformatYMDHMDate(time));
        }

        // These locals hide the String fields of the same names and only seed the pickers.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        Log.v("tag", "年：:" + cal.get(Calendar.YEAR));
        Log.v("tag", "月：" + (cal.get(Calendar.MONTH) + 1));
        Log.v("tag", "日：" + cal.get(Calendar.DATE));
        Log.v("tag", "12小时：" + cal.get(Calendar.HOUR));
        Log.v("tag", "24小时：" + cal.get(Calendar.HOUR_OF_DAY));
        Log.v("tag", "分：" + cal.get(Calendar.MINUTE));
        Log.v("tag", "秒：" + cal.get(Calendar.SECOND));
        Log.v("tag", "毫秒：" + cal.get(Calendar.MILLISECOND));
        mGLCView.init(cal);
        mGLCView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void
            onDateChanged(GregorianLunarCalendarView.CalendarData calData) {
            }
        });

        // The range 0 to 23 matches HOUR_OF_DAY, so the seeded hour is always in range.
        picker_hour.setMaxValue(23);
        picker_hour.setMinValue(0);
        picker_hour.setValue(hour);
        picker_hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                BottomZGQXDialog.this.hour = picker.getContentByCurrValue();
            }
        });

        // Minutes run from 0 to 59, matching Calendar.MINUTE.
        picker_minute.setMinValue(0);
        picker_minute.setMaxValue(59);
        picker_minute.setValue(minute);
        picker_minute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                BottomZGQXDialog.this.minute = picker.getContentByCurrValue();

            }
        });
        text_shp_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        text_shp_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and again at the end; the second call has no
                // further effect.
                dismiss();
                // The date comes from the calendar view's current selection, not from the seeded
                // cal.
                Calendar saveData = mGLCView.getCalendarData().getCalendar();
                saveData.getTime();
                int year = saveData.get(Calendar.YEAR);
                // Calendar months start at 0, so index 2 becomes 3, which getV turns into "03".
                int monty = saveData.get(Calendar.MONTH) + 1;
                int day = saveData.get(Calendar.DATE);

                // The picker's shown text is parsed back to a number so getV can pad it. For
                // example, "9" gives 9, which becomes "09".
                int hour = Integer.parseInt(picker_hour.getContentByCurrValue());
                String hourStr = getV(hour);
                int minute = Integer.parseInt(picker_minute.getContentByCurrValue());
                String minuteStr = getV(minute);
                String allTime = year + "-" + getV(monty) + "-" + getV(day) + " ";
                String allTime1 = hourStr + ":" + minuteStr;
                // Called after the first dismiss, with a result such as "…-03-05 09:07".
                bottomZGQXDialogClickListener.getData(allTime + allTime1);
                dismiss();
            }
        });
    }

    /**
     * Pads a single digit with a leading zero: 7 gives "07", 12 stays "12".
     */
    public String getV(int x) {
        String str;
        if (x < 10) {
            str = "0" + x;
        } else {
            str = "" + x;
        }
        return str;
    }

    public void setBottomZGQXDialogClickListener(BottomZGQXDialogClickListener bottomZGQXDialogClickListener) {
        this.bottomZGQXDialogClickListener = bottomZGQXDialogClickListener;
    }

    /**
     * Receives the combined date and time string once each time the user confirms.
     */
    public interface BottomZGQXDialogClickListener {
        public void getData(String time);
    }


}
