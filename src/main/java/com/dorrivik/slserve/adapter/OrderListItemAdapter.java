/*
 * Shows an order's service items as item_order_list rows with image, name, spec, unit price and
 * quantity, and reports a tapped row's position to one listener. SubmitOrderAdapter reuses all of
 * this unchanged.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;

import java.util.List;

/**
 * 订单的服务项目：图片、服务名、规格、单价、数量。
 */
public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Must be set before any row is tapped, since the click handler calls OnItem without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public OrderListItemAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public OrderListItemAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        return new OrderListItemAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderListItemAdapter.MyHolder holder, final int position) {
        // The imageerror drawable is both placeholder and error image, so a picture still loading
        // looks the same as one that failed.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror))
                .load(list.get(position).serviceImage)
                .into(holder.ivImage);
        holder.tvName.setText(list.get(position).serviceName);
        holder.tvSku.setText(list.get(position).skuName);
        // Price and quantity are shown as given and never multiplied, e.g. price "25" and qty "2"
        // give "¥25" and "x2", not a line total of 50.
        holder.tvPrice.setText("¥" + list.get(position).price);
        holder.tvQty.setText("x" + list.get(position).qty);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                onItemClickListener.OnItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (list == null)
            return 0;
        else
            return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void OnItem(int position);
    }

    /**
     * Views are looked up once per inflated row so binding only sets content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName, tvSku, tvPrice, tvQty;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvSku = itemView.findViewById(R.id.tvSku);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQty = itemView.findViewById(R.id.tvQty);
        }
    }
}
