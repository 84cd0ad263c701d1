/*
 * Helpers that create and host the wheel date pickers for custom ranges. createWheelDatePicker
 * returns a ScanController, assignable to the library DatePicker field in the popup, set up with
 * empty labels, weighted layout, black size-17 text, non-cycling wheels and no divider config.
 * createPickerView inflates a wrapper, adds the picker's content view, and uses reflection on
 * library fields to adjust it, including sizing the selection highlight.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.scanner.ScanController;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

import com.branovo.operator.R;

import java.lang.reflect.Field;

public class PickerViews {

    public static ScanController createWheelDatePicker(Activity activity) {
        ScanController picker = new ScanController(activity, 0);
        picker.setLabel("", "", "");
        picker.setUseWeight(true);
        picker.setTextColor(activity.getResources().getColor(R.color.black));
        picker.setTextSize(17);
        picker.setCycleDisable(true);
        picker.setDividerConfig(null);
        return picker;
    }

    public static ViewGroup createPickerView(Activity activity, DatePicker picker, int style) {
        ViewGroup viewGroup = (ViewGroup) View.inflate(activity, R.layout.layout_datepicker_select, null);
        ViewGroup flPicker = viewGroup.findViewById(R.id.fl_picker);
        // Any reflection or cast failure is caught and the wrapper is still returned, in whatever
        // state it reached.
        try {
            // clear field "D" of the picker before building its content view
            Field field = ConfirmPopup.class.getDeclaredField("D");
            field.setAccessible(true);
            field.set(picker, null);

            // The content view's first child is read below as the WheelView whose item height is
            // taken.
            ViewGroup view = (ViewGroup) picker.getContentView();
            flPicker.addView(view);

            // size the selection highlight from the wheel's item height
            Field itemHeightField = WheelView.class.getDeclaredField("q");

            itemHeightField.setAccessible(true);
            // The field is read as a float from that first child.
            float itemHeight = (float) itemHeightField.get(view.getChildAt(0));

            View selectView = viewGroup.findViewById(R.id.view_select);
            // Blue style swaps in the blue-stroked highlight drawable.
            if (style == com.cytatix.operator.common.date.DatePicker.STYLE_BLUE) {
                selectView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kpblue);
            }
            // Setting the highlight to one row's height lines it up with a single wheel item.
            selectView.getLayoutParams().height = (int) itemHeight;
        } catch (Exception e) {

        }

        return viewGroup;
    }
}
