/*
 * A single-choice list that sets either the replica count or the media part in
 * PrintTemplateManager. Which one depends on isSmallMedia at start: small media lists replica
 * names, otherwise part names. Values are stored one-based, so a row is marked when the stored
 * value equals its position plus one. A tap stores the value and closes the screen.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MediaPartOrReplicaActivity extends BaseBizActivity {

    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Fixed once in initPage. The title, the list contents, the row marks and the click handling
     * all read it.
     */
    boolean isReplica = false;

    private void setupList() {
        actionBar.setTitle(getString(isReplica ? R.string.print_replica : R.string.print_spec));
        MediaPartAdapter adapter = new MediaPartAdapter(this);
        listView.setAdapter(adapter);
        if (isReplica) {
            adapter.addAll(PrintTemplateManager.getInstance().getReplicaNames());
        } else {
            adapter.addAll(PrintTemplateManager.getInstance().getPartNames());
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_select_list);
        // Binds the views explicitly before setupList uses actionBar and listView.
        ButterKnife.bind(this);
        isReplica = PrintTemplateManager.getInstance().isSmallMedia();
        setupList();
    }

    class MediaPartAdapter extends ArrayAdapter<String> {

        public MediaPartAdapter(Context context) {
            super(context, 0);
        }

        private void onOptionClicked(int position, View v) {
            if (isReplica) {
                // Example: tapping the third row stores 3, because positions start at 0 and stored
                // values start at 1.
                PrintTemplateManager.getInstance().setReplica(position + 1);
            } else {
                PrintTemplateManager.getInstance().setMediaPart(position + 1);
            }
            finish();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }

            TextView text1 = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);
            text1.setText(getItem(position));
            if (isReplica) {
                // A stored value of 0, or one above the number of names, leaves every row
                // unmarked.
                ivSelect.setVisibility(PrintTemplateManager.getInstance().getReplica() == position + 1 ? View.VISIBLE : View.GONE);
            } else {
                ivSelect.setVisibility(PrintTemplateManager.getInstance().getMediaPart() == position + 1 ? View.VISIBLE : View.GONE);
            }

            // A new listener is set on every bind, so a recycled row never keeps the position of
            // its earlier item.
            convertView.setOnClickListener(v -> onOptionClicked(position, v));
            return convertView;
        }
    }
}
