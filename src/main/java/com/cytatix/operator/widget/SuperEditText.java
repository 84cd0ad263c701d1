/*
 * EditText that records every watcher added through addTextChangedListener, so the watchers can be
 * removed at once or detached around a text update without firing. Both constructors also build
 * barcodeWatcher, which reformats numeric input and rejects 13-character insertions beginning with
 * 69, stopping the scanner. setTextNotNotify and clearWatchers work from the tracked list, while
 * setTextSilently detaches only the watchers passed to it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytatix.operator.log.Logger;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;

import java.util.ArrayList;

/**
 * <p>
 * 功能描述：可以移除监听的EditText
 * </p>
 */
public class SuperEditText extends AppCompatEditText {

    /**
     * Created lazily by addTextChangedListener and set back to null by clearWatchers. null means
     * nothing is tracked.
     */
    private ArrayList<TextWatcher> textWatchers = null;
    /**
     * When true, barcodeWatcher moves focus and the cursor to the end after reformatting.
     */
    private boolean cursorLast = true;

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CorpDataUtils.init();
        barcodeWatcher = new SimpleTextWatcher() {
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String barcode = s.toString();
                // count is the number of characters just inserted. Only a 13-character insertion
                // is checked as a scan, and then barcode is that inserted slice rather than the
                // whole text. Example: inserting 6901234567890 restores lastText and stops the
                // scanner, while inserting 5 into 12 leaves barcode as 125.
                if (count == 13) {
                    barcode = barcode.substring(start, start + count);
                    if (barcode.startsWith("69")) {
                        setText(lastText);
                        Logger.logInfoFormat("BarCodeScanManager", "UpdateIScanToBroadcastEven   barcode:%s", barcode);

                        BarCodeScanManager.stopScanner(getContext());
                        return;
                    }

                }
                if (!NumberUtils.isValidNumber(barcode)) {
                    return;
                }
                // If this watcher was attached through addTextChangedListener, setting the text
                // without notifying keeps it from running again on its own change.
                setTextNotNotify(NumberFormatUtil.formatStringFixed(barcode));
                if (isCursorLast()) {
                    ViewUtils.focusAndMoveCursorToEnd(SuperEditText.this);
                }
            }
        };
    }

    /**
     * Removes through super so the tracked list is not altered while it is being iterated. The
     * overridden remove would change the list mid-loop.
     */
    public void clearWatchers() {
        if (textWatchers != null) {
            for (TextWatcher textWatcher : textWatchers) {
                super.removeTextChangedListener(textWatcher);
            }
            textWatchers.clear();
            textWatchers = null;
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }

        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public boolean isCursorLast() {
        return cursorLast;
    }

    /**
     * Not attached by this class; it reacts to input only after a caller adds it.
     */
    public TextWatcher barcodeWatcher;


    /**
     * Builds the same barcodeWatcher as the two-argument constructor.
     */
    public SuperEditText(Context context) {
        super(context);
        CorpDataUtils.init();
        barcodeWatcher = new SimpleTextWatcher() {
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String barcode = s.toString();
                if (count == 13) {
                    barcode = barcode.substring(start, start + count);
                    if (barcode.startsWith("69")) {
                        setText(lastText);
                        Logger.logInfoFormat("BarCodeScanManager", "UpdateIScanToBroadcastEven   barcode:%s", barcode);

                        BarCodeScanManager.stopScanner(getContext());
                        return;
                    }

                }
                if (!NumberUtils.isValidNumber(barcode)) {
                    return;
                }
                setTextNotNotify(NumberFormatUtil.formatStringFixed(barcode));
                if (isCursorLast()) {
                    ViewUtils.focusAndMoveCursorToEnd(SuperEditText.this);
                }
            }
        };
    }

    /**
     * Goes through the overridden remove and add, so each passed watcher is re-appended at the end
     * of the tracked list. Watchers that are not passed still fire.
     */
    public void setTextSilently(CharSequence text, TextWatcher... textWatchers) {
        try {
            for (TextWatcher v : textWatchers) {
                removeTextChangedListener(v);
            }
            setText(text);
            for (TextWatcher v : textWatchers) {
                addTextChangedListener(v);
            }
        } catch (Exception e) {
            setText(text.toString());
            Logger.logThrowable(e);
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            // Only the first equal entry is dropped, so a watcher added twice stays tracked once.
            int index = textWatchers.indexOf(watcher);
            if (index >= 0) {
                textWatchers.remove(index);
            }
        }

        super.removeTextChangedListener(watcher);
    }

    public void setCursorLast(boolean cursorLast) {
        this.cursorLast = cursorLast;
    }

    /**
     * Uses super remove and add for the same reason as clearWatchers: the tracked list is iterated
     * here and must stay unchanged.
     */
    public void setTextNotNotify(CharSequence text) {
        try {
            if (textWatchers == null) {
                setText(text);
            } else {
                for (TextWatcher v : textWatchers) {
                    super.removeTextChangedListener(v);
                }
                setText(text);
                for (TextWatcher v : textWatchers) {
                    super.addTextChangedListener(v);
                }
            }
        } catch (Exception e) {
            setText(text.toString());
            Logger.logThrowable(e);
        }
    }
}
