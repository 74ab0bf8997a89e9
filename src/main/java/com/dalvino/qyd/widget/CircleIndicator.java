/*
 * Draws a banner page indicator as a horizontal row of circles, one per page. The current page is
 * drawn with the selected colour and width, and every other page with the normal ones. onMeasure
 * computes the circle radii and the total size. onDraw walks across the row, placing each circle
 * at an x position it accumulates as it goes. No indicator is measured or drawn when there is one
 * page or none.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.orhanobut.logger.Logger;
import com.youth.banner.indicator.BaseIndicator;

public class CircleIndicator extends BaseIndicator {
    private int mNormalRadius;
    private int mSelectedRadius;
    private int maxRadius;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The radii are set here as a starting value, and onMeasure recomputes them later from the
        // current configuration.
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With zero or one page, the view skips its own sizing and keeps the size the superclass
        // gave it.
        if (count <= 1) return;

        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;

        // Every circle's vertical centre is placed at maxRadius, so circles of different sizes
        // line up on one shared centre line.
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);

        // For example, with 3 pages, selected width 20, normal width 10 and spacing 8, the width
        // is 20 + 10·2 + 8·2 = 56 and the height is 20.
        int width = config.getSelectedWidth() + config.getNormalWidth() * (count - 1) + config.getIndicatorSpace() * (count - 1);
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();

        if (count <= 1) return;

        // cx is the left edge of the current circle. With the example sizes and page 0 selected,
        // the centres fall at x = 10, 33 and 51, and the last circle ends at 56.
        float cx = 0;
        for (int i = 0; i < count; i++) {

            Logger.i("--------------->>>>   Selected:", config.getSelectedColor());
            Logger.i("--------------->>>>   Normal:", config.getNormalColor());
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float radius = config.getCurrentPosition() == i ? mSelectedRadius : mNormalRadius;
            canvas.drawCircle(cx + radius, maxRadius, radius, mPaint);
            // The step is the circle's full width plus the spacing, which matches the width total
            // worked out in onMeasure.
            cx += width + config.getIndicatorSpace();
        }
    }
}
