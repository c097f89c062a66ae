/*
 * Shows coupons as item_coupon rows with name, discount, threshold and expiry, and reports a
 * tapped row's position to one listener; the caller's list is held, not copied.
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
 * 优惠券列表：名称、抵用金额、满减门槛、有效期。
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public CouponAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CouponAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new CouponAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponAdapter.MyHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        // The three fields are inserted as they are, with no number formatting, e.g. dyMoney "10"
        // gives "抵用 ¥10" and mjMoney "100" gives "满100可用"; a null field shows as "null".
        holder.tvMoney.setText("抵用 ¥" + list.get(position).dyMoney);
        holder.tvManjian.setText("满" + list.get(position).mjMoney + "可用");
        holder.tvEndDate.setText("有效期至 " + list.get(position).endDate);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                onItemClickListener.OnItemClickListener(position);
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
        public void OnItemClickListener(int position);
    }

    /**
     * Finds the four text views once per inflated row so binding only sets their text.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvMoney, tvManjian, tvName, tvEndDate;

        public MyHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvManjian = itemView.findViewById(R.id.tvManjian);
            tvName = itemView.findViewById(R.id.tvName);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
        }
    }
}
