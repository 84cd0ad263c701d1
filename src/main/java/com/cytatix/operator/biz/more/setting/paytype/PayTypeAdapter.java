/*
 * Shows one row per payment type, with its name and a select icon reflecting bit 0x0001 of
 * payTypeStatus. The list is held by reference, so the owner changes it in place and then calls
 * the notify methods.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.pojo.PayType;
import com.branovo.operator.R;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {

    private LayoutInflater inflater;
    private List<PayType> payTypes;

    public PayTypeAdapter(Context context, List<PayType> payTypes) {
        this.payTypes = payTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeViewHolder holder, int position) {
        PayType payType = payTypes.get(position);
        holder.bind(payType);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A notify with a payload updates only the icon. Without a payload, the RecyclerView base
        // class falls back to the two-argument overload, which does the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        PayType payType = payTypes.get(position);
        holder.bindSelected(payType);
    }

    @NonNull
    @Override
    public PayTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_of_receive_way, parent, false);
        return new PayTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 report type 1 and later ones type 0. Both types use the same layout;
        // the type only decides which rows PayTypeActivity gives a swipe menu.
        return position > 5 ? 0 : 1;
    }

    static class PayTypeViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView selectIcon;

        PayTypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }

        public void bind(PayType payType) {
            title.setText(payType.payTypeName);
            // The icon's selected state is always set from the bit, so a recycled view never keeps
            // the previous row's state.
            selectIcon.setSelected((payType.payTypeStatus & 0x0001) != 0);
        }

        public void bindSelected(PayType payType) {
            selectIcon.setSelected((payType.payTypeStatus & 0x0001) != 0);
        }
    }
}
