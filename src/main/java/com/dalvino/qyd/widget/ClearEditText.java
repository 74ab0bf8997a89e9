/*
 * Adds an EditText clear button: a right-hand compound drawable that is shown only while the field
 * has focus and holds text. A tap inside that drawable's horizontal band empties the field. The
 * view listens to its own focus and text changes to keep the icon in step, and it forwards each
 * focus change to an optional FocusChange listener.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalvino.qyd.R;

/**
 * 带清除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public interface  FocusChange{
        void getFocusVisible(View v, boolean hasFocus);
    }
    /**
     * An optional listener, notified on every focus change before the icon is updated.
     */
    FocusChange focusChange;

    private Drawable mClearDrawable;
    /**
     * Records the latest focus state, so text changes show the icon only while the field is
     * focused.
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.drawable.bdspeech_close_v2);
        }

        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here, or
        // the icon would draw with empty bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度和EditText的宽度， 这样我们就算点击了图标，
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is present only while the icon is visible, so taps are ignored
            // while the icon is hidden.
            if (getCompoundDrawables()[2] != null) {

                // The band runs from the left edge of the right padding area to the inner edge of
                // the plain padding. For example, with width 600, total right padding 80 and plain
                // padding 20, any x between 520 and 580 clears the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event is still passed to the superclass, so normal cursor placement and focus
        // handling continue after a clear.
        return super.onTouchEvent(event);
    }

    //获取焦点状态
    public void setFocusChange(FocusChange focusChange) {
        this.focusChange = focusChange;
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (focusChange != null){
            focusChange.getFocusVisible(v,hasFocus);
        }
        if (hasFocus) {
            // On gaining focus, the icon appears only if the field already holds text.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot is replaced. The left, top and bottom drawables are read back and
        // kept as they are.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text changes made while the field is unfocused leave the icon hidden.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
