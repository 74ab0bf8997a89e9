/*
 * A dialog that shows the number given to its constructor in the countdown_dialog layout's text
 * view when it is created.
 */
package com.garsalix.drivertransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garsalix.drivertransport.R;

public class CustomDialog extends Dialog{
    private TextView tv_time;
    private int time;
    public CustomDialog(Context context,int time) {
        super(context);
        this.time=time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.countdown_dialog);
        tv_time=findViewById(R.id.dialog_time);
        // Appending "" turns the int into text; setText(int) would instead treat the number as a
        // string resource id.
        tv_time.setText(time+"");
    }
}
