/*
 * Read-only screen that shows a product's detail images. The product arrives as a serialized
 * extra, and the screen finishes right away if it cannot be deserialized. The list given to
 * GraphicDetailsAdapter begins with a null entry, followed by one TextItem for each URL in
 * detailImageList, and the adapter also receives the product itself. A share action that opens
 * ShareProductImageActivity with the serialized product appears only in non-debug builds when the
 * corporation data reports hasCloud; otherwise the right action area is hidden.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GraphicDetailsActivity extends BaseBizActivity {
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    private Product product;
    private List<TextItem> imageItems = new ArrayList<>();

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_graphic_detail);
        byte[] p = getIntent().getByteArrayExtra("product");
        product = (Product) SerializeUtil.deserialize(p);

        if (product == null) {
            // Returning here keeps setupViews from running without a product.
            finish();
            return;
        }
        // placeholder entry rendered before the detail images
        imageItems.add(null);
        // detailImageList is iterated directly, so it must be non-null for any deserialized
        // product.
        for (String image : product.detailImageList) {
            imageItems.add(new TextItem(image, false));
        }
        setupViews();
    }

    private void setupViews() {
        // Both conditions must hold: a debug build, or a corporation without cloud, hides the
        // share button.
        if (!AppConfig.isDebug() && CorpDataUtils.getCorpRead().isHasCloud()) {
            simpleTextActionBar.setRightIcon(R.mipmap.share);
            simpleTextActionBar.setRightOnClickListener(this::shareProductImages);
        } else {
            simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addHeaderView(getLayoutInflater().inflate(R.layout.header_view_gray, mRecyclerView, false));
        GraphicDetailsAdapter adapter = new GraphicDetailsAdapter();
        adapter.setProduct(product);
        adapter.setItems(imageItems);
        mRecyclerView.setAdapter(adapter);
    }

    private void shareProductImages(Object unused) throws Exception {
        Intent intent = new Intent(this, ShareProductImageActivity.class);
        // The share screen gets its own serialized copy of the product rather than a shared
        // reference.
        intent.putExtra("product", SerializeUtil.serialize(product));
        startActivity(intent);
    }
}
