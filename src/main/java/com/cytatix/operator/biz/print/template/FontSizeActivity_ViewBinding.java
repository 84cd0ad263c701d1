/*
 * Attaches the font selection screen's action bar, list and info text to its fields, and clears
 * them on unbind. After unbind the target is null, and a repeat call throws.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * The action bar id comes from com.jxccp.ui.R, while the list and info ids come from
 * com.branovo.operator.R. Each lookup throws if its view is absent or of another type.
 */
public class FontSizeActivity_ViewBinding implements Unbinder {
    private FontSizeActivity target;

    @UiThread
    public FontSizeActivity_ViewBinding(FontSizeActivity fontSizeActivity, View view) {
        this.target = fontSizeActivity;
        // Throws with the given field description if the view is absent or is not a
        // SimpleActionBar.
        fontSizeActivity.simpleTextActionBar = Utils.findRequiredViewAsType(view, R.id.action_bar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        fontSizeActivity.lvFontSize = Utils.findRequiredViewAsType(view, com.branovo.operator.R.id.listview, "field 'lvFontSize'", ListView.class);
        fontSizeActivity.tvInfo = Utils.findRequiredViewAsType(view, com.branovo.operator.R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeActivity fontSizeActivity = this.target;
        if (fontSizeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above stops any later call.
        this.target = null;
        fontSizeActivity.simpleTextActionBar = null;
        fontSizeActivity.lvFontSize = null;
        fontSizeActivity.tvInfo = null;
    }
}
