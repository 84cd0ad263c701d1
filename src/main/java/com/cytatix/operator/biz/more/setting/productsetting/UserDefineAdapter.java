/*
 * Shows each SelectableItem as a row with an editable title and a switch, writing edits back into
 * the item and passing them to optional listeners along with the row's adapter position. Title
 * edits arrive through a text-change stream subscribed on each bind. All these subscriptions are
 * kept in one CompositeDisposable, and each EditText is tagged with its current subscription so
 * that a rebind can drop the old one.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

public class UserDefineAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

    private CheckedChangeListener checkedChangeListener;
    private TextChangeListener textChangeListener;

    /**
     * Created lazily by addDisposable and null until the first row is bound, which is why convert
     * and clearDisposables check it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    UserDefineAdapter(int layoutResId, @Nullable List<SelectableItem> data) {
        super(layoutResId, data);
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(disposable);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectableItem item) {
        EditText etContent = helper.getView(R.id.et_content);
        SwitchCompat view = helper.getView(R.id.switchCompat);
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not fire onSwitchCheckedChanged for the previous item.
        view.setOnCheckedChangeListener(null);
        view.setChecked(item.getSelected());

        // The tag holds the subscription from this view's last bind. CompositeDisposable.remove
        // also disposes it, so the old item stops receiving text from this EditText.
        Object previous = etContent.getTag(R.id.et_content);
        if (previous instanceof io.reactivex.disposables.Disposable && disposables != null)
            disposables.remove((io.reactivex.disposables.Disposable) previous);
        // Set after the old subscription is removed, so the previous item's title is not
        // overwritten with this item's text.
        etContent.setText(item.getTitle());
        etContent.selectAll();
        etContent.setSelectAllOnFocus(true);

        // Each bind replaces the row's previous subscription; clearDisposables ends the rest, so
        // call it when the screen goes away.
        io.reactivex.disposables.Disposable textDisposable = app.rxbinding.widget.TextChangeEvents.textChanges(etContent).subscribe(text -> updateTitle(item, helper, text));
        etContent.setTag(R.id.et_content, textDisposable);
        addDisposable(textDisposable);

        view.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchCheckedChanged(etContent, item, helper, buttonView, isChecked));

        helper.getView(R.id.iv_edit).setOnClickListener(v -> onClick(etContent));
    }

    /**
     * Copies the text into the item before notifying, so a listener that reads the item sees the
     * new title. getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is not laid
     * out.
     */
    private void updateTitle(SelectableItem item, BaseViewHolder helper, CharSequence text) throws Exception {
        item.setTitle(text.toString());
        if (textChangeListener != null) textChangeListener.onTextChanged(text.toString(), helper.getAdapterPosition());
    }

    private void onSwitchCheckedChanged(EditText et, SelectableItem item, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        // Turning a switch on opens the keyboard on the title with all of its text selected;
        // turning it off only records the state.
        if (isChecked) {
            ViewUtils.showKeyboard(et);
            et.selectAll();
            et.setSelectAllOnFocus(true);
        }
        item.setSelected(isChecked);
        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(buttonView, isChecked, helper.getAdapterPosition());
    }

    private void onClick(EditText et) {
        ViewUtils.showKeyboard(et);
        et.selectAll();
        et.setSelectAllOnFocus(true);
    }

    void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * Once disposed, the composite disposes anything added to it at once, so rows bound after this
     * get no live title updates.
     */
    void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public interface CheckedChangeListener {

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int pos);
    }

    public interface TextChangeListener {

        void onTextChanged(String text, int pos);
    }
}
