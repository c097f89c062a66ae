/*
 * Displays ResultBean.AppendList entries: each row shows the remark, the amount with a currency
 * sign and a paid or unpaid label. The caller passes the list to the constructor and registers a
 * tap callback; unlike TabAdapter and YijiAdapter, the callback method here is OnItem. MyHolder
 * caches the three text views and onBindViewHolder fills them per position.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.ResultBean;

import java.util.List;

public class ZhuijiaJIneAdapter extends RecyclerView.Adapter<ZhuijiaJIneAdapter.MyHolder> {
    private Context context;
    private List<ResultBean.AppendList> list;
    private OnItemClickListener onItemClickListener;

    public ZhuijiaJIneAdapter(Context context, List<ResultBean.AppendList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ZhuijiaJIneAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_zhuijiajine, parent, false);
        return new ZhuijiaJIneAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ZhuijiaJIneAdapter.MyHolder holder, final int position) {

        holder.tvName.setText(list.get(position).remark);
        // money is shown as received, e.g. "30" becomes ¥30; no number formatting is applied.
        holder.tvPrice.setText("¥" + list.get(position).money);
        // Only the exact string "0" selects the unpaid label; "1" or any other value shows as
        // paid.
        if (list.get(position).payStatus.equals("0")) {
            //0未支付1已支付
            holder.tvZhifu.setText("未支付");
        } else {
            holder.tvZhifu.setText("已支付");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index bound with the row; the listener must be registered before a
                // tap.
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
     * Caches the text views so each bind only sets text.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvZhifu;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvZhifu = itemView.findViewById(R.id.tvZhifu);
        }
    }
}
