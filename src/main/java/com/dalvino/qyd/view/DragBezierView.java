package com.dalvino.qyd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数红点：在红色圆点上显示数字。
 */
public class DragBezierView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DragBezierView(Context context) {
        this(context, null);
    }

    public DragBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFF4C25);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        super.onDraw(canvas);
    }
}
