/*
 * Shows a bulletin's position7Content as plain text and provides hooks for subclasses. prepareText
 * and then start run at once if the view is already laid out, otherwise after its first layout
 * change. Here both hooks do nothing and the type is 0.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytatix.operator.pojo.Bulletin;

public class ADTextView extends AppCompatTextView implements ADDisplay {

    public ADTextView(Context context) {
        super(context);
    }

    private OnLayoutChangeListener layoutListener;

    @Override
    public void setAD(Bulletin bulletin) {
        setText(bulletin.position7Content);
        if (isLaidOut()) {
            prepareText();
            start();
        } else {
            // The listener removes itself on its first call, so a deferred setAD prepares only
            // once.
            layoutListener = this::onLayoutChange;
            addOnLayoutChangeListener(layoutListener);
        }
    }

    public void prepareText() {

    }

    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(layoutListener);
        prepareText();
        start();
    }

    @Override
    public void clear() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public int getType() {
        return 0;
    }
}
