/*
 * Gives LoadSir the empty-data page by returning the loadsir_layout_empty layout id for inflation.
 */
package com.dalvino.qyd.loadsir.callback;

import com.dalvino.qyd.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 功能描述：自定义"空数据"页面
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_layout_empty;
    }
}
