/*
 * Binds each LoginCorpResp in a list to one row, putting its corpName in the name text view and
 * loading its corpLogo into the logo image through ImageLoader.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.branovo.operator.R;

import java.util.List;

public class CorporationAdapter extends BaseQuickAdapter<LoginCorpResp, BaseViewHolder> {

    CorporationAdapter(int resId, @Nullable List<LoginCorpResp> dataList) {
        super(resId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginCorpResp item) {
        helper.setText(R.id.tv_corporation_name, item.corpName);
        ImageView imageView = helper.getView(R.id.iv_corporation_logo);
        // The same default enterprise mipmap is passed for both image resource arguments, so
        // whichever of them ImageLoader uses, the row falls back to that one picture.
        ImageLoader.getInstance().loadWithPlaceholder("avatar_small", item.corpLogo, imageView,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }
}
