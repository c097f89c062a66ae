/*
 * Inherits all row binding and tap handling from OrderListItemAdapter; the constructor only passes
 * context and list through.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;

import com.dorrivik.slserve.bean.DataListBean;

import java.util.List;

/**
 * 提交订单的服务项：与订单详情的服务项目同样显示（图片、服务名、规格、单价、数量）。
 */
public class SubmitOrderAdapter extends OrderListItemAdapter {

    public SubmitOrderAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
