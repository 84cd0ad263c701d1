/*
 * Screen for creating or editing one Spec, which is a name plus an ordered list of SpecElement
 * values shown in a list the user can reorder by dragging. initPage picks add or edit mode from
 * the intent. In edit mode it deserializes the spec; otherwise it creates a fresh one.
 * loadSpecData then gives spec.specElements to the adapter. submitSpec checks the name and the
 * element names, numbers the elements by list order and sends the spec through CorporationManager.
 * Back asks for confirmation until submitted is set, and only then leaves.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddSpecificationActivity extends BaseBizActivity {

  private AddSpecificationAdapter specAdapter;
  private RecyclerScroller scrollHelper;
  private Activity activityContext;
  /**
   * True unless the intent carries add_specification=false. It picks the title, whether a blank
   * element is appended on load, whether the keyboard opens and which cancel prompt is shown.
   */
  private boolean addMode;

  @BindView(R.id.simpleTextActionBar)
  SimpleActionBar simpleTextActionBar;

  @BindView(R.id.se_specification_name)
  SettingEditItem seSpecificationName;

  @BindView(R.id.recycler)
  SwipeMenuRecyclerView mRecycleView;

  private Spec spec;
  /**
   * Set after a successful save or a confirmed cancel; onBackPressed leaves the screen only once
   * it is true.
   */
  private boolean submitted;

  @Override
  public void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_add_specification);
    activityContext = this;
    addMode = getIntent().getBooleanExtra("add_specification", true);

    // In edit mode the spec arrives as serialized bytes under "spec". If deserialize yields null,
    // the check below falls back to a new spec, so the edit screen can open with an empty one.
    if (!addMode) {
      byte[] bytes = getIntent().getByteArrayExtra("spec");
      spec = (Spec) SerializeUtil.deserialize(bytes);
    }

    if (spec == null) {
      spec = LocalManager.getInstance().createSpec();
    }

    initViews();
    loadSpecData();
  }

  private void initViews() {
    immersionBar.keyboardEnable(true).init();
    if (!addMode) {
      simpleTextActionBar.setTitle(R.string.edit_specification);
    }
    simpleTextActionBar.setRightOnClickListener(this::onRightActionClicked);
    mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    mRecycleView.setHasFixedSize(true);
    mRecycleView.setItemAnimator(new DefaultItemAnimator());
    mRecycleView.setLongPressDragEnabled(true);
    // A drag is refused across view types, and also whenever the dragged or the target element has
    // an empty name. An unnamed element can therefore neither move nor be displaced.
    mRecycleView.setOnItemMoveListener(new OnItemMoveListener() {
      @Override
      public boolean onItemMove(RecyclerView.ViewHolder srcHolder,
                                RecyclerView.ViewHolder targetHolder) {
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
          return false;
        }
        // Adapter positions count the recycler's header items, so subtracting getHeaderItemCount
        // gives indexes into the data. For example, with one header, adapter position 3 is data
        // index 2.
        int from = srcHolder.getAdapterPosition() - mRecycleView.getHeaderItemCount();
        int to = targetHolder.getAdapterPosition() - mRecycleView.getHeaderItemCount();
        SpecElement source = (SpecElement) specAdapter.getItem(from);
        SpecElement dest = (SpecElement) specAdapter.getItem(to);
        if (TextUtils.isEmpty(source.elementName) || TextUtils.isEmpty(dest.elementName)) {
          return false;
        }

        // The data list is reordered before notifyItemMoved so its order matches the screen;
        // submitSpec later numbers the elements by this order.
        ViewUtils.moveItem(specAdapter.getData(), from, to);
        specAdapter.notifyItemMoved(from, to);

        return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
      }

      @Override
      public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
      }
    });

    // The adapter is created with no data and loadSpecData supplies the list afterwards, so
    // initViews must run before loadSpecData.
    specAdapter = new AddSpecificationAdapter(R.layout.adapter_add_specification_item, null);
    // The only child click registered in convert is ll_del, so any child click routes to the
    // removal below.
    specAdapter.setOnItemChildClickListener(this::removeElementAt);
    mRecycleView.setAdapter(specAdapter);
    scrollHelper = new RecyclerScroller(mRecycleView, true, this);
    // 输入规格名称的最大长度
    int MAX_SPEC_NAME_LENGTH = 40;
    ViewUtils.limitInputLength(seSpecificationName.getEditText(), MAX_SPEC_NAME_LENGTH);
    // Delayed by 50 ms so it runs after loadSpecData has set the name, leaving the cursor after
    // the loaded text.
    seSpecificationName.postDelayed(this::focusSpecName, 50);
  }

  private void focusSpecName() {
    ViewUtils.focusAndMoveCursorToEnd(seSpecificationName.getEditText());
    if (addMode) ViewUtils.showKeyboard(seSpecificationName.getEditText());
  }

  private void scrollToLastItem() {
    // Targets the last data index, which is the element onViewClicked just appended or the blank
    // one it found there.
    scrollHelper.scrollTo(specAdapter.getData().size() - 1);
  }

  private void scrollToNewItem() {
    scrollHelper.scrollTo(specAdapter.getData().size() - 1);
  }

  private void loadSpecData() {
    // 加载规格数据
    seSpecificationName.setText(spec.specName);
    // Add mode starts with one blank element so the first value can be typed at once; edit mode
    // shows only the stored elements.
    if (addMode) spec.specElements.add(LocalManager.getInstance().createSpecElement());
    specAdapter.setNewData(spec.specElements);
    // 焦点放在规格名称的输入框中
    ViewUtils.focusAndMoveCursorToEnd(seSpecificationName.getEditText());
  }

  private void showErrorDialog(String msg) {
    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
    builder.setTitleText(msg);
    builder.setBottomText(getString(R.string.sure));
    OneButtonDialog dialog = builder.build(activityContext);
    dialog.setClickListener(view -> dialog.dismiss());
    dialog.show();
  }

  /**
   * Matches the action bar's right-click callback; the argument is unused.
   */
  private void onRightActionClicked(Object dummy) throws Exception {
    submitSpec();
  }

  /**
   * The checks run in order: empty name, no elements, any empty element name, then duplicate
   * names. The first failure shows its toast and returns without saving.
   */
  private void submitSpec() {
    // 规格名称
    String specName = seSpecificationName.getText();

    if (TextUtils.isEmpty(specName)) {
      showToastRes(R.string.add_specelement_error_hint2);
      return;
    }

    // 规格至少应有一个元素
    if (spec.specElements.size() < 1) {
      showToastRes(R.string.add_specelement_error_hint3);
      return;
    }

    // The set drops repeated names, so if it ends up smaller than the list there is a duplicate.
    // For example, [Red, Blue, Red] gives a set of 2 against a list of 3.
    Set<String> elements = new HashSet<>();
    for (int i = 0; i < spec.specElements.size(); i++) {
      SpecElement element = spec.specElements.get(i);
      if (TextUtils.isEmpty(element.elementName)) {
        showToastRes(R.string.add_specelement_error_hint1);
        return;
      }
      // 设置规格的显示顺序
      element.elementLevel = i + 1;
      elements.add(element.elementName);
    }

    if (elements.size() != spec.specElements.size()) {
      showToastRes(R.string.add_specelement_error_hint);
      return;
    }

    spec.specName = specName;

    showError("");
    // 提交服务器保存
    KpApp.getAppComponent().getDataManager().getCorporationManager().addOrUpdateSpec(spec, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable e) {
        hideProgress();
        ApiException apiException = ApiException.wrap(e);
        // Only error code 200051 gets a dialog with the server's message. Any other failure just
        // hides progress and leaves the screen open for another try.
        if (apiException.getCode() == 200051) {
          showErrorDialog(apiException.getMsg());
        }
      }

      @Override
      public void onSuccess(VoidResp data) {
        hideProgress();
        StatisticsUtils.reserveHook("Set_ProductManagement_MultiSpeSubmit");
        // Setting submitted before onBackPressed lets the back path skip the confirmation and
        // finish with RESULT_OK.
        submitted = true;
        setResult(Activity.RESULT_OK);
        onBackPressed();
      }
    });
  }

  @OnClick(R.id.tv_add_attribute)
  public void onViewClicked() {
    // 如果列表中不存在空的元素，则添加新空元素
    if (specAdapter.getData().size() == 0 || !TextUtils.isEmpty(specAdapter.getData()
      .get(specAdapter.getData().size() - 1).elementName)) {
      specAdapter.getData().add(LocalManager.getInstance().createSpecElement());
      specAdapter.notifyDataSetChanged();
      mRecycleView.postDelayed(this::scrollToNewItem, 100);
    } else {
      mRecycleView.postDelayed(this::scrollToLastItem, 100);
    }
  }

  private void removeElementAt(BaseQuickAdapter adapter, View view, int position) {
    SpecElement element = specAdapter.getData().get(position);
    // Removal goes ahead only for a null element or one whose elementId is 0; any other element
    // stays in the list.
    if (element != null && element.elementId != 0) {
      return;
    }

    specAdapter.getData().remove(position);
    specAdapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // Until submitted is set, back shows a dialog. Confirming sets submitted and calls
    // onBackPressed again, which then reaches super and finishes with RESULT_CANCELED.
    if (!submitted) {
      ViewUtils.hideKeyboard(this);
      TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
      String tips =
        getString(addMode ? R.string.cancel_add_spec : R.string.cancel_edit_spec);
      builder.setContent(tips);
      TwoButtonDialog dialog = builder.build(this);
      dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onConfirm(View view) {
          submitted = true;
          setResult(RESULT_CANCELED);
          onBackPressed();
        }

        @Override
        public void onCancel(View view) {

        }
      });
      dialog.show();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * 规格属性列表适配器
   */
  public class AddSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    AddSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecElement item) {
      holder.addOnClickListener(R.id.ll_del);
      holder.setGone(R.id.iv_del, item.elementId == 0);
      EditText etAttribute = (EditText) holder.getView(R.id.et_value);
      etAttribute.setText(item.elementName);
      etAttribute.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The element is looked up by the holder's current adapter position on every change, so
          // typing writes into the element that row shows at that moment.
          SpecElement stored = getData().get(holder.getAdapterPosition());
          stored.elementName = s.toString();
        }
      });

      // Element names share the 40-character limit used for the spec name.
      int MAX_SPEC_ITEM_NAME_LENGTH = 40;
      // Only the last row, and only when its name is empty, gets a numbered hint, focus and the
      // keyboard. For example, a blank third row shows the add_attribute text followed by 3.
      if (getItemCount() - 1 == holder.getAdapterPosition()
        && org.apache.commons.lang3.StringUtils.isEmpty(item.elementName)) {
        etAttribute.setHint(String.format("%s%s", getString(R.string.add_attribute), holder.getAdapterPosition() + 1));
        ViewUtils.focusAndMoveCursorToEnd(etAttribute);
        etAttribute.postDelayed(() -> ViewUtils.showKeyboard(etAttribute), 50);
      } else {
        etAttribute.setHint("");
      }
      ViewUtils.limitInputLength(etAttribute, MAX_SPEC_ITEM_NAME_LENGTH);
    }
  }
}
