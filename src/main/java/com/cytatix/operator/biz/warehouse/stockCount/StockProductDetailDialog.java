/*
 * Bottom-sheet form of the product count screen, working on an InventoryProduct handed in by the
 * caller rather than one loaded by id. The constructor injects and attaches the presenter, seeds
 * three selection slots, sets up the window and list, wires the empty area to dismiss and the
 * keyboard's complete key to save, and shows the product at once. Unlike the activity, it lets the
 * header be edited, dismisses on header click, asks for stock-flow data when a product is selected
 * and does no barcode preselection. A successful save calls the DialogCallback and then dismisses;
 * close requests from the presenter are ignored.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.DialogStockProductDetailBinding;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.LoadingDialogs;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockProductDetailDialog extends BaseDialog implements StockProductDetailView, StockProductDetailAdapter.StockProductDetailCallback {

    /**
     * Set by the app component's view injector in the constructor; null before that call.
     */
    @Inject
    protected StockCountProductPresenter presenter;


    /**
     * Created lazily on first use and reused for both loading and error messages.
     */
    private Dialog loadingDialog;
    private DialogStockProductDetailBinding binding;
    private Activity activity;
    private StockProductDetailAdapter adapter;
    private DialogCallback callback;

    private InventoryProduct inventoryProduct;
    private List<StockProductItem> items = new ArrayList<>();
    private List<Element> elements = new ArrayList<>();
    //数量保留的小数位数
    private int unitType = CorpDataUtils.getDecimalPlaces();
    //是否可编辑
    private boolean editable = true;

    public StockProductDetailDialog(@NonNull Activity activity, InventoryProduct inventoryProduct) {
        super(activity, R.style.bottom_sheet_dialog_full);

        // Injection must come before attach, because presenter is null until it runs.
        KpApp.getAppComponent().getViewInjector().inject(this);
        presenter.attach(this);
        this.activity = activity;
        this.inventoryProduct = inventoryProduct;
        // One slot per spec level, read and written by index in StockProductItem; pickElement
        // fills them when rows are built.
        elements.add(new Element());
        elements.add(new Element());
        elements.add(new Element());
        binding = DialogStockProductDetailBinding.inflate(getLayoutInflater());

        final Window window = this.getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(binding.getRoot());
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // Keeps the system keyboard hidden; the adapter below is given the binding's keyboard
            // container instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        this.setContentView(binding.getRoot());

        binding.contentList.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.contentList.setHasFixedSize(true);
        adapter = new StockProductDetailAdapter(this.activity, binding.keyboardWrap.getRoot(), items, unitType);
        adapter.setListener(this);
        binding.contentList.setAdapter(adapter);

        binding.emptyView.setOnClickListener(this::onCloseClick);
        binding.keyboardComplete.setOnClickListener(this::onConfirmClick);

        // Focuses and selects the first-unit input of the batch row for the current choice once,
        // after the first layout; it removes itself even when no row was found, so it never
        // retries.
        binding.contentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int pi = StockProductItem.indexOfElement(items, elements);
                View findViewByPosition = binding.contentList.getLayoutManager().findViewByPosition(pi);
                if (null != findViewByPosition) {
                    EditText editText = (EditText) findViewByPosition.findViewById(R.id.et_unit1);
                    if (null != editText) {
                        if (!editText.isFocused()) {
                            editText.requestFocus();
                        }
                        editText.selectAll();
                    }
                }
                binding.contentList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Builds the rows right away, so the list has content before its first layout pass runs
        // the focus listener.
        showProduct(this.inventoryProduct);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onConfirmClick(View view) {
        // Editing was turned off by the caller: warn and keep the dialog open without saving.
        if (!editable) {
            ToastUtils.showShortToastRes(R.string.inventory_update_tips);
            return;
        }

        presenter.saveProduct(inventoryProduct);
    }

    /**
     * When set to false, the complete key only shows a toast and nothing is saved.
     */
    public void setEditable(boolean enable) {
        this.editable = enable;
    }

    /**
     * Shows the dialog only when asked and it is not already showing; a request to hide dismisses
     * it. Exceptions from show or dismiss are logged and not rethrown.
     */
    private void toggleDialog(Dialog dialog, boolean visible) {
        if (dialog != null) {
            try {
                if (visible && !dialog.isShowing()) {
                    dialog.show();
                } else if (!visible) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    @Override
    public void onProductSelected(InventoryProduct product) {
        // Asks the presenter to load the product by id for stock flow; nothing is opened directly
        // here.
        presenter.loadProductForStockFlow(product.productId);
    }


    @Override
    public void openStockFlow(Product p) {
        // A null product opens nothing.
        if (p != null) {
            StockFlowActivity.launch(activity, p.unitList, p.specDetailList, p.auxiliaryUnitName);
        }
    }

    /**
     * The tips text is used only when the dialog is first created; later calls reuse it with that
     * first text. cancel true makes it cancelable with the given listener, but cancel false does
     * not undo an earlier true.
     */
    public void showLoadingDialog(String tips, boolean cancel, DialogInterface.OnCancelListener onCancelListener) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(activity, tips, false);
        }
        if (cancel) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(onCancelListener);
        }
        toggleDialog(loadingDialog, true);
    }

    @Override
    public void showError(String message) {
        // Errors reuse the loading dialog as a message box without making it cancelable; it stays
        // until hideProgress dismisses it.
        showLoadingDialog(message, false, null);
    }

    @Override
    public void showProduct(InventoryProduct inventoryProduct) {
        this.inventoryProduct = inventoryProduct;
        // The total is refreshed before the rows are rebuilt.
        onQuantityChanged();
        StockProductItem.buildItems(items, inventoryProduct, elements);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onElementSelected(Element element) {
        StockProductItem.updateItems(items, inventoryProduct, elements, element);//重新计算列表
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTagSelected(Element element) {
        StockProductItem.updateItems(items, inventoryProduct, elements, element);//重新计算列表
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        toggleDialog(loadingDialog, false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToastText(message);
    }

    @Override
    public Context getViewContext() {
        return activity;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setStatus(int status) {
        // status is taken as a string resource id and shown through showError.
        showError(activity.getString(status));
    }

    @Override
    public void onHeaderClick() {
        // Tapping the header closes the dialog without saving.
        this.dismiss();
    }

    @Override
    public void onQuantityChanged() {
        binding.stockTotal.setText(presenter.formatStockText(activity, inventoryProduct, unitType));
    }

    @Override
    public boolean canEditHeader() {
        return true;
    }

    /**
     * The visible flag is not consulted; every call hides the soft keyboard from the focused
     * view's window.
     */
    @Override
    public void onKeyboardVisibility(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void finishWithSuccess() {
        // The callback runs first and dismiss follows, so the owner hears of the save while the
        // dialog is still showing.
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    /**
     * Presenter close requests leave the dialog open.
     */
    @Override
    public void close() {

    }

    /**
     * Lets the owner react after a confirmed save.
     */
    public interface DialogCallback {
        void onConfirm();
    }
}
