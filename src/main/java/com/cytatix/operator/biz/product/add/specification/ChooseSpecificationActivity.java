/*
 * Lets the user tick which elements of one spec a product uses, and add new elements to that spec.
 * initData reads the spec and the product's SKUs from the intent extras and fills two lists:
 * elements, whose entries are the same objects as in spec.specElements, and originalElements, a
 * deep-copied snapshot of the choices. A tap flips choose on a shared object, so it changes the
 * spec directly. Adding an element goes through the server and then loadSpecs, which reloads the
 * spec and retakes the snapshot. On save, unticked elements are found by comparing the two lists
 * by index, and the spec is serialized back to the caller.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NameAbbrUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseSpecificationActivity extends BaseBizActivity {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rv_specification) RecyclerView rvSpecification;
  @BindView(R.id.top_bar) SimpleActionBar topBar;
  @BindView(R.id.iv_exit_search) ImageView ivExitSearch;
  @BindView(R.id.cet_search) ClearableEditText cetSearch;
  @BindView(R.id.ll_search) LinearLayout llSearch;
  @BindView(R.id.tv_empty) TextView tvEmpty;
  @BindView(R.id.iv_search) ImageView ivSearch;
  @BindView(R.id.ly_save_wrap) LinearLayout lySaveWrap;
  private ChooseSpecificationAdapter adapter;
  /**
   * Working list; toggling choose on its entries is what putSpecResult later sends back, since
   * they are the spec's own element objects.
   */
  private List<SpecElement> elements;
  /**
   * Deep copy taken in refreshElements; onSaveClicked compares it with elements index by index, so
   * both must keep the same length and order.
   */
  private List<SpecElement> originalElements;
  private Spec spec;
  private Context context;
  private EditDialog addSpecDialog;
  /**
   * SKUs of the product, used only to tell whether an unticked element still has stock; an absent
   * extra becomes an empty list.
   */
  private List<ProductSkuModel> productSkus;

  /**
   * From the "product_can_edit" extra; when false, taps are ignored and the add button and save
   * bar are hidden.
   */
  private boolean canEdit = true;

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_choose_specification);
    context = this;
    // initData must run before initViews, which reads spec and elements, and initViews before
    // bindListeners, which needs the adapter.
    initData();
    initViews();
    bindListeners();
  }

  /**
   * Returns the whole spec, with its current choose flags, as a serialized "spec" extra; it only
   * sets the result, and the callers finish the activity.
   */
  private void putSpecResult() {
    Intent intent = new Intent();
    intent.putExtra("spec", SerializeUtil.serialize(spec));
    setResult(RESULT_OK, intent);
  }

  /**
   * 是否为添加商品
   */
  private boolean addProduct = false;

  private void initData() {
    elements = new ArrayList<>();
    originalElements = new ArrayList<>();
    addProduct = getIntent().getBooleanExtra("add_product", false);
    canEdit = getIntent().getBooleanExtra("product_can_edit", true);
    addSpecDialog = new EditDialog(context, getString(R.string.add_new_spec),
        getString(R.string.input_spec_name), "");
    // The "spec" extra is required, because refreshElements reads spec.specElements right away.
    spec = (Spec) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec"));
    productSkus = (List<ProductSkuModel>) SerializeUtil.deserialize(
        getIntent().getByteArrayExtra("product_product_skus"));
    if (productSkus == null) {
      productSkus = new ArrayList<>();
    }
    refreshElements();
  }

  private void bindListeners() {
    adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
    topBar.setRightOnClickListener(view -> showAddDialog(view));
    cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        filterElements(charSequence.toString());
      }
    });
    addSpecDialog.setOnConfirmListener(text -> addElement(text));
  }

  /**
   * Search keys are filled before copying so the snapshot carries them too; both lists are cleared
   * first because loadSpecs calls this again after a reload.
   */
  private void refreshElements() {
    fillPinYin();
    elements.clear();
    originalElements.clear();
    elements.addAll(spec.specElements);
    originalElements.addAll(SerializeUtil.deepCopy(elements));
  }

  private void initViews() {
    tvTitle.setText(String.format(getString(R.string.choose_specification_hint), spec.specName));

    lySaveWrap.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    // The search icon keeps a wider right margin (dp_55) when the add button is shown and a
    // narrower one (dp_15) when it is hidden.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSearch.getLayoutParams();
    if(canEdit){
      topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
      layoutParams.rightMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_55);
      lySaveWrap.setVisibility(View.VISIBLE);
    }else {
      topBar.getRightRelativeLayout().setVisibility(View.GONE);
      layoutParams.rightMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15);
      lySaveWrap.setVisibility(View.GONE);
    }

    ivSearch.setLayoutParams(layoutParams);

    adapter = new ChooseSpecificationAdapter(R.layout.item_of_receive_way, elements);
    rvSpecification.setLayoutManager(new LinearLayoutManager(context));
    rvSpecification.setItemAnimator(new DefaultItemAnimator());
    rvSpecification.setHasFixedSize(true);
    rvSpecification.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    rvSpecification.setAdapter(adapter);
    // Runs the first filter now that the adapter exists; with an empty query the adapter gets the
    // elements list itself.
    filterElements(Objects.requireNonNull(cetSearch.getText()).toString());
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if(!canEdit){
      return;
    }
    // 检查选中的规格的数量
    int num = 0;
    // Counts ticked rows in the adapter's current list, which is the filtered list while a search
    // is active.
    for (SpecElement element : this.adapter.getData()) {
      if (element.choose) {
        num++;
      }
    }
    SpecElement element = this.adapter.getData().get(position);
    // When editing an existing product, the last ticked row cannot be unticked: with one row
    // ticked, tapping it shows a toast and changes nothing, while tapping an unticked row still
    // goes through.
    if(!addProduct && canEdit && num == 1 && element.choose){
      showToastRes(R.string.must_choose_one);
      return;
    }
    element.choose = !element.choose;
    // The "kp" payload makes the adapter refresh only the tick icon instead of rebinding the whole
    // row.
    this.adapter.notifyItemChanged(position, "kp");
  }

  private void showAddDialog(Object view) throws Exception {
    addSpecDialog.show();
    addSpecDialog.setContent("");
  }

  private void addElement(String text) {
    // Names are trimmed; a blank name, or one exactly equal (case-sensitive) to an existing
    // element's name, is rejected before any request.
    if (TextUtils.isEmpty(text.trim())) {
      showToastRes(R.string.input_spec_name);
      return;
    }
    for (SpecElement element : elements) {
      if (element.elementName.equals(text.trim())) {
        showToastRes(R.string.this_spec_have);
        return;
      }
    }

    // Works on a deep copy so the shown spec stays unchanged until the server accepts it and
    // loadSpecs brings back the new state.
    Spec newSpec = SerializeUtil.deepCopy(this.spec);
    SpecElement element = LocalManager.getInstance().createSpecElement();
    element.elementName = text.trim();
    newSpec.specElements.add(element);
    // Levels are renumbered from 1 in list order; with three existing elements the new one gets
    // level 4.
    for (int i = 0; i < newSpec.specElements.size(); i++) {
      SpecElement specElement = newSpec.specElements.get(i);
      specElement.elementLevel = i + 1;
    }
    showError("");
    // On success the dialog closes and loadSpecs refreshes the spec; on failure the dialog closes
    // and only error code 200051 shows a message.
    KpApp.getAppComponent().getCorporationManager().addOrUpdateSpec(newSpec, new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp data) {
        addSpecDialog.dismiss();
        loadSpecs();
      }

      @Override public void onError(Throwable e) {
        hideProgress();
        addSpecDialog.dismiss();
        ApiException ae = ApiException.wrap(e);
        if (ae.getCode() == 200051) {
          showErrorDialog(ae.getMsg());
        }
      }
    });
  }

  /**
   * Fills, in upper case, the two search keys that filterElements matches against, from each
   * element name.
   */
  private void fillPinYin() {
    for (SpecElement element : spec.specElements) {
      element.allPinYin = NameAbbrUtils.decode(element.elementName).toUpperCase();
      element.firstPinYin = NameAbbrUtils.getInitials(element.elementName).toUpperCase();
    }
  }

  private void filterElements(String text) {
    List<SpecElement> result = new ArrayList<>();

    // An empty query hands the adapter the elements list itself, so both share one list; otherwise
    // a new list holds the matching elements.
    if (TextUtils.isEmpty(text)) {
      result = elements;
    } else {
      for (SpecElement element : elements) {
        // Matches are case-insensitive substrings of the initials, the full key or the name; a
        // query "ab" matches an element whose initials are "AB".
        if (element.firstPinYin.toUpperCase().contains(text.toUpperCase())
            || element.allPinYin.toUpperCase().contains(text.toUpperCase())
            || element.elementName.toUpperCase().contains(text.toUpperCase())) {
          result.add(element);
        }
      }
    }

    adapter.setNewData(result);

    // The empty hint appears only when a non-empty query finds nothing, not when the spec simply
    // has no elements.
    tvEmpty.setVisibility(result.size() == 0 && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
  }

  private void showErrorDialog(String content) {
    OneButtonDialog.ButtonDialogBuilder buttonDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
    buttonDialogBuilder.setTitleText(content);
    buttonDialogBuilder.setBottomText(getString(R.string.sure));
    OneButtonDialog oneButtonDialog = buttonDialogBuilder.build(context);
    oneButtonDialog.setClickListener(view -> oneButtonDialog.dismiss());
    oneButtonDialog.show();
  }

  /**
   * Reloads all specs, replaces the current one with the entry of the same specId and rebuilds the
   * lists; the new snapshot takes the choices as they stand now.
   */
  public void loadSpecs() {
    showError("");
    addDisposable(KpApp.getAppComponent().getCorporationManager().loadSpecList(new Callback<List<Spec>>() {
      @Override public void onSuccess(List<Spec> specs) {
        hideProgress();
        for (Spec item : specs) {
          if (item.specId == spec.specId) {
            // Carries tick state over by elementId, since the reloaded elements are new objects;
            // an element without a match keeps the choose value it arrived with.
            for (SpecElement element : elements) {
              for (SpecElement specElement : item.specElements) {
                if (element.elementId == specElement.elementId) {
                  specElement.choose = element.choose;
                  break;
                }
              }
            }
            spec = item;
            refreshElements();
            adapter.notifyDataSetChanged();
            break;
          }
        }
      }

      @Override public void onError(Throwable e) {
        hideProgress();
      }
    }));
  }

  public void onSaveClicked() {

    StringBuilder builder = new StringBuilder();
    StringBuilder enginBuilder = new StringBuilder();
    int num = 0;
    // Walks snapshot and working list in step; an element ticked before and unticked now is
    // counted and its name added in brackets, and also to the stock list if its SKUs still hold
    // stock. Unticking B with stock and C without gives num 2, "【B】【C】" and "【B】".
    for (int i = 0; i < originalElements.size(); i++) {
      SpecElement element = originalElements.get(i);
      SpecElement newElement = elements.get(i);
      if (element.choose && !newElement.choose) {
        num++;
        builder.append("\u3010");
        builder.append(element.elementName);
        builder.append("\u3011");
        // 取消选中的规格仍有库存
        if (ProductSkuModel.checkForStock(productSkus, element)) {
          enginBuilder.append("\u3010");
          enginBuilder.append(element.elementName);
          enginBuilder.append("\u3011");
        }
      }
    }

    String closeBody = builder.toString();
    String closeStockBody = enginBuilder.toString();

    // With nothing unticked the result is returned at once; otherwise the user must confirm, and
    // the stock text is inserted into the message only when non-empty.
    if (TextUtils.isEmpty(closeBody)) {
      putSpecResult();
      super.onBackPressed();
    } else {

      if (!TextUtils.isEmpty(closeStockBody)) {
        closeStockBody = String.format(getString(R.string.new_close_spec_stock_hint),
            closeStockBody);
      }

      TwoButtonDialog.Builder tdBuilder = new TwoButtonDialog.Builder();
      tdBuilder.setContent(
          getString(R.string.new_close_spec_hint, num, closeStockBody));
      TwoButtonDialog twoButtonDialog = tdBuilder.build(context);
      twoButtonDialog.show();
      twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override public void onConfirm(View view) {
          putSpecResult();
          finish();
        }

        @Override public void onCancel(View view) {
          // Cancel puts every choice back to the snapshot and reapplies the current search. Copies
          // are used so the snapshot itself stays unchanged for the next comparison; the spec takes
          // the same copies, so that putSpecResult returns what the list shows.
          elements.clear();
          elements.addAll(SerializeUtil.deepCopy(originalElements));
          spec.specElements.clear();
          spec.specElements.addAll(elements);
          filterElements(Objects.requireNonNull(cetSearch.getText()).toString());
        }
      });
    }
  }

  /**
   * Save checks for unticked elements; exiting search hides the bar, clears the query and closes
   * the keyboard.
   */
  @OnClick({ R.id.tv_save, R.id.iv_exit_search }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_save:
        onSaveClicked();
        break;
      case R.id.iv_exit_search:
        llSearch.setVisibility(View.GONE);
        cetSearch.setText("");
        ViewUtils.hideSoftInput(cetSearch);
        break;
    }
  }

  /**
   * Opens the search bar and shows the keyboard on its input.
   */
  @OnClick({ R.id.iv_search }) public void setOnViewClicked(View view) {
    llSearch.setVisibility(View.VISIBLE);
    ViewUtils.showKeyboard(cetSearch);
  }
}
