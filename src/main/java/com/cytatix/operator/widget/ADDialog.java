/*
 * Shows one bulletin image in a wrap-content dialog. A tap on the image is passed to the caller's
 * click listener and then closes the dialog. A tap on the close icon only closes it. newInstance
 * builds the dialog, starts the image load and stores the listener in that order.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.pojo.Bulletin;
import com.branovo.operator.R;

public class ADDialog extends BaseDialog {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private View.OnClickListener clickListener;

    public ADDialog(@NonNull Context context) {
        // Falls back to the shared common_dialog style when no theme is given.
        this(context, R.style.common_dialog);
    }

    public ADDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before ButterKnife.bind(this), because binding looks up iv_ad and
        // iv_close in the already-inflated content view.
        setContentView(R.layout.dialog_ad);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    public static ADDialog newInstance(Context context, Bulletin announcement, View.OnClickListener clickListener) {
        ADDialog addialog = new ADDialog(context);
        addialog.loadAdImage(announcement);
        addialog.setClickListener(clickListener);
        return addialog;
    }

    public void loadAdImage(Bulletin announcement) {

        // A null or empty image path skips loading and leaves the ImageView untouched.
        if (!TextUtils.isEmpty(announcement.position4Image)) {
            // The stored path goes through FileUploadManager.getUrl to get a loadable URL, and
            // Glide loads it asynchronously into ivAd.
            Glide.with(getContext()).load(FileUploadManager.getUrl(announcement.position4Image)).into(ivAd);

        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @OnClick({R.id.iv_ad, R.id.iv_close})
    public void onViewClicked(View view) {
        // Only the image tap reaches the listener, and only if one was set. Both the image and the
        // close tap end in dismiss().
        if (view.getId() == R.id.iv_ad) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
        dismiss();
    }
}
