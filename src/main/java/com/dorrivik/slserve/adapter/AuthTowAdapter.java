/*
 * Adds nothing to AuthAdapter: the constructor passes context and list through, so rows bind and
 * respond exactly as in AuthAdapter.
 */
package com.dorrivik.slserve.adapter;

import android.content.Context;

import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.ui.fragment.fra.AuthAdapter;

import java.util.List;

/**
 * 认证页的服务项目：与服务类别同样显示，check 为 true 的显示为选中。
 */
public class AuthTowAdapter extends AuthAdapter {

    public AuthTowAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
