/*
 * Shows a short welcome screen for the current staff member. It loads the avatar, passing a
 * two-character abbreviation of the name to the image loader, writes a formatted greeting, and
 * closes itself with a fade after one second. With no current staff it finishes at once.
 */
package com.cytatix.operator.biz.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WelcomeActivity extends BaseBizActivity {

  @BindView(R.id.iv_staff_logo)
  RoundedImageView ivStaffLogo;
  @BindView(R.id.tv_staff_welcome)
  TextView tvStaffWelcome;

  private void finishWithFadeOut() {
    finish();
    // overridePendingTransition is called right after finish so the closing uses the fade
    // animations instead of the default transition.
    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_welcome);

    Staff staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
    if (staff != null) {
      ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, ivStaffLogo,
          TextAbbrUtils.abbreviateTwoChars(staff.staffName));
      tvStaffWelcome.setText(String.format(getString(R.string.welcome_format), staff.staffName));

      EventDispatcher.getInstance().scheduleMainDelayed(this::finishWithFadeOut, 1000L);
    } else {
      finish();
    }
  }
}
