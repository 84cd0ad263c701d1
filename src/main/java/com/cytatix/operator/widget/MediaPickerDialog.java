/*
 * Bottom-sheet chooser that offers taking a photo, picking from the album or recording video, and
 * hands the choice to ImagePickerHelper. initDialog inflates the layout and wires every row. show
 * or updateVisibility then sets whether the video row appears and opens the sheet. A chosen flag
 * is set before a pick dismisses the sheet, so the dismiss handler can tell a pick from a cancel
 * and calls the DismissListener only on cancel.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class MediaPickerDialog {
    private MyBottomSheetDialog bottomSheetDialog;
    private View videoView;
    private View videoLine;
    private Activity activity;
    private boolean chosen;
    private DismissListener listener;
    private boolean showAlbum;

    public MediaPickerDialog(Activity activity) {
        initDialog(activity, false);
    }

    /**
     * The second argument is stored as showAlbum. It controls both the album hint and whether the
     * video row may appear.
     */
    public MediaPickerDialog(Activity activity, boolean showVideo) {
        initDialog(activity, showVideo);
    }

    private void initDialog(final Activity activity, boolean showAlbum) {
        this.activity = activity;
        bottomSheetDialog = new MyBottomSheetDialog(activity);
        this.showAlbum = showAlbum;


        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(activity).inflate(R.layout.take_photos_dialog, null);
        bottomSheetDialog.setContentView(contentView);
        // showAlbum is used here for the hint and again in updateVisibility to gate the video row
        // and its divider.
        contentView.findViewById(R.id.tv_photo_album_choose_hint).setVisibility(showAlbum ? View.VISIBLE : View.GONE);
        TextView takePhoto = contentView.findViewById(R.id.tv_photograph);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout pickFromAlbum = contentView.findViewById(R.id.ll_photo_album_choose);
        videoView = contentView.findViewById(R.id.tv_video);
        videoLine = contentView.findViewById(R.id.view_video_line);

        takePhoto.setOnClickListener(this::onTakePhotoClick);
        videoView.setOnClickListener(this::onVideoClick);
        pickFromAlbum.setOnClickListener(this::onAlbumClick);
        cancel.setOnClickListener(cancelClickListener);
        // A tap on the sheet background rather than on a row is handled like cancel.
        contentView.setOnClickListener(cancelClickListener);
        bottomSheetDialog.setOnDismissListener(this::onDialogDismissed);
    }

    private View.OnClickListener cancelClickListener = this::onCancelClick;

    private void onTakePhotoClick(View view) {
        pickPhoto(true);
    }

    private void onVideoClick(View view) {
        pickVideo();
    }

    private void onAlbumClick(View view) {
        pickPhoto(false);
    }

    /**
     * Runs on every dismiss, including after a pick. chosen is reset so the next showing counts as
     * a cancel unless a row is tapped.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (!chosen && listener != null) {
            listener.onDismiss();
        }
        chosen = false;
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    private void pickPhoto(boolean ifTakePhoto) {
        // chosen is set before the sheet is dismissed so that onDialogDismissed sees it and skips
        // the DismissListener.
        chosen = true;
        dismissDialog();
        // ifTakePhoto is true from the photograph row and false from the album row.
        ImagePickerHelper.getInstance().openGrid(activity, ifTakePhoto);
    }

    private void pickVideo() {
        chosen = true;
        dismissDialog();
        ImagePickerHelper.getInstance().openCamera(activity);
    }

    public void dismissDialog() {
        // The isShowing guard makes repeated dismiss calls do nothing.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Show dialog without video.
     */
    public void show() {
        updateVisibility(true);
    }

    /**
     * Show dialog.
     *
     * @param hideVideo whether hide video tab, if true, hide video tab, else update video tab's visibility along with showAlbum variable.
     */
    public void updateVisibility(boolean hideVideo) {
        ViewUtils.hideKeyboard(activity);
        // The video row shows only when hideVideo is false and showAlbum is true. For example,
        // built with (activity, true) and called with updateVisibility(false), it is visible;
        // every other combination hides it together with its divider line.
        videoView.setVisibility(hideVideo || !showAlbum ? View.GONE : View.VISIBLE);
        videoLine.setVisibility(hideVideo || !showAlbum ? View.GONE : View.VISIBLE);
        showDialog();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
