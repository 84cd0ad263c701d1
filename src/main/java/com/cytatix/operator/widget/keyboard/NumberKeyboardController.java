/*
 * Binds an on-screen number pad from the layout to a set of EditTexts in place of the system soft
 * keyboard. bind finds the pad and an optional bottom bar in the parent view or the activity,
 * turns off system soft input on the fields, and attaches the shared focus and click listeners. A
 * focus or click records the field in currentEditText and posts showKeyboard, optionally filling
 * in a preset value first. onKey then edits that field's text at its selection, and the done and
 * cancel keys schedule hideKeyboard. The setters' flags are read when each event arrives, so
 * changing one affects the next focus, click or key.
 */
package com.cytatix.operator.widget.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.lang.reflect.Method;

/**
 * 数字键盘控制器，将自定义数字键盘绑定到EditText上
 */
public class NumberKeyboardController implements KeyboardView.OnKeyboardActionListener {

    /**
     * EditText失去焦点时是否清除当前记录的EditText
     */
    private boolean hideOnFocusLost = false;
    /**
     * 当数字键盘需要被显示和隐藏时，跟着改变隐藏的底部条状态
     */
    private View bottomLine;
    /**
     * 当前EditText获得焦点且值为0时被填充默认值
     */
    private boolean autoFillEnabled = false;
    /**
     * 为true时隐藏键盘只通知监听器，不改变键盘的显示状态
     */
    private boolean immediateHide = false;
    /**
     * 记录当前的EditText
     */
    private EditText currentEditText;
    /**
     * 当数字键盘隐藏和显示时，对后续要处理的事情作出反馈
     */
    private VisibilityListener visibilityListener;
    /**
     * 该集合中的EditText获得焦点时不自动填充，直接显示键盘
     */
    private SparseArray<Integer> ignoredIds;
    /**
     * 当EditText需要外接焦点状态时
     */
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * 遇到焦点时是否需要显示数字键盘
     */
    private boolean showOnFocus = true;
    /**
     * 显示键盘时是否重新设置当前文字 默认false
     */
    private boolean reselectOnShow = false;

    /**
     * When true, each showing of the pad sets the current field's text to its own value before
     * selecting all of it; see showKeyboard.
     */
    public void setReselectOnShow(boolean reselectOnShow) {
        this.reselectOnShow = reselectOnShow;
    }

    /**
     * Optional animation that is started only when showKeyboard turns the pad from hidden to
     * visible; null skips it.
     */
    private Animation showAnimation;
    /**
     * Fetched from CorporationManager on the first auto-fill that needs a preset and kept after
     * that.
     */
    private SaleOrderConfig keyboardSetting;
    /**
     * 是否取第一个梯度
     */
    private boolean useFirstValue = true;

