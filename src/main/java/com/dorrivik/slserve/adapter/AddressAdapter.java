/*
 * Shows a list of DataListBean addresses as item_address rows and reports a tapped row's position
 * to one listener. The adapter holds the caller's list itself, so edits to that list appear once
 * the caller notifies the adapter.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;

import java.util.List;

/**
 * 地址列表：姓名、电话、省市区+详细地址，默认地址带“默认”标记。
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the row click
     * calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AddressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.MyHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        holder.tvPhone.setText(list.get(position).phone);
        // The four parts are joined with no separator, e.g. "广东省", "深圳市", "南山区", "1号" give
        // "广东省深圳市南山区1号"; a null part appears as the text "null".
        holder.tvAddress.setText(list.get(position).province + list.get(position).city
                + list.get(position).area + list.get(position).detail);
        // isDefault "1" 为默认地址
        if ("1".equals(list.get(position).isDefault)) {
            // Both branches set visibility because holders are reused, so a row that showed the
            // tag must hide it again; any other value, null included, hides it.
            holder.tvMoren.setVisibility(View.VISIBLE);
        } else {
            holder.tvMoren.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (list == null)
            return 0;
        else
            return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void OnItemClickListener(int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, tvMoren, tvAddress;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvMoren = itemView.findViewById(R.id.tvMoren);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
