/*
 * Paged list of service staff for one filter. initView reads "state" and "categoryId" from the
 * arguments and wires ServeStaffAdapter over listBeans. It also hooks refresh and load-more to
 * servicerList, which posts the uid, both filters and the current page. A reply replaces the list
 * when page is 1 and appends to it otherwise, while totalPage from the server caps load-more. A
 * failed load rolls page back by one. Callbacks arriving after onDestroyView return early, since
 * the bound views are gone by then.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.ServeStaffAdapter;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务人员列表: one page of ServeFra; "state" ("0" 个人, "1" 商家) and "categoryId" (null = 全部)
 * come from its arguments. Paged like ShoucangFra.
 */
public class ServeStaffFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fr)
    FrameLayout fr;
    /**
     * The adapter is built over this same list, so it is changed in place and never reassigned.
     * Each change is followed by notifyDataSetChanged.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private ServeStaffAdapter serveStaffAdapter;
    /**
     * 1-based page number sent as nowPage. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    /**
     * Page count last reported by the server. It stays 1 until a reply carries totalPage, so
     * load-more stops after page 1 until then.
     */
    private int totalPage = 1;
    private String state;
    private String categoryId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The soft-input mode is set on the host activity's window, so it also applies to whatever
        // else that window shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    public void initView() {
        // getArguments() must be set. A null categoryId is put into the request map as null.
        state = getArguments().getString("state");
        categoryId = getArguments().getString("categoryId");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.list_bg));

        llNoData.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serveStaffAdapter = new ServeStaffAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(serveStaffAdapter);
        serveStaffAdapter.setOnItemClickListener(new ServeStaffAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pages 1 to 3 load one pull at a time. A fourth pull
                // only marks no more data and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                servicerList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the reply replace listBeans instead of appending to
                // it. Clearing no-more-data re-enables load-more.
                page = 1;
                refreshLayout.setNoMoreData(false);
                servicerList();
            }
        });

        // Initial load, made with page still at 1.
        servicerList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 服务人员列表
     */
    private void servicerList() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("state", state);
        param.put("categoryId", categoryId);
        // page is read when the request is built, so callers must update it before calling.
        param.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.servicerList, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
                // Routes a dropped connection through onError, so page is rolled back and both
                // spinners stop here too.
                onError(null, 0, e);
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // parseInt throws NumberFormatException on non-numeric text. An empty or
                    // missing value keeps the previous totalPage.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means an initial load or a refresh, so old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    serveStaffAdapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The no-data view is decided by this reply's dataList alone: it shows when that
                // list is null or empty.
                if (resultBean.dataList == null || resultBean.dataList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                serveStaffAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (getView() == null) {
                    return;
                }
                // The page that did not load is asked for again by the next load-more.
                if (page > 1) {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again. page never drops below 1.
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
