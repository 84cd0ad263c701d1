/*
 * Shows a web page under a top bar whose title, colors, icons and divider come from intent extras.
 * The right button either closes the screen or opens the rule page. The rule page is this same
 * activity started again with bottom_line set, so on that second screen the right button closes
 * it. Leaving by the back arrow or the back key returns the received url to the caller as an OK
 * result.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MinProgramIncomeActivity extends BaseBizActivity {
    private Activity activity;

    private String pageUrl;

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // min_bg_color holds a color resource id; when it is absent, 0 is passed here and the bar
        // background below is left unchanged.
        setContentViewWithBarColor(R.layout.activity_min_program_income, true, getIntent().getIntExtra("min_bg_color", 0));
        activity = this;
        KpWebViewFragment webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        pageUrl = getIntent().getStringExtra("url");
        if (getIntent().getIntExtra("min_bg_color", -1) != -1) {
            topBar.setBackgroundColor(ContextCompat.getColor(activity, getIntent().getIntExtra("min_bg_color", 0)));
        }
        topBar.setTitleText(getIntent().getStringExtra("min_title"), getIntent().getIntExtra("min_title_color", -1));
        if (getIntent().getIntExtra("left_icon", -1) != -1) {
            topBar.setLeftIcon(getIntent().getIntExtra("left_icon", 0));
        } else {
            topBar.getLeftImageView().setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("right_icon", -1) != -1) {
            topBar.setRightIcon(getIntent().getIntExtra("right_icon", 0));
        } else {
            // Without a right icon, the right side shows right_text in the title color.
            topBar.showRightText(getIntent().getStringExtra("right_text"), getIntent().getIntExtra("min_title_color", -1));
        }
        if (getIntent().getBooleanExtra("bottom_line", false)) {
            topBar.showDivider();
            topBar.getRightRelativeLayout().setOnClickListener(this::onCloseClicked);
        } else {
            topBar.hideDivider();
            topBar.getRightRelativeLayout().setOnClickListener(this::onRuleClicked);
        }

        topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClicked);
    }

    private String buildRuleUrl() {
        // Appends the fragment route to the base url the api manager returns for the webview key.
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "#/redpack/rule";
    }

    private void onCloseClicked(View v) {
        activity.finish();
    }

    /**
     * Example: from the income screen, tapping the right side starts a new screen with a white
     * bar, a cancel icon and a divider, whose right tap then only finishes that screen.
     */
    private void onRuleClicked(View v) {
        Intent intent = new Intent(activity, MinProgramIncomeActivity.class);
        intent.putExtra("min_title", getString(R.string.min_program_award_role));
        intent.putExtra("min_bg_color", com.jxccp.ui.R.color.white);
        intent.putExtra("right_icon", R.mipmap.cancel);
        intent.putExtra("bottom_line", true);
        intent.putExtra("url", buildRuleUrl());
        startActivity(intent);
    }

    /**
     * Gives the same result as the back key, set before finish so the caller receives the url.
     */
    private void onBackClicked(View v) {
        Intent intent = new Intent();
        intent.putExtra("url", pageUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("url", pageUrl);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
