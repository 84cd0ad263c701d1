/*
 * Tag adapter for a flow layout that shows each string item in a TextView inflated from a layout
 * resource. That layout defaults to flow_tag_item and can be replaced through the constructor.
 */
package com.cytatix.operator.biz.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.branovo.operator.R;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<String> {
    private int tagLayoutId = R.layout.flow_tag_item;

    public SearchTagAdapter(List dataList) {
        this(dataList, 0);
    }

    /**
     * A layoutId of 0 keeps the default layout; any other value replaces it.
     */
    public SearchTagAdapter(List dataList, int layoutId) {
        super(dataList);
        if(layoutId != 0) {
            this.tagLayoutId = layoutId;
        }
    }

    /**
     * Inflates a tag view showing the given item.
     */
    @Override
    public View getView(FlowLayout parent, int position, String item) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView tv = (TextView) inflater.inflate(tagLayoutId, parent, false);
        tv.setText(item);
        return tv;
    }
}
