/*
 * Shows certificate slots as item_auth_image rows: a type code picks the label, the image loads
 * through Glide, and a tap reports the row's position to one listener.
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
 * 认证页的证件位：type 决定名称，image 为已上传的图片。
 */
public class AuthImageAdapter extends RecyclerView.Adapter<AuthImageAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public AuthImageAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AuthImageAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auth_image, parent, false);
        return new AuthImageAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AuthImageAdapter.MyHolder holder, final int position) {
        // Codes "0" through "6" each map to one label, e.g. "4" shows 个人头像照; any other code
        // matches no case, so tvName keeps whatever text the reused row last held.
        switch (list.get(position).type) {
            case "0":
                holder.tvName.setText("行驶证");
                break;
            case "1":
                holder.tvName.setText("驾驶证");
                break;
            case "2":
                holder.tvName.setText("电工证");
                break;
            case "3":
                holder.tvName.setText("特种证");
                break;
            case "4":
                holder.tvName.setText("个人头像照");
                break;
            case "5":
                holder.tvName.setText("个人资质证照");
                break;
            case "6":
                holder.tvName.setText("公司营业执照");
                break;
        }

        // The same imageerror drawable serves as placeholder while loading and as the error image,
        // so a slot still loading and one whose image failed look alike.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.imageerror)
                        .placeholder(R.mipmap.imageerror))
                .load(list.get(position).image)
                .into(holder.ivImage);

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
     * Finds both views once per inflated row so binding only sets their content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
