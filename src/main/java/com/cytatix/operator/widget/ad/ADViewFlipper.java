/*
 * Rotates through a bulletin's lines, one TextView per line, using the ad_in and ad_out
 * animations. A Handler that reposts message 42 every 3500 ms drives the flips, replacing
 * ViewFlipper's own startFlipping and stopFlipping, and the started flag keeps a single chain
 * alive. setAD replaces the children and starts the chain; clear stops it and empties the view.
 */
package com.cytatix.operator.widget.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.Bulletin;
import com.branovo.operator.R;

public class ADViewFlipper extends ViewFlipper implements ADDisplay {

    public ADViewFlipper(Context context) {
        super(context);
        setAnimations();
    }

    private void setAnimations() {
        setInAnimation(getContext(), R.anim.ad_in);
        setOutAnimation(getContext(), R.anim.ad_out);
    }

    private boolean started = false;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 42) {
                showNext();
                Message message = obtainMessage(42);
                sendMessageDelayed(message, 3500);
            }
        }
    };

    public void startFlipping() {
        if (!started) {
            Message message = handler.obtainMessage(42);
            handler.sendMessageDelayed(message, 3500);
            started = true;
        }
    }

    public void stopFlipping() {
        handler.removeMessages(42);
        started = false;
    }

    @Override
    public void clear() {
        stop();
        removeAllViews();
    }

    @Override
    public void setAD(Bulletin bulletin) {
        // Stops the old chain and drops the old children, so lines never pile up across calls.
        clear();
        String[] strings = bulletin.position7Content.split("\n");
        // A single line is doubled so there are two children to animate between, e.g. "Sale"
        // becomes ["Sale", "Sale"].
        if (strings.length == 1) {
            strings = new String[]{strings[0], strings[0]};
        }

        for (String s : strings) {
            TextView tv = new TextView(getContext());
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setText(s);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tv);
        }
        start();
    }

    @Override
    public void start() {
        if (!started) {
            startFlipping();
        }
    }

    @Override
    public void stop() {
        if (started) {
            stopFlipping();
        }
    }

    @Override
    public int getType() {
        return 2;
    }
}
