/*
 * Lists DataListBean entries by name and marks checked ones with an indicator view.
 * onBindViewHolder sets the text, toggles the indicator from the bean's check flag and wires a tap
 * to the listener. The caller updates check on the beans and refreshes to move the mark.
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

public class YijiAdapter extends RecyclerView.Adapter<YijiAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public YijiAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public YijiAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_yiji, parent, false);
        return new YijiAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(YijiAdapter.MyHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).name);
        // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same size
        // whether checked or not; setting both states clears a mark left on a recycled holder.
        if (list.get(position).check) {
            holder.vi.setVisibility(View.VISIBLE);
        }else{
            holder.vi.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position bound with the row; setOnItemClickListener must be called
                // before rows are tapped.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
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
        private View vi;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            vi = itemView.findViewById(R.id.vi);
        }
    }
}
