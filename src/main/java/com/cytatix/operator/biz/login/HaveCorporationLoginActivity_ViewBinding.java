/*
 * Connects the corporation logo and name views of HaveCorporationLoginActivity to its fields by
 * view id, and clears them again on unbind.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HaveCorporationLoginActivity_ViewBinding implements Unbinder {

    private HaveCorporationLoginActivity target;

    @UiThread
    public HaveCorporationLoginActivity_ViewBinding(HaveCorporationLoginActivity target, View source) {
        this.target = target;

        target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corporation_logo, "field 'ivCorpLogo'", RoundedImageView.class);
        target.tvCorporationName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorporationName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaveCorporationLoginActivity target = this.target;
        // Once target has been cleared, a second unbind throws IllegalStateException; the field is
        // nulled before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCorpLogo = null;
        target.tvCorporationName = null;
    }
}
