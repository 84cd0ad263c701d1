/*
 * A single-line search field with a search icon on the left and a clear icon on the right that
 * shows only while the field holds text. The field installs its own touch, focus and text
 * listeners through super. Its public setters are overridden to merely store the caller's
 * listeners, which the internal listeners then forward to. For a watcher set with
 * setDelayTextChangedListener, onTextChanged calls pass through a PublishSubject debounced by 500
 * ms and arrive on the main thread. beforeTextChanged and afterTextChanged are forwarded at once.
 * setTextNotNotify detaches that watcher for the duration of one setText.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytatix.operator.log.Logger;
import com.branovo.operator.R;

import java.util.concurrent.TimeUnit;

/**
 * 带清除按钮的EditText
 **/
public class ClearableEditText extends AppCompatEditText {

    private OnClearListener clearListener;

    View.OnFocusChangeListener focusListener = null;

    View.OnTouchListener touchListener = null;

    TextWatcher textWatcher = null;

    /**
     * Field initializers run before the constructor bodies, so both icons are loaded before init
     * places them.
     */
    Drawable searchIcon = getResources().getDrawable(R.mipmap.bar_search);

    Drawable clearIcon = getResources().getDrawable(R.mipmap.delete);

    /**
     * Created in init after the text forwarder is installed; the forwarder only pushes to it once
     * textWatcher is non-null.
     */
    private io.reactivex.subjects.PublishSubject<TextChangeEvent> textChangeSubject;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Calling super bypasses the overridden setters below, so these internal listeners reach
        // the framework while later public calls only record the caller's listener.
        super.addTextChangedListener(new TextChangeForwarder());
        super.setOnFocusChangeListener(new FocusChangeForwarder());
        super.setOnTouchListener(new ClearIconTouchListener());
        setClearIconVisible(!TextUtils.isEmpty(getText()));

        textChangeSubject = io.reactivex.subjects.PublishSubject.create();
        //处理搜索
        setOnEditorActionListener((v, actionId, event) -> true);
        // Also gives clearIcon its intrinsic bounds, which setClearIconVisible relies on because
        // setCompoundDrawables uses existing bounds.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
        setCompoundDrawablePadding(10);
        setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding values here and on the line above are raw pixels.
        setPadding(15, 0, 15, 0);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLines(1);
        setSingleLine();
        setTextColor(getResources().getColor(R.color.black));
        setHintTextColor(getResources().getColor(R.color.color_7F7F7F));
        // Removes the clear icon that was just placed; it reappears through focus changes, focused
        // typing or state restore.
        setClearIconVisible(false);
    }

    /**
     * 分发文本变更
     * @param event 文本变更事件
     */
    private void dispatchTextChange(TextChangeEvent event) throws Exception {
        // Reads textWatcher at delivery time, after the debounce, not at the time of the change.
        textWatcher.onTextChanged(event.text, event.start, event.before, event.count);
    }

    public View.OnFocusChangeListener getOriginalOnFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Restored text does not refresh the icon by itself, so visibility is recomputed here.
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Index 2 is the right slot; the left, top and bottom drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
            getCompoundDrawables()[3]);
    }

    /**
     * 添加文本监听器
     * @param watcher 文本监听器
     */
    @SuppressLint("CheckResult")
    public void setDelayTextChangedListener(TextWatcher watcher) {
        textWatcher = watcher;
        // Debounce keeps only the last change of a burst: typing "a", "ab", "abc" within 300 ms
        // yields one onTextChanged for "abc" about 500 ms after the last key.
        textChangeSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::dispatchTextChange, Logger::logThrowable);
    }

    public void setOnClearListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.focusListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * With textWatcher null, the forwarder neither enqueues nor forwards this change. An event
     * queued before this call can still arrive after the debounce.
     */
    public void setTextNotNotify(CharSequence text) {
        TextWatcher tempListener = textWatcher;
        textWatcher = null;
        setText(text);
        textWatcher = tempListener;
    }

    public interface OnClearListener {
        void onClear();
    }

    public static class TextChangeEvent {
        public CharSequence text;
        public int start;
        public int before;
        public int count;

        public TextChangeEvent(CharSequence text, int start, int before, int count) {
            this.text = text;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }

    public class ClearIconTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean hasClearIcon = getCompoundDrawables()[2] != null;
            if (hasClearIcon) {
                // The touch counts as hitting the icon if x lies to the right of its left edge;
                // for example, width 600, right padding 15 and icon width 40 give x > 545.
                boolean isClearIconActionUp = event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
                if (isClearIconActionUp) {
                    // Clearing happens only on ACTION_UP, but every event in the icon zone returns
                    // true, so the caller's touch listener never sees those touches.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                        // The resulting text change hides the icon through the forwarder if the
                        // field is focused.
                        setText(null);
                    }
                    return true;
                }
            }
            if (touchListener != null) {
                return touchListener.onTouch(v, event);
            } else {
                return false;
            }
        }
    }

    public class FocusChangeForwarder implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus, so the icon stays visible after focus leaves
            // while text remains.
            setClearIconVisible(!TextUtils.isEmpty(getText()));
            if (focusListener != null) {
                focusListener.onFocusChange(v, hasFocus);
            }
        }
    }

    public class TextChangeForwarder implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textWatcher != null) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textWatcher != null) {
                // Only onTextChanged is debounced; the other two callbacks reach the watcher
                // immediately.
                textChangeSubject.onNext(new TextChangeEvent(s, start, before, count));
            }
            // Programmatic text changes while unfocused leave the icon as it was.
            if (isFocused()) {
                setClearIconVisible(!TextUtils.isEmpty(s));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textWatcher != null) {
                textWatcher.afterTextChanged(s);
            }
        }
    }
}
