/*
 * Collects static helpers for Android views: amount rounding in text fields, input length and
 * decimal filters, keyboard and focus control, keyword coloring, size conversions and list
 * reordering. The class holds no fields. Each helper acts on the view it receives, and colors are
 * resolved through the application context from AppConfig. getVideoSize is the asynchronous path:
 * it reads metadata on a worker thread from EventDispatcher, scales it with scaleSize and posts
 * the result back to the main thread. Helpers that rewrite an EditText finish with
 * focusAndMoveCursorToEnd so the cursor follows the new text.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;

import com.branovo.operator.R;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ViewUtils {

    /**
     * Rounds the amount down one significant digit per call. A fraction is dropped; otherwise the
     * last non-zero digit becomes zero. Repeated calls turn 1234 into 1230, then 1200, and then
     * stop because the amount ends in 00.
     */
    public static void formatEditTextAmount(EditText editText) {
        String amount = editText.getText().toString().trim().replace(",", "");
        if (amount.isEmpty()) {
            return;
        }
        int decimalIndex = amount.indexOf(".");
        if (decimalIndex >= 0) {
            editText.setText(NumberFormatUtil.formatStringFixed(amount.substring(0, decimalIndex)));
            focusAndMoveCursorToEnd(editText);
            return;
        }
        if (amount.endsWith("00")) {
            return;
        }
        char[] amountChars = amount.toCharArray();
        int cursor;
        // Walks left past trailing zeros to the last non-zero digit; an all-zero amount ends at
        // -1.
        for (cursor = amount.length() - 1; cursor >= 0 && amountChars[cursor] == '0'; cursor--) {
        }
        // Index 0 means a single significant digit remains, as in 5 or 50, so nothing is rounded.
        if (cursor <= 0) {
            return;
        }
        amountChars[cursor] = '0';
        String newAmount = NumberFormatUtil.formatStringFixed(new String(amountChars));
        // Zeroing the only digit of -5 leaves -0, which is shown as 0 if the formatter returns it
        // unchanged.
        newAmount = newAmount.equals("-0") ? "0" : newAmount;
        editText.setText(newAmount);
        focusAndMoveCursorToEnd(editText);
    }

    /**
     * Applies the same rounding as formatEditTextAmount to a TextView, without touching focus or
     * cursor.
     */
    public static void formatTextAmount(TextView textView) {
        String amount = textView.getText().toString().trim().replace(",", "");
        if (amount.isEmpty()) {
            return;
        }
        int decimalIndex = amount.indexOf(".");
        if (decimalIndex >= 0) {
            textView.setText(NumberFormatUtil.formatStringFixed(amount.substring(0, decimalIndex)));
            return;
        }
        if (amount.endsWith("00")) {
            return;
        }
        char[] amountChars = amount.toCharArray();
        int cursor;
        for (cursor = amount.length() - 1; cursor >= 0 && amountChars[cursor] == '0'; cursor--) {
        }
        if (cursor <= 0) {
            return;
        }
        amountChars[cursor] = '0';
        String newAmount = NumberFormatUtil.formatStringFixed(new String(amountChars));
        newAmount = newAmount.equals("-0") ? "0" : newAmount;
        textView.setText(newAmount);
    }

    public static void limitInputLength(final EditText editText, final int maxLength) {
        limitInputLengthWithToast(editText, maxLength, "");
    }

    /**
     * Rejects any edit that pushes the trimmed text past maxLength. It restores the text from
     * before the edit and shows tipMsg, or a default message when tipMsg is empty.
     */
    public static void limitInputLengthWithToast(final EditText editText, final int maxLength, final String tipMsg) {
        editText.addTextChangedListener(new TextWatcher() {
                                            String previousText;

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                // Captured before every change so onTextChanged can
                                                // roll back to it; spaces at either end are trimmed
                                                // here too.
                                                previousText = s.subSequence(0, s.length()).toString().trim();
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (s != null && s.length() > 0) {
                                                    String inputText = s.toString().trim();
                                                    if (inputText.length() > maxLength) {
                                                        // Truncation matters because setText below re-enters
                                                        // this watcher, and the restored text must already
                                                        // fit so the nested call finds nothing to undo.
                                                        if (previousText.length() > maxLength) {
                                                            previousText = previousText.substring(0, maxLength);
                                                        }
                                                        editText.setText(previousText);
                                                        focusAndMoveCursorToEnd(editText);

                                                        if (TextUtils.isEmpty(tipMsg)) {
                                                            ToastUtils.showShortToastRes(R.string.maximum_input_length_toast);
                                                        } else {
                                                            ToastUtils.showShortToastText(tipMsg);
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                            }
                                        }
        );
    }

    /**
     * EditText 将光标移动到输入框中文字最后面
     *
     * @param editText EditText 控件
     */
    public static void focusAndMoveCursorToEnd(EditText editText) {
        // A null EditText is ignored.
        if (editText != null) {
            editText.requestFocus();
            Editable textInView = editText.getText();
            Selection.setSelection(textInView, textInView.length());
        }
    }

    /**
     * 把dip变成pix
     *
     * @param context 上下文
     * @param dp      dip值
     * @return 对应的pix值
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 放大view的点击区域
     */
    public static void expandTouchArea(final View bigView, final int top, final int bottom, final int left, final int right) {
        ((View) bigView.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Runs posted on the parent so the hit rect is read after layout, when it is no
                // longer empty. A parent holds only one TouchDelegate, so expanding a second child
                // of the same parent replaces the first child's delegate.
                Rect touchableRect = new Rect();
                bigView.setEnabled(true);
                bigView.getHitRect(touchableRect);
                // top and left push their edges outward by subtracting, bottom and right by
                // adding, all in pixels.
                touchableRect.top -= top;
                touchableRect.bottom += bottom;
                touchableRect.left -= left;
                touchableRect.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(touchableRect, bigView);
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 高亮关键字
     *
     * @param text    完整字段
     * @param keyword 关键字
     */
    public static SpannableStringBuilder highlightKeyword(String text, String keyword) {
        return highlightKeywordWithColor(text, keyword, R.color.kpOrange);
    }

    /**
     * 高亮关键字
     *
     * @param text    完整字段
     * @param keyword 关键字
     */
    public static SpannableStringBuilder highlightKeywordWithColor(String text, String keyword, int color) {
        SpannableStringBuilder highlighted = new SpannableStringBuilder();
        highlighted.append(text);

        // Only the first occurrence of keyword is colored; an empty keyword or text returns the
        // text with no span.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(text)) {
            int start = text.indexOf(keyword);
            if (start != -1) {
                // color is a color resource id, resolved against the application context.
                highlighted.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), color)), start,
                        start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return highlighted;
    }

    /**
     * 根据屏幕宽度计算图片列表每列的宽度，每英寸一列，至少3列
     *
     * @param activity 要计算的上下文
     * @return 每列的宽度
     */
    public static int calcColumnWidth(Activity activity) {
        // Example: at 1080 px wide, 480 dpi and density 3, 1060 px remain and 1060 / 480 gives 2
        // columns, raised to 3; two gaps of 6 px leave (1060 - 12) / 3 = 349 px per column.
        final int spacing = 20;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels - spacing;
        // 按屏幕英寸数计算列数
        int minColumnWidthScale = screenWidth / activity.getResources().getDisplayMetrics().densityDpi;

        minColumnWidthScale = minColumnWidthScale < 3 ? 3 : minColumnWidthScale;

        // Each gap is (int)(density * 2) pixels, and there is one fewer gap than columns.
        int width = (screenWidth - (int) (activity.getResources().getDisplayMetrics().density * 2) * (minColumnWidthScale - 1));
        return width / minColumnWidthScale;
    }

    // 获取视频的尺寸
    public static void getVideoSize(final String filePath,
                                    final int maxWidth,
                                    final int maxHeight,
                                    final Callback<Integer[]> callback) {
        // Metadata is read on a worker thread, and callback.onSuccess always runs on the main
        // thread, receiving {0, 0} when the size cannot be read.
        EventDispatcher.getInstance().postWork(() -> {
            try {
                Integer[] integers = new Integer[]{0, 0};
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    if (!TextUtils.isEmpty(filePath)) {
                        // Paths starting with http are opened with a fixed User-Agent header; all
                        // others are treated as local file paths.
                        if (filePath.startsWith("http")) {
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("User-Agent",
                                    "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                            mediaMetadataRetriever.setDataSource(filePath, headers);
                        } else {
                            mediaMetadataRetriever.setDataSource(filePath);
                        }
                    }
                    // With no data source set, as for an empty path, these reads or the parsing
                    // below fail, and the caught exception leaves {0, 0}.
                    String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // A rotation of 90 or 270 swaps width and height before scaling.
                    if (!TextUtils.isEmpty(rotation) && Integer.parseInt(rotation) % 180 == 90) {
                        integers = ViewUtils.scaleSize(Integer.parseInt(height), Integer.parseInt(width), maxWidth,
                                maxHeight);
                    } else {
                        integers = ViewUtils.scaleSize(Integer.parseInt(width), Integer.parseInt(height), maxWidth,
                                maxHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // release runs on both success and failure, before the result is posted.
                    mediaMetadataRetriever.release();
                }
                // Copied into an effectively final local so the lambda can capture it.
                Integer[] finalResult = integers;
                EventDispatcher.getInstance().postMain(() -> callback.onSuccess(finalResult));
            } catch (Throwable throwable) {
                // release() may declare a checked exception; pass it on unchecked
                throw sneakyThrow(throwable);
            }
        });

    }

    // 根据所给长宽获取等比缩放宽高
    private static Integer[] scaleSize(int width, int height, int maxWidth, int maxHeight) {
        // A size that already matches maxWidth and fits maxHeight is returned unchanged. Anything
        // else, smaller videos included, is first scaled to maxWidth, so 360x240 with limits
        // 720x1280 grows to 720x480.
        if (width != maxWidth || height > maxHeight) {
            try {
                // Integer division: 1920x1080 into 720x1280 gives 405 here and returns 720x405.
                int realHeight = height * maxWidth / width;

                // Too tall after width scaling: 1080x1920 into 720x720 gives 1280, so height is
                // pinned at 720 and width becomes 720 * 720 / 1280 = 405.
                if (realHeight > maxHeight) {
                    width = maxWidth * maxHeight / realHeight;
                    height = maxHeight;
                } else {
                    width = maxWidth;
                    height = realHeight;
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return new Integer[]{width, height};
    }

    /**
     * 获取状态栏尺寸长度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the framework's status_bar_height dimension by name; 0 is returned when none is
        // found.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void hideKeyboard(Activity context) {
        // Uses the window token of the currently focused view, so nothing happens when no view in
        // the activity has focus.
        if (context != null && context.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法
     *
     * @param editText EditText 控件
     */
    public static void hideSoftInput(EditText editText) {
        if (editText != null) {
            InputMethodManager manager = ((InputMethodManager) DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 屏蔽EditText调用系统软键盘，但可弹出光标
     */
    public static void disableSoftInputOnFocus(EditText editText) {
        try {
            // Looked up by reflection and invoked with false, so the field still takes focus and
            // shows a cursor but does not raise the keyboard. If the method cannot be found or
            // called, the exception is logged and the field keeps its default behavior.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Replaces the TextView's text with a copy that colors the first match of filter in kpOrange,
     * then returns true. With no match or empty input, the view is left alone and false is
     * returned.
     */
    public static boolean highlightSubstring(TextView textView, String filter) {
        if (!TextUtils.isEmpty(filter) && !TextUtils.isEmpty(textView.getText())) {
            String str = textView.getText().toString();
            if (-1 != str.indexOf(filter)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(str);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.kpOrange)),
                        str.indexOf(filter), str.indexOf(filter) + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableStringBuilder);
                return true;
            }
        }
        return false;
    }

    /**
     * Works like highlightSubstring but takes the color resource id from the caller.
     */
    public static boolean highlightSubstringWithColor(TextView textView, String filter, int color) {
        if (!TextUtils.isEmpty(filter) && !TextUtils.isEmpty(textView.getText())) {
            String str = textView.getText().toString();
            if (-1 != str.indexOf(filter)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(str);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), color)),
                        str.indexOf(filter), str.indexOf(filter) + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableStringBuilder);
                return true;
            }
        }
        return false;
    }

    /**
     * Counts display width: each char from U+0391 to U+FFE5, CJK ideographs among them, counts 2
     * and any other counts 1, so "ab中" gives 4.
     */
    public static int getCharLength(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String key = str.substring(i, i + 1);
            if (key.matches("[\u0391-\uFFE5]")) {
                count = count + 2;
            } else {
                count = count + 1;
            }
        }
        return count;
    }

    public static boolean isWithinLength(String str, int maxLength) {
        // maxLength is in the same units, so a limit of 4 allows two CJK characters or four ASCII
        // ones.
        return getCharLength(str) <= maxLength;
    }

    /**
     * 设置输入过滤器
     */
    public static void setDecimalInputFilter(final EditText editText, final int integerDigits, final int decimals) {
        // Installs a single filter that replaces any filters already on the field. The filter caps
        // integer digits at integerDigits and fraction digits at decimals, and turns a leading '.'
        // into "0.".
        editText.setFilters(
                new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // A '-', '+' or '%' anywhere in the current text is taken to occupy one
                        // position, and that position is left out of the digit counts below.
                        boolean isNegative = dest.toString().contains("-");
                        boolean isDecimal = dest.toString().contains("+");
                        boolean isRate = dest.toString().contains("%");
                        if (".".equals(source.toString()) && decimals == 0) {
                            ToastUtils.showShortToastRes(R.string.maximum_input_length_toast1);
                            return "";
                        }
                        int isNegativeSize = 0;
                        if (isNegative == true || isDecimal == true || isRate == true) {
                            isNegativeSize = 1;
                        }
                        int size = dest.length() - isNegativeSize;
                        // A '.' typed into an empty field yields "0.".
                        if (size == 0 && ".".equals(source.toString())) {
                            return "0.";
                        }
                        // A replacement of the whole text, as from setText or a select-all paste,
                        // passes without the digit limits.
                        if (dstart == 0 && dend == dest.length()) {
                            if (".".equals(source.toString())) {
                                return "0.";
                            }
                            return source;
                        }
                        // With the cursor right after a leading zero, '.' is kept. Without a
                        // marker, a non-zero entry replaces the zero directly in the Editable, so
                        // "0" then "5" gives "5", and the filter returns "" because that edit is
                        // already made. For "0", that replace re-runs this filter as a whole-text
                        // replacement, which the branch above accepts. Other input, such as a
                        // second 0, is dropped.
                        if (dstart == isNegativeSize + 1 && dest.toString().charAt(isNegativeSize) == '0') {
                            if (".".equals(source.toString())) {
                                return source;
                            }
                            Editable ed = editText.getText();
                            if (null != ed && isNegativeSize == 0 && NumberUtils.parseDouble(source.toString()) != 0.0D) {
                                ed.replace(0, dend, source);
                                Selection.setSelection(ed, ed.length());
                            }
                            return "";
                        }
                        String[] arrDest = dest.toString().split("\\.");
                        String destS = dest.toString().replace(",", "");
                        // Counting commas keeps grouping separators out of the integer limit:
                        // "1,234" has 5 chars and one comma, so with integerDigits 4 it is full.
                        int commaNum = dest.toString().length() - destS.length();

                        // Inserting into a full integer part is refused with a toast, though '.'
                        // still passes; an empty source is a deletion and is never blocked here.
                        if (!TextUtils.isEmpty(source) && arrDest.length > 0 &&
                                dstart <= arrDest[0].length() &&
                                arrDest[0].length() >= integerDigits + commaNum + isNegativeSize) {
                            if (".".equals(source.toString())) {
                                return source;
                            } else {
                                ToastUtils.showShortToastRes(R.string.maximum_input_length_toast);
                            }
                            return "";
                        }

                        if (dest.toString().contains(".") && !dest.toString().endsWith(".")) {
                            String destDecimal = arrDest[1].replace("%", "");
                            // Edits at the end or inside the fraction are refused once it holds
                            // decimals digits, as when typing 5 after "12.34" with decimals 2;
                            // edits in the integer part still pass.
                            if (dstart == dest.length() || dstart > arrDest[0].length()) {
                                if (destDecimal.length() == decimals) {

                                    if (dstart == 0 && dend == dest.length()) {
                                        return source;
                                    }

                                    // A deletion arrives as an empty source, and returning "" lets
                                    // it through without a toast.
                                    if (!TextUtils.isEmpty(source) && !".".equals(source.toString())) {
                                        ToastUtils.showShortToastRes(R.string.maximum_input_length_toast1);
                                    }
                                    return "";
                                }
                            }
                        }
                        return source;
                    }
                }});
    }

    public static void setStatusBarHeight(Context context, View emptyView) {
        setViewHeight(emptyView, getStatusBarHeight(context));
    }

    /**
     * 给view设置高度
     *
     * @param targetView view
     * @param height     需要设置的高度
     */
    public static void setViewHeight(View targetView, int height) {
        // Changes the existing LayoutParams object in place, and only on API 19 and later; the
        // view picks up the new height at its next layout pass.
        if (targetView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            lp.height = height;
        }
    }

    /**
     * 显示输入法
     *
     * @param editText EditText 控件
     */
    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            // Focus is taken first so the input method attaches to this field before the keyboard
            // is requested.
            editText.requestFocus();
            InputMethodManager manager = ((InputMethodManager) DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE));
            manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Moves the element at from to position to by adjacent swaps, shifting everything in between
     * one step: [a, b, c, d] from 1 to 3 gives [a, c, d, b]. Equal indices or a null list change
     * nothing, and an index out of range throws from Collections.swap.
     */
    public static <T> void moveItem(List<T> list, int from, int to) {
        if (list != null) {
            // 列表元素前移
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(list, i, i + 1);
                }
            }

            // 列表元素后移
            if (from > to) {
                for (int i = from; i > to; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t), so the compiler
     * sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
