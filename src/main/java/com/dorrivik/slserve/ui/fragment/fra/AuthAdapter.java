/*
 * Shows each DataListBean as a tappable label, styled as selected or not by its check flag, and
 * reports taps by position to one listener. The adapter reads the caller's list in place. To
 * redraw, the caller changes check or the items and then notifies the adapter.
 */
package com.dorrivik.slserve.ui.fragment.fra;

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
 * 认证页的服务类别（也用于服务项目）；check 为 true 的显示为选中。
 */
public class AuthAdapter extends RecyclerView.Adapter<AuthAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public AuthAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AuthAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auth_one, parent, false);
        return new AuthAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AuthAdapter.MyHolder holder, final int position) {
        // Both branches set the background and the text color, because recycled holders keep the
        // style of the item they showed before.
        if (list.get(position).check) {
            holder.tvTitle.setBackgroundResource(R.drawable.bg_auth_check);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.bg_auth_uncheck);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.txt_66));
        }

        holder.tvTitle.setText(list.get(position).name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position to the listener, which indexes the same list with
                // it.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
     * Non-static inner holder that caches the title TextView so binding skips findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
