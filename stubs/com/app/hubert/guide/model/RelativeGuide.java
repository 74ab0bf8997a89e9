// Stands in for the NewbieGuide library's RelativeGuide: a layout shown on one side of the
// highlighted view (Gravity.TOP/BOTTOM/LEFT/RIGHT) at the given padding.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }

    public void inflated(View view, Controller controller) {
        onLayoutInflated(view, controller);
    }
}
