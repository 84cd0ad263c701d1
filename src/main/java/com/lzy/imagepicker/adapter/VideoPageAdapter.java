/*
 * Supplies ViewPager pages that each preview one video with a cover image, a play button, an error
 * text and a CustomVideoView. instantiateItem inflates a page, refuses playback by duration and
 * size, and wires listeners that show or hide the cover and button as playback starts, prepares,
 * completes or fails. A play click stores that page's views in shared fields, which resetPlayback
 * later reads to stop the video and restore the page's idle look.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.model.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.CustomVideoView;

import java.util.ArrayList;

/**
 * 描述：ViewPager 的适配器，用于视频的预览功能
 */
public class VideoPageAdapter extends PagerAdapter {

    public interface PageListener {

    }

    private Activity activity;
    private ArrayList<ImageItem> items;            //当前需要显示的所有的视频数据
    private ImagePicker imagePicker;
    /**
     * Views of the page whose play button was clicked last; they are overwritten on each click and
     * read only by resetPlayback.
     */
    private ImageView playingCover;//当前播放的cover
    private CustomVideoView playingVideoView;//当前播放视频view
    private ImageView playingPlayButton;//当前点击的播放按钮
    /**
     * Screen size in pixels, read once in the constructor and passed as bounds to the video size
     * lookup and to the image loader.
     */
    private int screenWidth;//设备分辨率
    private int screenHeight;//设备分辨率

    public VideoPageAdapter(Activity activity, ArrayList<ImageItem> items) {
        this.activity = activity;
        this.items = items;
        DisplayMetrics displayMetrics = Utils.getScreenPix(activity);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        imagePicker = ImagePicker.getInstance();
    }

    public void setPageListener(PageListener pageListener) {
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every existing page count as removed on notifyDataSetChanged, so all
        // pages are rebuilt through instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageItem item = items.get(position);
        View view = View.inflate(container.getContext(), R.layout.adapter_video_detail, null);
        final ImageView playButton = (ImageView) view.findViewById(R.id.iv_play);
        final ImageView cover = (ImageView) view.findViewById(R.id.iv_cover);
        final CustomVideoView videoView = (CustomVideoView) view.findViewById(R.id.iv_video_view);
        final TextView errorTv = (TextView) view.findViewById(R.id.tv_select_video_error);
        // Playback is refused when duration is at least 600000 or size exceeds 104857600. The
        // duration test runs first, so an item over both limits shows the duration message. A
        // duration of exactly 600000 is already rejected, but a size of exactly 104857600 is not.
        if (item.duration >= 600000L || item.size > 104857600L) {
            playButton.setEnabled(false);
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(item.duration >= 600000L ? R.string.select_viode_error2 : R.string.select_viode_error);
        } else {
            playButton.setEnabled(true);
            errorTv.setVisibility(View.GONE);
        }
        final Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
        Integer[] integers = Utils.getVideoSize(container.getContext(), uri, screenWidth, screenHeight);
        // Cover params and video measurements are applied only when both returned dimensions are
        // positive; otherwise the layout's own sizes stay.
        if (integers[0] > 0 && integers[1] > 0) {
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.width = integers[0];
            params.height = integers[1];
            videoView.setMeasure(integers[0], integers[1]);
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
                // Recording these views lets resetPlayback stop this video once another page is
                // selected.
                playingCover = cover;
                playingPlayButton = playButton;
                playingVideoView = videoView;
                MediaController mediaController = new MediaController(activity);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(uri);
                videoView.start();
                videoView.requestFocus();
            }
        });
        // Completion and error both restore the cover and play button so the page can be played
        // again; the error path also shows a toast.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (cover != null) {
                    cover.setVisibility(View.VISIBLE);
                }
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (cover != null) {
                    cover.setVisibility(View.VISIBLE);
                }
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
                Toast.makeText(activity, R.string.player_local_video_error, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (cover != null) {
                    cover.setVisibility(View.GONE);
                }
            }
        });
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //仅拦截封面的点击事件
            }
        });
        imagePicker.getImageLoader().displayImage(activity, item, cover, screenWidth, screenHeight);
        // The inflated view doubles as the page key, which isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    /**
     * Stops the last played video and restores its cover and button. Before any play, all three
     * fields are null and nothing happens. The fields are never cleared, so later calls act on the
     * same views again.
     */
    public void resetPlayback() {
        if (playingCover != null) {
            playingCover.setVisibility(View.VISIBLE);
        }
        if (playingPlayButton != null) {
            playingPlayButton.setVisibility(View.VISIBLE);
        }
        if (playingVideoView != null) {
            playingVideoView.stopPlayback();
        }
    }
}
