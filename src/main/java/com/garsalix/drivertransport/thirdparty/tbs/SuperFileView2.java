/*
 * A FrameLayout with the two constructors needed to create it in code or inflate it from an XML
 * layout.
 */
package com.garsalix.drivertransport.thirdparty.tbs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container the document viewer draws into.
 */
public class SuperFileView2 extends FrameLayout {
    public SuperFileView2(Context context) {
        super(context);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
