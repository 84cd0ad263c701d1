/*
 * Shows a bulletin's title and HTML content in a dialog anchored to the bottom of the screen, with
 * a single button. The button notifies an optional listener and then dismisses the dialog. Builder
 * creates the dialog, sets the button label, listener and bulletin, and can show it at once.
 * ButterKnife.bind on the inflated content view wires the view fields and the button click.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

public class NoticeDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private View contentView;
    private ClickListener clickListener;

    public NoticeDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * Binds against the inflated view before it is set as content. When the window exists, it is
     * placed at the bottom and uses the bottom animation style.
     */
    public NoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        contentView = View.inflate(context, R.layout.dialog_notice, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_animate);
        }
    }

    /**
     * The body is parsed as HTML so its markup is rendered, while the title is set as plain text.
     */
    private void bindBulletin(Bulletin bulletin) {
        tvMsg.setText(Html.fromHtml(bulletin.pulletinContent));
        tvTitle.setText(bulletin.title);
    }

    /**
     * The listener runs first, and the dialog is dismissed afterwards whether or not a listener is
     * set.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                CallbackUtils.ifNotNull(clickListener, this::notifyClick);
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT; it is passed to setHeight before
        // every show.
        setHeight(-1);
        super.show();
    }

    private void notifyClick(ClickListener listener) {
        listener.onClick(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null or empty labels keep the text from the layout.
     */
    public void setLeftLabel(String label) {
        CallbackUtils.ifNotEmpty(label, this::setLeftText);
    }

    private void setLeftText(String label) {
        tvLeft.setText(label);
    }

    /**
     * A null bulletin leaves the title and message as the layout defines them.
     */
    public void showBulletin(Bulletin bulletin) {
        CallbackUtils.ifNotNull(bulletin, this::bindBulletin);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public interface ClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * The button label defaults to the app's close string.
     */
    public static class Builder {

        private Context context;

        private String leftText;

        private ClickListener clickListener;

        private Bulletin bulletin;

        public Builder(Context context) {
            this.context = context;

            leftText = context.getString(R.string.close);
        }

        /**
         * A null bulletin is skipped by showBulletin.
         */
        public NoticeDialog build() {
            NoticeDialog dialog = new NoticeDialog(context);
            dialog.setLeftLabel(leftText);
            dialog.setClickListener(clickListener);
            dialog.showBulletin(bulletin);
            return dialog;
        }

        public Builder setBulletin(Bulletin bulletin) {
            this.bulletin = bulletin;
            return this;
        }

        public NoticeDialog show() {
            NoticeDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
