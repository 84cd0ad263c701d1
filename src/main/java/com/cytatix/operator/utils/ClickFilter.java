/*
 * Throttles repeated taps per view. A click is allowed when the view has no stored time under
 * R.id.event_emit, or the stored time is over 800 ms old; the new time is then saved.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.branovo.operator.R;

import java.util.Date;

public class ClickFilter {

    public static boolean isClickAllowed(View source) {
        if (source != null) {
            long currentTimeMillis = new Date().getTime();
            Object lastTimeTag = source.getTag(R.id.event_emit);
            if (lastTimeTag == null) {
                source.setTag(R.id.event_emit, currentTimeMillis);
                return true;
            }
            // Rejected clicks leave the stored time unchanged: with taps at 1000 and 1700 ms the
            // second is refused, and one at 1801 passes.
            boolean allowed = currentTimeMillis - (long) lastTimeTag > 800;
            if (allowed){
                source.setTag(R.id.event_emit, currentTimeMillis);
                return true;
            }
        }
        return false;
    }
}
