/*
 * Keeps at most one RadioButton checked among all RadioButtons nested anywhere below this
 * LinearLayout. Each added child subtree is walked, and every RadioButton found gets the shared
 * childListener. When a button turns checked, its id goes to setCheckedId, which unchecks the
 * other buttons in the tree, stores the id and notifies the group listener. The
 * protectFromCheckedChange flag is raised while the group changes buttons itself, so those changes
 * do not re-enter that path.
 */
package com.garsalix.drivertransport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit at any depth inside it, not only as direct children.
 */
public class LiumRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LiumRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            if (buttonView.getId() == View.NO_ID) {
                buttonView.setId(View.generateViewId());
            }
            setCheckedId(buttonView.getId());
        }
    };

    /**
     * Only this constructor forces vertical stacking; the XML constructor leaves orientation to
     * the attributes or the LinearLayout default.
     */
    public LiumRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewGroup's other addView overloads end in this one, so every direct child is attached,
     * including children added during inflation.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(childListener);
            // A button that arrives checked becomes the current one and gets a generated id if it
            // has none, so it can be tracked; if two arrive checked, the later one in traversal
            // unchecks the earlier.
            if (button.isChecked()) {
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            attach(getChildAt(i));
        }
    }

    public void check(int id) {
        // Re-checking the current id is ignored, so the listener is not told twice; NO_ID always
        // passes, so clearCheck notifies even when nothing was checked.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (id != View.NO_ID) {
            View view = findViewById(id);
            if (view instanceof RadioButton) {
                // The flag keeps childListener from calling setCheckedId for this same change.
                protectFromCheckedChange = true;
                ((RadioButton) view).setChecked(true);
                protectFromCheckedChange = false;
            }
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        // Others are unchecked before the id is stored, and the listener runs last, so it sees
        // getCheckedRadioButtonId() equal to id.
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() != keepId && ((RadioButton) child).isChecked()) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }
}
