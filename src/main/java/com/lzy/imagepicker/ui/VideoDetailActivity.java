/*
 * Adds a completion button to the video preview screen. Pressing it returns the current item in a
 * one-element list under result code 1004, while back returns 1005 with an empty intent. onCreate
 * wires the button and a page listener that tracks the current position, updates the counter and
 * stops any playing video through the adapter.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * 描述：视频预览
 */
public class VideoDetailActivity extends VideoBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Button okButton;

    @Override
    public void onBackPressed() {
        setResult(1005, new Intent());
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_top_ok) {
            ImageItem item = items.get(currentPosition);
            // These are the same limits the adapter uses to disable playback, so an over-limit
            // item is not returned and the screen stays open.
            if (item.duration >= 600000L || item.size > 104857600L) {
                return;
            }
            ArrayList<ImageItem> selected = new ArrayList<>();
            selected.add(item);
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", selected);
            setResult(1004, intent);
            finish();
        } else if (v.getId() == R.id.btn_back) {
            setResult(1005, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不需要显示选择框
        okButton = (Button) topBar.findViewById(R.id.btn_top_ok);
        findViewById(R.id.cb_check).setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
        if(!imagePicker.isDefaultStyle()){
            okButton.setBackgroundColor(ContextCompat.getColor(this,R.color.kpRed));
        }
        okButton.setText(getString(R.string.complete));
        countText.setText(getString(R.string.preview_image_count, currentPosition + 1, items.size()));
        // currentPosition must follow the pager so the completion button returns the visible item;
        // resetPlayback stops the video left playing on the previous page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                countText.setText(getString(R.string.preview_image_count, position + 1, items.size()));
                pageAdapter.resetPlayback();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
