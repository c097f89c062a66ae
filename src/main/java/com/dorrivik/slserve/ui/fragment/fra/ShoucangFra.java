/*
 * Shows a paged list of the user's collection entries fetched from the server, with
 * pull-to-refresh and load-more. initView sets up the list and the SmartRefreshLayout listener,
 * then requests page 1. collectionList posts the uid and the current page. Its callback either
 * replaces the list (page 1) or appends to it, then stops the refresh or load-more spinner. The
 * page and totalPage fields are shared: the listener moves page, while the callback reads the
 * server's total and rolls page back on errors.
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

public class ShoucangFra extends TitleFragment implements View.OnClickListener {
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
    private List<DataListBean> listBeans = new ArrayList<>();
    private ServeStaffAdapter serveStaffAdapter;
    private int page = 1;
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With ADJUST_PAN the window is shifted, not resized, when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    public void initView() {
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.list_bg));

        // The empty-state block starts hidden and is only shown once a reply has arrived.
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
                // No request is made once the last known page is reached. With totalPage 3 and
                // page 3, load-more only marks the list as complete. Since totalPage starts at 1,
                // load-more does nothing until a reply has reported a larger total.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                collectionList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and clears any no-more-data flag that an earlier
                // load-more set.
                page = 1;
                refreshLayout.setNoMoreData(false);
                collectionList();
            }
        });

        // Initial load, with page still at 1.
        collectionList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void collectionList() {
        Map<String, Object> param = new HashMap<>();
        // The uid is read from shared preferences, falling back to an empty string when none is
        // stored.
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.collectionList, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
                // Failures reuse the onError cleanup, passing a null response and code 0.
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

                // A missing or empty totalPage keeps the previous value; a non-numeric one makes
                // Integer.parseInt throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both spinners are stopped because the same callback serves refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a first load or a refresh, so the old rows are dropped and the
                // reply replaces them; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    serveStaffAdapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty-state block depends only on whether this reply's dataList is null or
                // empty.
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
                    // For example, a load-more that moved page from 2 to 3 and then failed leaves
                    // page at 2. Page 1 is never decremented, so page stays at least 1.
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
