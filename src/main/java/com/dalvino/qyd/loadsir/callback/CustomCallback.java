/*
 * Provides LoadSir with a custom state page. onCreateView names the layout to inflate, and
 * onReloadEvent, which runs when that page is clicked, shows a toast, attaches a click listener to
 * iv_gift and returns true to LoadSir.
 */
package com.dalvino.qyd.loadsir.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalvino.qyd.R;
import com.kingja.loadsir.callback.Callback;

public class CustomCallback extends Callback {

    /**
     * 返回自定义布局
     */
    @Override
    protected int onCreateView() {
        return R.layout.loadsir_layout_custom;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        boolean ifRetry = true;
        Toast.makeText(context.getApplicationContext(), "Hello buddy, how r u! :p",
                Toast.LENGTH_SHORT).show();
        // The listener is set again on every reload event, replacing the earlier one on the same
        // view.
        view.findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context.getApplicationContext(), "It's your gift! :p",
                        Toast.LENGTH_SHORT).show();
            }
        });
        return ifRetry;
    }


}
