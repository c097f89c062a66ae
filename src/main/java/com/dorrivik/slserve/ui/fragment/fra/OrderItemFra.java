/*
 * Shows a paged list of the current user's orders, filtered by the state string passed in the
 * fragment arguments, and lets the user act on each order. onResume and pull-to-refresh reset page
 * to 1 and call orderList, and load-more advances page up to totalPage. orderList's reply replaces
 * listBeans on page 1 and appends to it on later pages. Item button taps store the tapped order's
 * id in orderId. The confirmed actions then call goService, dealOrder or completeService, each of
 * which reloads from page 1 on success. Reply handlers that touch views return early once
 * getView() is null.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.OrderItemAdaptear;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;
import com.dorrivik.slserve.view.NormalDialog;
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
 * 订单
 */
public class OrderItemFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Built by state(). It is kept as a field so the popup's own click listeners can dismiss it.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_sell;
    /**
     * Order filter read from the arguments in initView and sent as the type of every list request.
     */
    private String state;
    /**
     * Orders from all pages loaded so far, in reply order. The click callbacks look items up here
     * by the adapter position they receive.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private OrderItemAdaptear orderItemAdaptear;
    /**
     * page is the 1-based page last requested and is sent as nowPage. totalPage comes from the
     * last reply that carried one and keeps its old value when a reply leaves it empty.
     */
    private int page = 1, totalPage = 1;
    /**
     * Read by appendMoney, dealOrder, completeService and goService when they build their request,
     * which happens only after the confirm step that follows the button tap.
     */
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pans the activity window instead of resizing it when the soft keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding so initView can use the bound list and refresh views.
        initView();
        return rootView;
    }

    public void initView() {
        // The fragment must be given arguments; without them getArguments() is null and this line
        // throws a NullPointerException.
        state = getArguments().getString("state");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderItemAdaptear = new OrderItemAdaptear(getContext(), listBeans);
        xRecyclerView.setAdapter(orderItemAdaptear);
        orderItemAdaptear.setOnItemClickListener(
                new OrderItemAdaptear.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int firstPosition) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", listBeans.get(firstPosition).orderId);
                        ActivitySwitcher.startFragment(getActivity(), OrderDetailFra.class, bundle);
                    }

                    @Override
                    public void OnPayClickListener(int firstPosition, String text) {
                        orderId = listBeans.get(firstPosition).orderId;
                        switch (text) {
                            case "去服务":
                                NormalDialog normalDialog = new NormalDialog(getContext(), "确认去服务？", "取消", "确定", true);
                                normalDialog.show();
                                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        goService();
                                    }
                                });
                                break;
                            case "接单":
                                NormalDialog normalDialog1 = new NormalDialog(getContext(), "确定接单？", "取消", "确定", true);
                                normalDialog1.show();
                                normalDialog1.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        dealOrder("0");
                                    }
                                });
                                break;
                            case "服务完成":
                                NormalDialog normalDialog2 = new NormalDialog(getContext(), "确认服务完成？", "取消", "确定", true);
                                normalDialog2.show();
                                normalDialog2.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        completeService();
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void OnCancelClickListener(int firstPosition, String text) {
                        orderId = listBeans.get(firstPosition).orderId;
                        switch (text) {
                            case "追加金额":
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                ActivitySwitcher.startFragment(getActivity(), ZhuijiajineFra.class, bundle);
                                break;
                            case "拒绝":
                                NormalDialog normalDialog = new NormalDialog(getContext(), "确认拒绝？", "取消", "确定", true);
                                normalDialog.show();
                                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        dealOrder("1");
                                    }
                                });
                                break;
                        }
                    }
                });
        // Load-more and refresh share page. Refresh always restarts at 1 and re-enables load-more,
        // while load-more requests the next page only while pages remain.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: with totalPage 3 and page 3, no request is sent and the footer switches
                // to no-more-data. With page 2, page becomes 3 and that page is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page = page + 1;
                orderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Re-enables load-more, which an earlier load-more past the last page may have
                // turned off.
                refreshLayout.setNoMoreData(false);
                orderList();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Builds a full-screen popup with an amount field and a remark field, and dims the activity
     * window to 0.6 opacity. Confirm sends both values through appendMoney for the order in the
     * orderId field. Every dismissal runs lighton to restore full opacity.
     */
    public void state(String orderId) {
        popupWindow = new PopupWindow(getContext());
        // setSoftInputMode sets the whole mode, so the pan adjustment chosen in onCreateView is
        // replaced here, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = 0.6f;
        // 当Popupwindow显示的时候，设置activity的背景颜色
        getActivity().getWindow().setAttributes(wl);
        // 获取对应的布局
        View view = getLayoutInflater().inflate(R.layout.popup_jine, null);
        // 设置Popupwindow背景大小
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置Popupwindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the popup window extend beyond the screen bounds instead of being clipped to them.
        popupWindow.setClippingEnabled(false);
        // Focusable so the two EditTexts can take keyboard input. Together with outside-touchable,
        // a touch outside the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置Popupwindow所使用的布局
        popupWindow.setContentView(view);
        // 获得Popupwindow的各个控件并设置相应的监听
        ll_sell = view.findViewById(R.id.ll_sell);
        final EditText etMoney = view.findViewById(R.id.etMoney);
        final EditText etBeizhu = view.findViewById(R.id.etBeizhu);
        TextView tvQuxiao = view.findViewById(R.id.tvQuxiao);
        TextView tvQueding = view.findViewById(R.id.tvQueding);
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required and are checked in order. An empty amount stops here
                // with a toast, and an empty remark does the same; in either case the popup stays
                // open.
                if (StringUtil.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.show("请输入追加的金额");
                    return;
                }
                if (StringUtil.isEmpty(etBeizhu.getText().toString())) {
                    ToastUtil.show("请输入备注");
                    return;
                }
                // The request is sent before the popup closes, and its reply only shows a toast.
                appendMoney(etMoney.getText().toString(), etBeizhu.getText().toString());
                // Dismissing fires the OnDismissListener set below, which undoes the window
                // dimming.
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消按钮
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
        // A tap on the ll_sell container closes the popup the same way cancel does.
        ll_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
        // Runs for every way the popup closes, including outside touches, so the dimming set above
        // is undone in each case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * Restores the activity window to full opacity after the popup's 0.6 dimming.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Posts an added amount and remark for the order in orderId. On success only the server's
     * resultNote is shown and the list is not reloaded; failures and errors show nothing.
     */
    private void appendMoney(String money, String remark) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("orderId", orderId);
        param.put("money", money);
        param.put("remark", remark);
        mOkHttpHelper.post_json(getContext(), Url.appendMoney, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }


    /**
     * Requests the current page of orders for the stored uid and the state filter. The reply
     * handler decides whether to replace or extend listBeans.
     */
    private void orderList() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("type", state);
        param.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.servicerOrderList, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
                // Routes a network failure through onError after the toast, so page is rolled back
                // and the refresh and load-more indicators stop.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                // An empty totalPage keeps the previous value, so the load-more limit stays as it
                // was.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both indicators are stopped whichever gesture started the request, since
                // orderList does not record which one did.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a fresh load (resume, refresh or after an action), so old rows are
                // dropped before the new ones are added. Later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    orderItemAdaptear.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                if (resultBean.dataList == null || resultBean.dataList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                orderItemAdaptear.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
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

    /**
     * Sends accept ("0") or reject ("1") for orderId, then reloads from page 1 to show the new
     * state.
     */
    private void dealOrder(String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("orderId", orderId);
        param.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.dealOrder, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // A network failure only shows a toast; the list is left as it is.
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Any successful reply triggers the reload; resultBean is not inspected.
                if (getView() == null) {
                    return;
                }
                // Reloads from page 1, as a refresh does, so loaded pages are not appended again.
                page = 1;
                refreshLayout.setNoMoreData(false);
                orderList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Posts uid and orderId to Url.completeService. Like dealOrder, it reloads from page 1 after a
     * successful reply, and a network failure only shows a toast.
     */
    private void completeService() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.completeService, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) {
                    return;
                }
                page = 1;
                refreshLayout.setNoMoreData(false);
                orderList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Follows the same request pattern as completeService, posting to Url.goService after the
     * "去服务" confirmation.
     */
    private void goService() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.goService, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络连接失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) {
                    return;
                }
                page = 1;
                refreshLayout.setNoMoreData(false);
                orderList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
            page = 1;
            refreshLayout.setNoMoreData(false);
            orderList();
        } else {
            listBeans.clear();
            orderItemAdaptear.notifyDataSetChanged();
            ToastUtil.show("请先登录");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the network callbacks above return early once the
        // view is gone.
        unbinder.unbind();
    }
}