    /**
     * Shared focus listener for every bound field. The external listener runs first. On gaining
     * focus the field becomes currentEditText, and nothing more happens while showOnFocus is off.
     * Fields whose id is in ignoredIds show the pad without auto-fill. Otherwise, with auto-fill
     * on and the text parsing to 0, the preset is written and selected before the pad is posted.
     * On losing focus the field is forgotten only when hideOnFocusLost is set, and the pad's
     * visibility is left as it is.
     */
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(v, hasFocus);
            }
            if (hasFocus) {
                currentEditText = (EditText) v;
                if (isShowOnFocus()) {
                    // Only the presence of a non-null value under the view id matters here, not
                    // the value itself.
                    if (ignoredIds != null && ignoredIds.get(currentEditText.getId()) != null) {
                        showKeyboardDeferred();
                        return;
                    }
                    // 是否开启了点击输入框后自动填充
                    if (isAutoFillEnabled() && NumberUtils.parseDouble(currentEditText.getText().toString()) == 0) {
                        // The preset is resolved once and then reused. While it is 0 the config is
                        // read: with useFirstValue true and productNum 5 it becomes 5, and every
                        // later zero field gets "5" without another lookup.
                        if (presetValue == 0) {
                            if (keyboardSetting == null) {
                                keyboardSetting = CorporationManager.getCorpFlagConfig();
                            }
                            presetValue = useFirstValue ? keyboardSetting.productNum : keyboardSetting.stepOne;
                        }
                        // A preset that is still 0 after the lookup leaves the field empty, and
                        // the next focus reads the config again. selectAll makes the first key
                        // press replace the preset through the whole-selection path in onKey.
                        currentEditText.setText(presetValue != 0 ? String.format("%s", presetValue) : "");
                        currentEditText.selectAll();
                    }
                    showKeyboardDeferred();
                }
            } else if (hideOnFocusLost) {
                clearCurrentEditText();
            }
        }
    };
    /**
     * Value that auto-fill writes into a zero field. 0 means not yet resolved, so it is taken from
     * the config on the next auto-fill.
     */
    private int presetValue;

    public void setUseFirstValue(boolean useFirstValue) {
        this.useFirstValue = useFirstValue;
    }

    public void setHideOnFocusLost(boolean hideOnFocusLost) {
        this.hideOnFocusLost = hideOnFocusLost;
    }

    public void setAutoFillEnabled(boolean autoFillEnabled) {
        this.autoFillEnabled = autoFillEnabled;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isShowing);
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        setVisibilityListenerAndFlag(visibilityListener, false);
    }

    /**
     * With immediateHide true, hideKeyboard only reports hiding to the listener and leaves the pad
     * and the bottom bar visible.
     */
    public void setVisibilityListenerAndFlag(VisibilityListener visibilityListener, boolean immediateHide) {
        this.immediateHide = immediateHide;
        this.visibilityListener = visibilityListener;
    }

    /**
     * 设置焦点改变时是否自动显示键盘
     */
    public void setShowOnFocus(boolean show) {
        showOnFocus = show;
    }

    /**
     * Posting to the pad's queue lets the current focus or click handling finish before the pad is
     * shown. Does nothing until bind has found the pad view.
     */
    public void showKeyboardDeferred() {
        if (keyboardView != null) {
            keyboardView.post(() -> showKeyboard());
        }
    }

    /**
     * While no field is recorded, key presses other than done and cancel are ignored; the pad's
     * visibility is not changed.
     */
    public void clearCurrentEditText() {
        currentEditText = null;
    }

    /*
     * 隐藏键盘
     * */
    public void hideKeyboard() {
        // The VISIBLE check means hiding an already hidden pad changes nothing and does not notify
        // the listener again.
        if (!immediateHide) {
            if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);
                }
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false);
                }
            }
        } else {
            if (visibilityListener != null)
                visibilityListener.onVisibilityChanged(false);
        }
    }

    /**
     * Turns showOnFocus off so that focus moving between fields during the hide cannot reopen the
     * pad, then turns it back on after 100 ms. It is always restored to true, whatever its earlier
     * value, and it needs the pad view found by bind.
     */
    public void hideKeyboardThenRestore() {
        setShowOnFocus(false);
        hideKeyboard();
        keyboardView.postDelayed(this::restoreShowOnFocus, 100);
    }

    /*
     * 显示键盘
     * */
    private void showKeyboard() {
        // Runs from the pad's queue. The animation, visibility, listener and selection steps run
        // only on a hidden-to-visible change, so calling it while the pad is already visible only
        // repeats the scroll to the field.
        ViewUtils.hideKeyboard(activity);
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (showAnimation != null) {
                keyboardView.startAnimation(showAnimation);
            }
            keyboardView.setVisibility(View.VISIBLE);
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }

            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(true);
            }
            if (currentEditText != null) {
                // Setting the text to its own value runs the field's text-change listeners again
                // before the whole text is selected for the next key to replace.
                if (reselectOnShow) {
                    currentEditText.setText(currentEditText.getText());
                }
                currentEditText.selectAll();
            }

        }
        if (currentEditText != null) {
            // once the pad is laid out and the screen's own scrolling has settled, the pad's field
            // scrolls (or its screen's header collapses) into sight above the pad
            keyboardView.postDelayed(() -> {
                // currentEditText is read when the 300 ms delay ends, not when the task is posted,
                // so a field switched or cleared in between is used or skipped as it stands then.
                // The rectangle is the field's own bounds, and true asks for an immediate scroll.
                EditText field = currentEditText;
                if (field != null) field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
            }, 300);
        }
    }

    /**
     * 重新恢复同焦点和键盘同步显示
     */
    private void restoreShowOnFocus() {
        setShowOnFocus(true);
    }

    /**
     * -4 and -3 are Keyboard.KEYCODE_DONE and KEYCODE_CANCEL, and both post hideKeyboard 100 ms
     * later. Any other code edits the recorded field, and nothing happens when no field is
     * recorded or the field is disabled.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // 完成键和取消键以外的按键写入当前EditText
        if (primaryCode != -4 && primaryCode != -3) {
            if (currentEditText != null) {    // 如果当前EditText不为空
                if (!currentEditText.isEnabled()) {
                    return;
                }
                Editable editable = currentEditText.getText();
                int start = currentEditText.getSelectionStart();
                int end = currentEditText.getSelectionEnd();
                if (editable != null) {
                    if (primaryCode == Keyboard.KEYCODE_DELETE)    // 如果该键的值为-5，这里是删除按钮
                    {
                        if (editable.length() > 0)    // 如果内容不为空
                        {
                            // With the caret at 3 in "12345" (start = end = 3), index 2 is
                            // deleted, giving "1245". When start is 0 the range 0..end is deleted,
                            // which removes nothing for a bare caret at the start.
                            if (start > 0) {
                                editable.delete(start - 1, end);
                            } else {
                                editable.delete(0, end);
                            }
                        }
                    } else {
                        // When the whole text is selected, as after showKeyboard's selectAll, the
                        // key replaces it and the caret moves to the end. Empty text takes this
                        // path too, since 0 equals its length. The key code is used as a character
                        // code, so 49 becomes "1".
                        if (start == 0 && end == currentEditText.length()) {
                            editable.replace(start, end, Character.toString((char) primaryCode));
                            if (currentEditText != null) {
                                currentEditText.setSelection(currentEditText.length());
                            }
                            return;
                        }
                        // Any other selection gets the character inserted at its start.
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                }
            }
        } else {
            keyboardView.postDelayed(this::hideKeyboard, 100);
        }
    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }

    @Override
    public void swipeDown() {

    }

    /**
     * 初始化数字键盘
     */
    private void initKeyboard() {
        // The keyboard is built only once; the constructor and bind both call this method, and the
        // null check makes later calls do nothing. When ScreenUtil holds both screen sizes,
        // keyboard_number is built with mode 0 for those sizes; otherwise the framework's default
        // sizing is used.
        if (keyboard == null) {
            if (ScreenUtil.screenWidth != 0 && ScreenUtil.screenHeight != 0) {
                keyboard = new Keyboard(activity, R.xml.keyboard_number, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight);
            } else {
                keyboard = new Keyboard(activity, R.xml.keyboard_number);
            }
        }
    }

    public boolean isAutoFillEnabled() {
        return autoFillEnabled;
    }

    public boolean isShowOnFocus() {
        return showOnFocus;
    }

    /**
     * View lookups in bind search parentView when it is given, and the whole activity otherwise.
     */
    private final Activity activity;
    private final View parentView;
    private Keyboard keyboard;
    private KeyboardView keyboardView;

    /**
     * A non-zero value set here is used as it is by auto-fill, and the config is not read.
     */
    public void setPresetValue(int presetValue) {
        this.presetValue = presetValue;
    }

    /**
     * 批量绑定数字键盘
     *
     * @param editTexts editText list
     */
    public void bind(EditText... editTexts) {
        // Requires at least one EditText, because editTexts[0] is read. If the pad view is not
        // found, the fields get no listeners and their soft-input setting is left unchanged.
        initKeyboard();

        if (bottomLine == null) {
            if (parentView != null) {
                bottomLine = parentView.findViewById(R.id.keyboard_bottom_line);
            } else {
                bottomLine = activity.findViewById(R.id.keyboard_bottom_line);
            }
        }

        if (keyboardView == null) {
            if (parentView != null) {
                keyboardView = parentView.findViewById(R.id.keyboard_view);
            } else {
                keyboardView = activity.findViewById(R.id.keyboard_view);
            }
        }

        if (keyboardView != null) {
            // Without hideOnFocusLost the first field starts as the target, so keys work before
            // any field has been focused or clicked.
            if (!hideOnFocusLost && editTexts[0].isFocusable()) {
                currentEditText = editTexts[0];
            }
            bindEditTexts(editTexts);
            applyKeyboard();
        }
    }

    /**
     * Soft input is turned off on every field, but only focusable fields get the shared focus and
     * click listeners.
     */
    private void bindEditTexts(EditText... editTexts) {
        disableSoftInput(editTexts);
        for (EditText editText : editTexts) {
            if (editText.isFocusable()) {
                editText.setOnFocusChangeListener(focusListener);
                editText.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 给键盘设置自定义配置
     */
    private void applyKeyboard() {
        // Registers this controller as the key listener and turns off key previews.
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void setIgnoredIds(SparseArray<Integer> ignoredIds) {
        this.ignoredIds = ignoredIds;
    }

    /**
     * Tapping a field that already has focus fires no focus change, so clicks also record the
     * field and show the pad. This path never auto-fills.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentEditText = (EditText) v;
            showKeyboardDeferred();
        }
    };


    // 通过反射设置获取焦点时是否弹出系统软键盘
    private static void setShowSoftInput(boolean show, EditText... editTexts) {
        // The method is looked up by name at run time. Any failure is logged and ends the loop,
        // which leaves the remaining fields unchanged.
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            for (EditText editText : editTexts) {
                setShowSoftInputOnFocus.invoke(editText, show);
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    private static void disableSoftInput(EditText... editTexts) {
        setShowSoftInput(false, editTexts);
    }

    public NumberKeyboardController(Activity activity) {
        this(activity, null);
    }

    /**
     * parentView limits bind's view lookups to that subtree; the keyboard layout itself is built
     * here.
     */
    public NumberKeyboardController(Activity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        initKeyboard();
    }


    /**
     * Sets the target for key presses directly, without showing the pad or auto-filling.
     */
    public void setCurrentEditText(EditText editText) {
        currentEditText = editText;
    }
}
