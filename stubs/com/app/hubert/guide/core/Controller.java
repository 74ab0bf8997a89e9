// Stands in for the NewbieGuide library's Controller: dims the window, leaves the highlighted views
// clear, places each guide layout beside its view, and steps through the pages on tap. A label is
// shown once (kept in SharedPreferences) unless alwaysShow is set.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Builder builder;
    private final SharedPreferences sp;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false)) {
            return;
        }
        if (builder.pages.isEmpty()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            int tries;

            @Override
            public void run() {
                if (builder.activity.isFinishing()) return;
                List<View> views = builder.pages.get(0).views;
                if (!views.isEmpty() && views.get(0).getWidth() == 0 && tries++ < 20) {
                    decor.postDelayed(this, 100);
                    return;
                }
                index = 0;
                showPage(decor);
                sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
            }
        });
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private void showPage(final ViewGroup decor) {
        remove();
        GuidePage page = builder.pages.get(index);
        final List<Rect> rects = new ArrayList<>();
        int[] base = new int[2];
        decor.getLocationInWindow(base);
        for (View v : page.views) {
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            int l = loc[0] - base[0], t = loc[1] - base[1];
            rects.add(new Rect(l, t, l + v.getWidth(), t + v.getHeight()));
        }
        overlay = new GuideLayout(decor.getContext(), rects, page.options);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(decor.getContext());
        for (int i = 0; i < page.options.size(); i++) {
            HighlightOptions o = page.options.get(i);
            if (o == null || o.relativeGuide == null) continue;
            RelativeGuide rg = o.relativeGuide;
            View guide = inflater.inflate(rg.layout, overlay, false);
            guide.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Rect r = rects.get(i);
            int pad = (int) (rg.padding * decor.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (rg.gravity) {
                case Gravity.LEFT:
                    lp.leftMargin = r.left - guide.getMeasuredWidth() - pad;
                    lp.topMargin = r.top;
                    break;
                case Gravity.RIGHT:
                    lp.leftMargin = r.right + pad;
                    lp.topMargin = r.top;
                    break;
                case Gravity.BOTTOM:
                    lp.leftMargin = r.left;
                    lp.topMargin = r.bottom + pad;
                    break;
                default:
                    lp.leftMargin = r.left;
                    lp.topMargin = r.top - guide.getMeasuredHeight() - pad;
                    break;
            }
            overlay.addView(guide, lp);
            rg.inflated(guide, this);
        }
    }

    private class GuideLayout extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<Rect> rects;
        private final List<HighlightOptions> options;

        GuideLayout(Context context, List<Rect> rects, List<HighlightOptions> options) {
            super(context);
            this.rects = rects;
            this.options = options;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // The dim colour is fixed here, while the library's GuidePage lets each page set its
            // own background colour.
            canvas.drawColor(0xB2000000);
            for (Rect r : rects) {
                // Each highlight is cut out as a rounded rectangle of radius 8 px over the view's
                // exact bounds; the library lets each highlight choose its shape (circle, oval,
                // rectangle or rounded rectangle), radius and padding.
                canvas.drawRoundRect(new RectF(r), 8, 8, clear);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (int i = 0; i < rects.size(); i++) {
                    HighlightOptions o = options.get(i);
                    if (o != null && o.onClickListener != null && rects.get(i).contains((int) event.getX(), (int) event.getY())) {
                        o.onClickListener.onClick(this);
                    }
                }
                index++;
                if (index < builder.pages.size()) {
                    showPage((ViewGroup) getParent());
                } else {
                    remove();
                }
            }
            return true;
        }
    }
}
