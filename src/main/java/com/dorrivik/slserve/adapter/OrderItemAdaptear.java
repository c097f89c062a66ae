/*
 * Shows one order per item_order row, with the status code choosing the state text, which of two
 * buttons appear and their wording. Row taps and both buttons go to a three-method listener; the
 * buttons pass their current label, so the listener tells actions apart by text rather than by
 * status.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;

import java.util.List;

/**
 * 服务人员订单列表: one order a row; the two buttons are worded by status like OrderDetailFra.
 */
public class OrderItemAdaptear extends RecyclerView.Adapter<OrderItemAdaptear.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Must be set before any row or button is tapped, since all three click handlers call it
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public OrderItemAdaptear(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public OrderItemAdaptear.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderItemAdaptear.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrderItemAdaptear.MyHolder holder, final int position) {
        holder.tvOrderNum.setText("订单号：" + list.get(position).orderId);
        holder.tvName.setText(list.get(position).serviceName);
        holder.tvPrice.setText("¥" + list.get(position).totalPrice);
        // 左边 tvCancel, 右边 tvPay
        holder.tvCancel.setVisibility(View.GONE);
        // Hiding both buttons and showing the bar before the switch matters because holders are
        // reused: without it a row could keep the buttons of the order it showed before.
        holder.tvPay.setVisibility(View.GONE);
        holder.llButton.setVisibility(View.VISIBLE);
        // Each case shows only what its status needs on top of that reset; a code outside "0" to
        // "8" matches no case, leaving tvState with its old text and an empty button bar.
        switch (list.get(position).status) {
            case "0"://待付款
                holder.tvState.setText("用户待付款");
                holder.llButton.setVisibility(View.GONE);
                break;
            // Only this status and "3" show both buttons; "2" shows just the right one, and every
            // other listed status hides the whole bar.
            case "1"://待接单
                holder.tvState.setText("待接单");
                holder.tvCancel.setText("拒绝");
                holder.tvPay.setText("接单");
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "2"://待服务
                holder.tvState.setText("待服务");
                holder.tvPay.setText("去服务");
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "3"://服务中
                holder.tvState.setText("服务中");
                holder.tvCancel.setText("追加金额");
                holder.tvPay.setText("服务完成");
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.VISIBLE);
                break;
            case "4"://服务端服务完成
                holder.tvState.setText("服务端服务完成");
                holder.llButton.setVisibility(View.GONE);
                break;
            case "5"://用户待评价
                holder.tvState.setText("用户待评价");
                holder.llButton.setVisibility(View.GONE);
                break;
            case "6"://已完成
                holder.tvState.setText("已完成");
                holder.llButton.setVisibility(View.GONE);
                break;
            case "7"://用户已取消
                holder.tvState.setText("用户已取消");
                holder.llButton.setVisibility(View.GONE);
                break;
            case "8"://用户已退款
                holder.tvState.setText("用户已退款");
                holder.llButton.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                onItemClickListener.OnItemClickListener(position);
            }
        });
        // Sends the button's current label, e.g. status "1" sends "接单" here and "拒绝" from
        // tvCancel, status "3" sends "服务完成" and "追加金额"; changing a label here changes what the
        // listener receives.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnPayClickListener(position, holder.tvPay.getText().toString());
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnCancelClickListener(position, holder.tvCancel.getText().toString());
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

    /**
     * Implementers must handle all three callbacks; the two button callbacks get the button text
     * alongside the position.
     */
    public interface OnItemClickListener {
        public void OnItemClickListener(int position);

        public void OnPayClickListener(int position, String text);

        public void OnCancelClickListener(int position, String text);
    }

    /**
     * Views are looked up once per inflated row; hiding llButton is how statuses without actions
     * hide the button area.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderNum, tvState, tvName, tvPrice, tvCancel, tvPay;
        private LinearLayout llButton;

        public MyHolder(View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tvOrderNum);
            tvState = itemView.findViewById(R.id.tvState);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvCancel = itemView.findViewById(R.id.tvCancel);
            tvPay = itemView.findViewById(R.id.tvPay);
            llButton = itemView.findViewById(R.id.llButton);
        }
    }
}
