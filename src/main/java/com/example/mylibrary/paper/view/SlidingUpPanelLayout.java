/*
 * Places a bottom panel over the main child at a height that depends only on panelState, and turns
 * touch gestures into state changes. onMeasure sizes the panel first, then the main child, and
 * onLayout puts the panel top at the layout height minus the part that is visible. Both touch
 * methods share the down-position fields, and ACTION_UP ends in setPanelState, which re-lays out,
 * redraws and notifies the listeners. The panel jumps between positions and never moves in
 * between.
 */
package com.example.mylibrary.paper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two children: the main content, then a panel laid at the bottom. Collapsed, only the panel's
 * first child (its header strip) shows; expanded, the whole panel shows over a dimmed main view.
 * Dragging the panel up or down, tapping the collapsed strip or tapping the dimmed area changes
 * the state.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Only EXPANDED, COLLAPSED, ANCHORED and HIDDEN are ever stored, because setPanelState rejects
     * DRAGGING; ANCHORED is laid out and dimmed exactly like EXPANDED.
     */
    public enum PanelState {EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING}

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private PanelState panelState = PanelState.COLLAPSED;
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private OnClickListener fadeOnClickListener;
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    /**
     * Per-gesture fields written on ACTION_DOWN and read by later events; dragging and downOnFade
     * are reset on ACTION_UP and ACTION_CANCEL.
     */
    private float downY;
    private boolean downInPanel;
    private boolean downOnFade;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadePaint.setColor(0x99000000);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // Null, DRAGGING and a repeat of the current state are ignored, so listeners are never
        // told about a change that did not happen.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        requestLayout();
        invalidate();
        View panel = getPanel();
        // Loops over a copy, so a listener can add listeners during its callback. The slide offset
        // is only ever 1 for an open state or 0 for any other.
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            l.onPanelSlide(panel, state == PanelState.EXPANDED || state == PanelState.ANCHORED ? 1f : 0f);
            l.onPanelStateChanged(panel, previous, state);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean isOpen() {
        return panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED;
    }

    private int collapsedHeight() {
        View panel = getPanel();
        // The header height is the measured height of the panel's first child, so it is valid only
        // after the panel has been measured. A panel that is not a ViewGroup, or has no children,
        // gives 0.
        if (panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0) {
            return ((ViewGroup) panel).getChildAt(0).getMeasuredHeight();
        }
        return 0;
    }

    private int visiblePanelHeight() {
        View panel = getPanel();
        if (panel == null || panelState == PanelState.HIDDEN) {
            return 0;
        }
        // Example: a 600px panel with an 80px header shows 600 when open, 80 when collapsed and 0
        // when hidden. min covers a header taller than the panel.
        return isOpen() ? panel.getMeasuredHeight() : Math.min(collapsedHeight(), panel.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the spec modes and uses their sizes directly.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View panel = getPanel();
        if (panel != null) {
            int lpHeight = panel.getLayoutParams().height;
            // A fixed panel height is capped at the layout height, so 900 in an 800px layout
            // becomes exactly 800. MATCH_PARENT is exact, and any other negative value, such as
            // WRAP_CONTENT, gets at most the layout height.
            int hSpec = lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(Math.min(lpHeight, height), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, lpHeight == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
        }
        if (getChildCount() > 0) {
            // Measured after the panel because collapsedHeight reads the panel header. The main
            // child is shortened by the header in every state, so the collapsed strip does not
            // cover its bottom.
            int mainHeight = Math.max(0, height - collapsedHeight());
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            // Example: a layout 800px tall with 80px visible gives top 720, and the rest of the
            // panel runs past the bottom edge.
            int top = height - visiblePanelHeight();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View panel = getPanel();
        // After each child other than the panel, dims from the top down to the panel top. The
        // panel is child 1 and is drawn after the main child, so it is not dimmed.
        if (child != panel && panel != null && isOpen()) {
            canvas.drawRect(0, 0, getWidth(), panel.getTop(), fadePaint);
        }
        return result;
    }

    private boolean inPanel(float y) {
        View panel = getPanel();
        return panel != null && panelState != PanelState.HIDDEN && y >= panel.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the dimmed area is taken at once, so the main content never sees it. A
                // down in the panel still goes to the panel's children.
                downY = ev.getY();
                dragging = false;
                downInPanel = inPanel(downY);
                downOnFade = isOpen() && !downInPanel;
                return downOnFade;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture in the panel moves more than touchSlop vertically, the rest of it
                // is taken from the children and goes to onTouchEvent.
                if (downInPanel && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downInPanel = inPanel(downY);
                downOnFade = isOpen() && !downInPanel;
                // Claims the gesture only if it starts in the panel or on the dimmed area; any
                // other down is left to the parent.
                return downInPanel || downOnFade;
            case MotionEvent.ACTION_MOVE:
                if (downInPanel && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dragging) {
                    // Only the direction counts. Any upward drag (dy < 0; from 700 to 500 gives
                    // -200) expands, and any other drag collapses.
                    setPanelState(dy < 0 ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (downInPanel && !isOpen()) {
                    setPanelState(PanelState.EXPANDED);
                } else if (downOnFade && !inPanel(ev.getY())) {
                    if (fadeOnClickListener != null) {
                        fadeOnClickListener.onClick(this);
                    } else {
                        setPanelState(PanelState.COLLAPSED);
                    }
                }
                dragging = false;
                downOnFade = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                downOnFade = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type are rejected and rebuilt through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof LayoutParams;
    }
}
