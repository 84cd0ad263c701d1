/*
 * Shows a list of items in a full-screen bottom sheet, each row rendered by the ArrayAdapter from
 * the item's toString. setItems builds the adapter and stores the click listener, and onCreate
 * attaches both to the ListView, so setItems must be called before the dialog is first created or
 * the list gets a null adapter.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.branovo.operator.R;

import java.util.List;

public class SimpleBottomListDialog extends MyBottomSheetDialog {

    private ListView listView;
    private ArrayAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    public SimpleBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then the window is stretched to match parent in both
        // directions after the content is set.
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_simple_bottom_list_dialog, null);
        setContentView(root);
        listView = (ListView) findViewById(com.jxccp.ui.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Each call replaces the adapter and listener; a ListView that already exists keeps the old
     * ones until onCreate runs again.
     */
    public void setItems(List items, AdapterView.OnItemClickListener listener) {
        adapter = new ArrayAdapter(getContext(), R.layout.item_simple_bottom_list_dialog, R.id.text_view);
        adapter.addAll(items);
        itemClickListener = listener;
    }

}
