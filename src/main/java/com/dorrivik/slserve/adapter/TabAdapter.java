/*
 * Renders DataListBean entries as selectable title items: onBindViewHolder reads each entry's
 * check flag to pick a highlighted or plain look and shows its name. Selection lives on the beans,
 * not in the adapter, so the caller changes check and refreshes rows to move the highlight. Taps
 * are forwarded by position to the listener set through setOnItemClickListener.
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

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public TabAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TabAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        return new TabAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TabAdapter.MyHolder holder, final int position) {
        // Both branches set background and text color because holders are recycled; a reused row
        // would otherwise keep the look of the row it showed before. Checked rows get
        // bg_rect_white_15dp with main_color text, others bg_rect_touming_15dp with white text.
        if (list.get(position).check) {
            holder.llTitle.setBackgroundResource(R.drawable.bg_rect_white_15dp);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.llTitle.setBackgroundResource(R.drawable.bg_rect_touming_15dp);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.tvTitle.setText(list.get(position).name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the listener must be set before the
                // first tap.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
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
        private TextView tvTitle;
        private LinearLayout llTitle;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llTitle = itemView.findViewById(R.id.llTitle);
        }
    }
}
