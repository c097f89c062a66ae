/*
 * Shows a list of DataListBean items as selectable rows. Each row gets the item's skuName, and its
 * check flag chooses the selected or unselected look. A tap reports the row's position to the
 * listener registered through setOnItemClickListener. Nothing in this class sets check, so the
 * styling only changes when the list is modified and the adapter is notified again.
 */
package com.dorrivik.slserve.ui.fragment.fra;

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
 * 规格适配器
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public SkuAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SkuAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvSku.setText(list.get(position).skuName);
        // Both branches set the background and the text colour because a recycled holder keeps
        // whatever style the previous item gave it.
        if (list.get(position).check){
            holder.tvSku.setBackgroundResource(R.drawable.sku);
            holder.tvSku.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.tvSku.setBackgroundResource(R.drawable.xiangqing);
            holder.tvSku.setTextColor(context.getResources().getColor(R.color.txt_66));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is passed on.
                // setOnItemClickListener must be called before any tap, since the listener is used
                // here without a null check.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvSku;
        LinearLayout llAll;
        public MyHolder(View itemView) {
            super(itemView);
            llAll = itemView.findViewById(R.id.llAll);
            tvSku = itemView.findViewById(R.id.tvSku);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
