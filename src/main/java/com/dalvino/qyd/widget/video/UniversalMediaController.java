/*
 * A platform MediaController with only the two-argument constructor, the one used when a layout
 * inflates the view.
 */
package com.dalvino.qyd.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class UniversalMediaController extends MediaController {

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
