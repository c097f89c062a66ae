/*
 * Loads the user's addresses from Url.addressList into a list shown by AddressAdapter, and in
 * choose mode returns the tapped address to the caller. The adapter keeps a reference to
 * listBeans, so each successful reply refills that same list and notifies the adapter rather than
 * replacing it. The mode comes from the "type" argument, read both for the title and in initView.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.AddressAdapter;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 地址列表；type "0" 为选择地址：点中的地址以 "data" 返回，结果码 111。
 */
public class AddressListFra extends TitleFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Shared with addressAdapter: change its contents, not the reference, or the adapter stops
     * seeing updates.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private AddressAdapter addressAdapter;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_addresslist, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        // Runs when ContainerActivity sets the title, after it has already given the fragment its
        // arguments.
        if ("0".equals(getArguments().getString("type"))) {
            return "选择地址";
        }
        return "地址管理";
    }

    public void initView() {
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new AddressAdapter(getContext(), listBeans);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Taps in any other mode do nothing.
                if ("0".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    // setResult has to come before finishSelf, since the result is delivered when
                    // the activity finishes.
                    act.setResult(111, intent);
                    act.finishSelf();
                }
            }
        });
        // The request starts only after the adapter is attached, so the reply always has a list
        // and adapter to fill.
        addressList();
    }

    /**
     * 地址列表
     */
    private void addressList() {
        Map<String, Object> param = new HashMap<>();
        // The stored uid, or an empty string when none is saved, picks whose addresses are loaded.
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.addressList, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Clearing first makes a reload replace the rows instead of appending duplicates;
                // a null dataList leaves the list empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
