/*
 * Binds a list of DataListBean entries to RecyclerView rows showing an avatar, name, distance,
 * order count, rating and a tag area. The caller passes the list to the constructor and registers
 * a tap callback through setOnItemClickListener. onCreateViewHolder inflates a row per holder,
 * MyHolder caches its child views, and onBindViewHolder fills them from the entry at the given
 * position. The label and adapter fields are reused by every bind: each bind clears label, puts
 * the entry's workingExperience in it and wraps it in a new TagAdapter.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ServeStaffAdapter extends RecyclerView.Adapter<ServeStaffAdapter.MyHolder> {
    private Context context;
    /**
     * Stored by reference, not copied, so caller changes show once the RecyclerView is notified; a
     * null list yields zero rows.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Scratch list reused by every bind; its content reflects only the most recently bound row.
     */
    private List<String> label = new ArrayList<>();
    /**
     * Points to the TagAdapter made by the latest bind and is replaced on each onBindViewHolder
     * call.
     */
    private TagAdapter<String> adapter;

    public ServeStaffAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ServeStaffAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_servastaff,
                parent, false);
        return new ServeStaffAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServeStaffAdapter.MyHolder holder, final int position) {
        // Placeholder and error share one image, so a row shows it while the icon loads and keeps
        // it if loading fails; loading into the holder's view replaces any earlier request on a
        // recycled row.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror))
                .load(list.get(position).icon)//加载图片
                .into(holder.riIcon);//讲imageview传入当前item写好的控件

        holder.tvName.setText(list.get(position).name);
        holder.tvDistance.setText(list.get(position).distance);
        // Values are shown as received after a fixed label, e.g. orderQty "12" shows the label
        // then 12; a null value becomes the text null through string concatenation.
        holder.tvJiedanshu.setText("接单数 " + list.get(position).orderQty);
        holder.tvHaopinglv.setText("好评率 " + list.get(position).favorableRate);
        // The tag layout is hidden on every row, yet still gets an adapter below, so making it
        // visible would show the work experience tag.
        holder.tag.setVisibility(View.GONE);
        // Clearing first keeps the list at exactly one entry per bind instead of growing with each
        // recycled row.
        label.clear();
        label.add(list.get(position).workingExperience);

        adapter = new TagAdapter<String>(label) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_adapter, parent,
                        false);
                view.setText(s);
                return view;
            }
        };
        holder.tag.setAdapter(adapter);

        // position is captured at bind time, so the callback gets that index even if items move
        // before a rebind; the listener must be registered before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds and list.get is not reached.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the screen to react to a tap; receives the index into the constructor's list.
     */
    public interface OnItemClickListener {
        public void OnItemClickListener(int position);
    }

    /**
     * Looks up child views once so later binds reuse them instead of searching the row again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView riIcon;
        TagFlowLayout tag;
        TextView tvName, tvDistance, tvJiedanshu, tvHaopinglv;

        public MyHolder(View itemView) {
            super(itemView);
            riIcon = itemView.findViewById(R.id.riIcon);
            tag = itemView.findViewById(R.id.tag);
            tvName = itemView.findViewById(R.id.tvName);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvJiedanshu = itemView.findViewById(R.id.tvJiedanshu);
            tvHaopinglv = itemView.findViewById(R.id.tvHaopinglv);
        }
    }
}
