/*
 * A template for activities: `onCreate` sets the layout from `getContentView`, then calls
 * `initView`, `initData` and `initListener`, in that order.
 */
package com.dalvino.qyd.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that `initView` can find its views.
        setContentView(getContentView());
        initView();
        initData();
        initListener();
    }

    public abstract int getContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
