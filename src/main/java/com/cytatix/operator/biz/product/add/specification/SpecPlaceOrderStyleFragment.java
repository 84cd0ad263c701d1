/*
 * Shows the specification style preview in a lazily loaded fragment. initViews reads a style
 * number and a serialized spec list from the arguments and builds SpecStyle sections. initData
 * attaches the adapter to a list that starts empty. loadData shows a loading hint, and after 100
 * ms copies the sections into the adapter's list, refreshes it and hides the hint. loadData
 * therefore depends on styleList from initViews and on adapter from initData.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecPlaceOrderStyleFragment extends LazyFragment {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(com.jxccp.ui.R.id.tv_loading)
  TextView tvLoading;

  private int styleType;
  /**
   * styleList holds the built sections, while styles is the adapter's own list, which stays empty
   * until the delayed copy.
   */
  private List<SpecStyle> styleList;
  private List<SpecStyle> styles = new ArrayList<>();
  private SpecPlaceOrderStyleAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_place_order_style;
  }

  @Override
  protected void initViews() {
    styleList = new ArrayList<>();

    styleType = getArguments().getInt("spec_ele_style");
    // The arguments must contain "spec_ele_style" and a serialized "spec_ele_list" holding at
    // least two specs for style 1 or 2.
    List<Spec> specList = (List<Spec>) SerializeUtil
        .deserialize(getArguments().getByteArray("spec_ele_list"));

    // Style 1 shows an optional third spec as a column row (type 4), then the first two specs as a
    // table (type 3). Style 2 gives three sections from three specs: type 4 for the third spec,
    // type 1 tags for the second, and a type 2 list for the first. Any other style number leaves
    // the list empty.
    if (styleType == 1) {
      if (specList.size() > 2) {
        List<Spec> spec = new ArrayList<>();
        spec.add(specList.get(2));
        styleList.add(new SpecStyle(spec, 4));
      }
      List<Spec> spec = new ArrayList<>();
      spec.add(specList.get(0));
      spec.add(specList.get(1));
      styleList.add(new SpecStyle(spec, 3));
    } else if (styleType == 2) {
      if (specList.size() > 2) {
        List<Spec> spec = new ArrayList<>();
        spec.add(specList.get(2));
        styleList.add(new SpecStyle(spec, 4));
      }
      List<Spec> spec1 = new ArrayList<>();
      spec1.add(specList.get(1));
      styleList.add(new SpecStyle(spec1, 1));

      List<Spec> spec2 = new ArrayList<>();
      spec2.add(specList.get(0));
      styleList.add(new SpecStyle(spec2, 2));
    }
  }

  @Override
  protected void initData() {
    adapter = new SpecPlaceOrderStyleAdapter(styles);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setItemAnimator(null);
  }

  @Override
  protected void loadData() {
    tvLoading.setVisibility(View.VISIBLE);
    // Fill the list after a short delay while the loading hint is shown
    mRecyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        // styles is the list given to the adapter's constructor, so adding to it and notifying
        // shows the sections.
        styles.addAll(styleList);
        adapter.notifyDataSetChanged();
        tvLoading.setVisibility(View.GONE);
      }
    }, 100);
  }

}
