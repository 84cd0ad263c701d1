/*
 * Shows the rebate hint layout in a dialog that wraps its content horizontally and fills the
 * height, and closes when the close icon is tapped.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovo.operator.R;

public class RebateHintDialog extends BaseDialog{

    public RebateHintDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public RebateHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Content and size are set before ButterKnife.bind, so the close icon exists when its
        // click is wired.
        setContentView(R.layout.dialog_rebate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close})
            public void onViewClicked() {
                dismiss();
            }
}
