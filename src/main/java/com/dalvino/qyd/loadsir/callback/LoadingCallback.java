/*
 * Gives LoadSir's loading state its view as the layout returned by `onCreateView`.
 */
package com.dalvino.qyd.loadsir.callback;

import com.dalvino.qyd.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_layout_loading;
    }
}
