/*
 * Sets up the shared video preview screen. It takes the item list and start position from the
 * launching intent or from the ImagePicker's folders, then builds the top bar, the pager backed by
 * VideoPageAdapter, and the position counter. Subclasses call super.onCreate first and then build
 * on the protected fields filled here.
 */
package com.lzy.imagepicker.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.VideoPageAdapter;
import com.lzy.imagepicker.model.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.ViewPagerFixed;

import java.util.ArrayList;

public abstract class VideoBaseActivity extends ImageBaseActivity {

    protected ImagePicker imagePicker;
    /**
     * Any -1 left after onCreate's lookup is turned into 0 before the pager uses it.
     */
    protected int currentPosition = -1; //当前的位置
    protected boolean fromItems = true;     //数据是否由Intent传入
    protected TextView countText;
    protected View topBar; //头部
    protected ViewPagerFixed viewPager;       //视频滑动的ViewPager
    protected VideoPageAdapter pageAdapter;          //ViewPager的适配器
    protected ArrayList<ImageItem> items;
    protected String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // Defaults to true, so an intent without this flag takes its list from
        // "extra_video_items"; a missing list becomes empty rather than null.
        fromItems = getIntent().getBooleanExtra("extra_from_items", true);
        currentPosition = getIntent().getIntExtra("selected_image_position", 0);
        imagePicker = ImagePicker.getInstance();
        if (fromItems) {
            //either you will receive datas.
            items = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_video_items");
            if (items == null) {
                items = new ArrayList<>();
            }
        } else {
            //either you have to ask ImagePicker for datas
            if (imagePicker.getImageFolders().size() > 1) {
                items = imagePicker.getImageFolders().get(1).images;
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            // Only when the current folder position is 0 is the intent's video id looked up. The
            // first item with an equal id sets the start position; if none matches, or the id is
            // missing, the intent's position is kept.
            if (imagePicker.getCurrentImageFolderPosition() == 0) {
                videoId = getIntent().getStringExtra("extra_video_id");
                for (int i = 0; i < items.size(); i++) {
                    ImageItem item = items.get(i);
                    if (item.id.equals(videoId)) {
                        currentPosition = i;
                        break;
                    }
                }
            }
        }
        if (currentPosition == -1) currentPosition = 0;
        findViewById(R.id.content);
        topBar = findViewById(R.id.top_bar);

        //4.4以上需要加上状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            params.topMargin = Utils.getStatusHeight(this);
            topBar.setLayoutParams(params);
        }
        ImageView btn_back = (ImageView) topBar.findViewById(R.id.btn_back);
        if(!imagePicker.isDefaultStyle()){
            btn_back.setImageResource(R.drawable.black_red);
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        countText = ((TextView) findViewById(R.id.tv_des));
        viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
        pageAdapter = new VideoPageAdapter(this, items);
        pageAdapter.setPageListener(new VideoPageAdapter.PageListener() {

        });
        viewPager.setAdapter(pageAdapter);
        // Passing false jumps straight to the start item without animation. The counter is
        // 1-based, so position 2 of 5 items is shown with 3 and 5.
        viewPager.setCurrentItem(currentPosition, false);
        countText.setText(getString(R.string.preview_image_count, currentPosition + 1, items.size()));
        // The counter is disabled and stripped of drawables, and the bottom bar is hidden, so this
        // screen shows only text for the count.
        countText.setEnabled(false);
        countText.setCompoundDrawables(null, null, null, null);
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
    }
}
