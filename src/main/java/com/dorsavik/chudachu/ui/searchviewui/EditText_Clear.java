/*
 * Shows a clear icon as the right compound drawable only while the field has focus and holds text,
 * and empties the field when a touch is released over that icon. Every constructor calls init,
 * which loads and sizes the icon and hooks a TextWatcher. Text changes and focus changes both call
 * updateClearMark, which swaps only the right drawable and keeps the left, top and bottom ones.
 * onTouchEvent treats any release whose x lies in the icon's strip as a clear and consumes it.
 */
package com.dorsavik.chudachu.ui.searchviewui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear mark at its right end, shown while it has focus and holds text; tapping
 * the mark empties the field.
 */
public class EditText_Clear extends EditText {
    private Drawable clearDrawable;

    public EditText_Clear(Context context) {
        super(context);
        init();
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditText_Clear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // 18dp converted to pixels; at density 2.0 this gives 36, so the icon is 36x36 px. Bounds
        // must be set here because setCompoundDrawables uses a drawable's bounds as given.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearMark();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        // Returns early while the icon is not yet loaded, so a call before init finishes leaves
        // the drawables alone.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Example: focused and holding "ab" shows the icon; unfocused or empty hides it.
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the x position is tested, against the strip as wide as the icon inside the right
        // padding. With width 300, right padding 10 and a 36 px icon, any release at x >= 254
        // clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // setText fires onTextChanged, which hides the icon again because the length is now
            // zero. Returning true keeps the release from reaching the normal EditText handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
