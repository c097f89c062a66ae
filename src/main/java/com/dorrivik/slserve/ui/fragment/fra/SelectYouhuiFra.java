/*
 * Lists the user's coupons in a paged, pull-to-refresh RecyclerView and hands a tapped coupon back
 * to the host activity as a result, unless its mjMoney is above the order total. initView reads
 * that total from the arguments, attaches couponAdapter over listBeans, registers the refresh and
 * load-more listener and requests page 1. Every request goes through myCouponList, whose callbacks
 * replace or extend listBeans, update totalPage, and roll page back when a load fails. page,
 * totalPage and listBeans are the state shared by the listener and these callbacks.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.content.Intent;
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
import com.dorrivik.slserve.adapter.CouponAdapter;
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

public class SelectYouhuiFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CouponAdapter couponAdapter;
    /**
     * Backing list shared with couponAdapter; the callbacks mutate it in place and then notify the
     * adapter, so it must not be replaced by a new list.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    /**
     * page is the page last requested, starting at 1; totalPage comes from the server and caps
     * load-more.
     */
    private int page=1,totalPage=1;
    /**
     * Order total passed in the arguments as a string; coupons whose mjMoney exceeds it are
     * refused.
     */
    private String allprice;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies to the whole host activity's window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Views must be bound before initView touches them; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "选择优惠券";
    }



    public void initView() {
        // Needs arguments carrying allprice; it is read once here and compared on every coupon
        // tap.
        allprice=getArguments().getString("allprice");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.list_bg));
        llNoData.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter(getContext(),listBeans);
        xRecyclerView.setAdapter(couponAdapter);
         couponAdapter.setOnItemClickListener(new CouponAdapter.OnItemClickListener() {
             @Override
             public void OnItemClickListener(int firstPosition) {
                 // Both amounts are parsed as decimals; with mjMoney "100" and allprice "80" the
                 // tap only shows the toast and nothing is returned.
                 if (Double.parseDouble(listBeans.get(firstPosition).mjMoney)>Double.parseDouble(allprice)){
                     ToastUtil.show("该优惠券无法使用");
                     return;
                 }
                 Intent intent = new Intent();
                 intent.putExtra("data",listBeans.get(firstPosition));
                 // The host receives result code 111 with the chosen DataListBean under "data",
                 // then the activity closes.
                 act.setResult(111,intent);
                 act.finishSelf();
             }
         });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 no request is sent and the footer is marked as
                // having no more data.
                if (page>=totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                myCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag set by an earlier
                // load-more, so paging can resume.
                page = 1;
                refreshLayout.setNoMoreData(false);
                myCouponList();
            }
        });
        myCouponList();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * Posts uid (empty when none is stored), type "0" and the current page; the callbacks decide
     * from page whether to replace or append.
     */
    private void myCouponList() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("type","0");
        param.put("nowPage",page);
        mOkHttpHelper.post_json(getContext(), Url.myCouponList, param, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
                // Routing through onError reuses its page rollback and stops the refresh
                // animations.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                // totalPage keeps its previous value when the reply omits it; a non-numeric value
                // throws from parseInt.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both finish calls are made whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, so a refresh never shows stale coupons appended to new
                // ones.
                if (page == 1) {
                    listBeans.clear();
                    couponAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                // The empty-state view follows only this reply's list.
                if (resultBean.dataList == null || resultBean.dataList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

                couponAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (getView() == null) {
                    return;
                }
                // The page that did not load is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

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
        // Releases the bound views; onCreateView must have run so unbinder is set, and this must
        // not be called twice. The list callbacks return early once the view is gone.
        unbinder.unbind();


    }

}
