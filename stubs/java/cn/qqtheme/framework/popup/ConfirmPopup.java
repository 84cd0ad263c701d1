/*
 * Stand-in for AndroidPicker (not served): a popup with a top bar (cancel, title, submit) over a
 * centre view that a subclass makes; submit closes it and calls onSubmit.
 */
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmPopup<V extends View> extends BasicPopup<View> {

    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xffdddddd;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0xff0288ce;
    private int backgroundColor = Color.WHITE;
    /** The centre view, made once (the app's date picker clears it by this name, by reflection). */
    private V D;

    public ConfirmPopup(Activity activity) {
        super(activity);
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    protected abstract V makeCenterView();

    protected void onSubmit() {
    }

    /** The centre view, made once, also for a caller that shows it in its own layout. */
    public V getContentView() {
        if (D == null) {
            D = makeCenterView();
        }
        return D;
    }

    @Override
    protected final View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                activity.getResources().getDisplayMetrics());
        TextView cancel = button(activity.getString(com.branovo.operator.R.string.cancel), cancelTextColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(activity.getString(com.branovo.operator.R.string.confirm), submitTextColor);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        // The top bar has only an empty spacer between cancel and submit in this stub, unlike
        // AndroidPicker, whose ConfirmPopup puts a title text view there.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, height, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        root.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = getContentView();
        if (center.getParent() instanceof ViewGroup) {
            ((ViewGroup) center.getParent()).removeView(center);
        }
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, color}));
        return view;
    }
}
