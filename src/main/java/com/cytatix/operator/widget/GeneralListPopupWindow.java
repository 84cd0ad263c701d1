/*
 * Wraps a PopupWindow that holds a ListView over a translucent background and reports the position
 * of a tapped row. The constructor inflates the layout, sizes the popup to full width and content
 * height, and wires three listeners from inner classes. Taps on the background view or on the
 * content root only dismiss. A row tap dismisses and then passes its position to the optional
 * select listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

public class GeneralListPopupWindow {
    private View contentView;
    private OnItemSelectListener itemSelectListener;
    private ListView listView;
    private PopupWindow popupWindow;

    class BackgroundClickListener implements View.OnClickListener {
        BackgroundClickListener() {
        }

        public void onClick(View v) {
            GeneralListPopupWindow.this.popupWindow.dismiss();
        }
    }

    class ContentClickListener implements View.OnClickListener {
        ContentClickListener() {
        }

        public void onClick(View v) {
            GeneralListPopupWindow.this.popupWindow.dismiss();
        }
    }

    class ListItemClickListener implements AdapterView.OnItemClickListener {
        ListItemClickListener() {
        }

        /**
         * Dismisses before notifying, so the listener runs with the popup already closed. The
         * position is the ListView row index.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            GeneralListPopupWindow.this.popupWindow.dismiss();
            if (GeneralListPopupWindow.this.itemSelectListener != null) {
                GeneralListPopupWindow.this.itemSelectListener.onItemSelected(position);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int i);
    }

    public GeneralListPopupWindow(Context context) {
        this.contentView = View.inflate(context, R.layout.layout_popup_list, null);
        this.listView = (ListView) this.contentView.findViewById(R.id.list);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, for width and height respectively.
        this.popupWindow = new PopupWindow(this.contentView, -1, -2);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_3F000000)));
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // A background drawable combined with outside-touchable lets a touch outside the popup
        // close it.
        this.popupWindow.setOutsideTouchable(true);
        this.contentView.findViewById(R.id.view).setOnClickListener(new BackgroundClickListener());
        this.contentView.setOnClickListener(new ContentClickListener());
        this.listView.setOnItemClickListener(new ListItemClickListener());
    }
}
