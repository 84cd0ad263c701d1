/*
 * Spinner that reports a selection to its OnItemSelectedListener even when the same position is
 * selected again, by remembering the last position passed to either setSelection overload.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class KpSpinner extends AppCompatSpinner {

    public KpSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int lastSelectedPosition = 0;

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        // If 2 is selected and then 2 again, the second call invokes the listener directly, with a
        // null view and id 0. lastSelectedPosition starts at 0, so a first setSelection(0) also
        // takes this path.
        if (position == lastSelectedPosition) {
            //setSelection里面对于和上次选中相同的项目的情况不会触发OnItemSelectedListener，自己实现
            if (getOnItemSelectedListener() != null) {
                getOnItemSelectedListener().onItemSelected(this, null, position, 0);
            }
        }
        lastSelectedPosition = position;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Same rule as the two-argument overload; both overloads read and update the same
        // lastSelectedPosition.
        if (position == lastSelectedPosition) {
            if (getOnItemSelectedListener() != null) {
                getOnItemSelectedListener().onItemSelected(this, null, position, 0);
            }
        }
        lastSelectedPosition = position;
    }
}
