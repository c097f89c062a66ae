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
 * 认证页的服务项目；check 为 true 的显示为选中。
 */
public class AuthTowAdapter extends RecyclerView.Adapter<AuthTowAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public AuthTowAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AuthTowAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auth_two, parent, false);
        return new AuthTowAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AuthTowAdapter.MyHolder holder, final int position) {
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
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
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

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
