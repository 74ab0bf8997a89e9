/*
 * A plain VideoView with only the constructor that layout inflation calls.
 */
package com.dalvino.qyd.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
