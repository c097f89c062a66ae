package com.dorrivik.slserve.ui.fragment.fra;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.OrderListItemAdapter;
import com.dorrivik.slserve.adapter.ZhuijiaJIneAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:订单详情
 */
public class OrderDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvFukuan)
    TextView tvFukuan;
    @BindView(R.id.tvChuangjian)
    TextView tvChuangjian;
    @BindView(R.id.llFuwu)
    LinearLayout llFuwu;
    @BindView(R.id.tvMudidi)
    TextView tvMudidi;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.imCopy)
    ImageView imCopy;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvSiteName)
    TextView tvSiteName;
    @BindView(R.id.tvSitePhone)
    TextView tvSitePhone;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.llSite)
    LinearLayout llSite;
    @BindView(R.id.tvBanchu)
    TextView tvBanchu;
    @BindView(R.id.tvBanru)
    TextView tvBanru;
    @BindView(R.id.tvBanjiashifu)
    TextView tvBanjiashifu;
    @BindView(R.id.llBanjia)
    LinearLayout llBanjia;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llfanhui)
    LinearLayout llfanhui;
    @BindView(R.id.imFnahui)
    ImageView imFnahui;
    @BindView(R.id.ryZhuijia)
    RecyclerView ryZhuijia;
    @BindView(R.id.llFukuan)
    LinearLayout llFukuan;
    @BindView(R.id.imQidian)
    TextView imQidian;
    @BindView(R.id.llBanchu)
    LinearLayout llBanchu;
    @BindView(R.id.llBanru)
    LinearLayout llBanru;
    @BindView(R.id.llBanhuo)
    LinearLayout llBanhuo;
    Unbinder unbinder;
    private OrderListItemAdapter orderListItemAdapter;
    private List<DataListBean> listBeans = new ArrayList<>();
    private PopupWindow popupWindow;
    private LinearLayout ll_sell;
    private String orderId;
    private String type;
    private List<ResultBean.AppendList> appendList = new ArrayList<>();
    private ZhuijiaJIneAdapter zhuijiaJIneAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_orderdetail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        act.hindNaviBar();
        return rootView;
    }

    public void initView() {
        orderId = getArguments().getString("orderId");
        type = getArguments().getString("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        orderListItemAdapter = new OrderListItemAdapter(getContext(), listBeans);
        recyclerView.setAdapter(orderListItemAdapter);
        orderListItemAdapter.setOnItemClickListener(new OrderListItemAdapter.OnItemClickListener() {
            @Override
            public void OnItem(int fposition) {

            }
        });

        ryZhuijia.setLayoutManager(new LinearLayoutManager(getContext()));
        zhuijiaJIneAdapter = new ZhuijiaJIneAdapter(getContext(), appendList);
        ryZhuijia.setAdapter(zhuijiaJIneAdapter);
        zhuijiaJIneAdapter.setOnItemClickListener(new ZhuijiaJIneAdapter.OnItemClickListener() {
            @Override
            public void OnItem(int fposition) {

            }
        });
        tvPay.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        imFnahui.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDetail:
                switch (tvDetail.getText().toString()) {
                    case "拒绝":
                        NormalDialog normalDialog = new NormalDialog(getContext(), "确认拒绝？", "取消", "确定", true);
                        normalDialog.show();
                        normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                dealOrder("1");
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                    case "追加金额":
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivitySwitcher.startFragment(getActivity(), ZhuijiajineFra.class, bundle);
                        break;
                }
                break;
            case R.id.tvPay:
                switch (tvPay.getText().toString()) {
                    case "服务完成":
                        NormalDialog normalDialog1 = new NormalDialog(getContext(), "确认服务完成？", "取消", "确定", true);
                        normalDialog1.show();
                        normalDialog1.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                completeService();
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                    case "去服务":
                        NormalDialog normalDialog2 = new NormalDialog(getContext(), "确认去服务？", "取消", "确定", true);
                        normalDialog2.show();
                        normalDialog2.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                goService();
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                    case "抢单":
                        NormalDialog normalDialog3 = new NormalDialog(getContext(), "确认抢单？", "取消", "确定", true);
                        normalDialog3.show();
                        normalDialog3.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                grabOrder(orderId);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                    case "接单":
                        NormalDialog normalDialog = new NormalDialog(getContext(), "确认接单？", "取消", "确定", true);
                        normalDialog.show();
                        normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                dealOrder("0");
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                }
                break;
            case R.id.imFnahui:
                act.finishSelf();
                break;
        }
    }

    public void state(String orderId) {

        popupWindow = new PopupWindow(getContext());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams wl = getActivity().getWindow()
                .getAttributes();
        wl.alpha = 0.6f;
        getActivity().getWindow().setAttributes(wl);

        View view = getLayoutInflater().inflate(R.layout.popup_jine, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        ll_sell = view.findViewById(R.id.ll_sell);
        EditText etMoney = view.findViewById(R.id.etMoney);
        EditText etBeizhu = view.findViewById(R.id.etBeizhu);
        TextView tvQuxiao = view.findViewById(R.id.tvQuxiao);
        TextView tvQueding = view.findViewById(R.id.tvQueding);
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.show("请输入追加的金额");
                    return;
                }
                if (StringUtil.isEmpty(etBeizhu.getText().toString())) {
                    ToastUtil.show("请输入备注");
                    return;
                }
                appendMoney(etMoney.getText().toString(), etBeizhu.getText().toString());
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });

        ll_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ll_sell.clearAnimation();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 追加金额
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
                orderDetail();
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
     * 接单&拒绝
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

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderDetail();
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
     * 抢单
     */
    private void grabOrder(String orderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        param.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.grabOrder, param, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderDetail();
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
     * 完成服务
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

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderDetail();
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
     * 去服务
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

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderDetail();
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
     * 服务端订单详情
     */
    private void orderDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, param, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                switch (resultBean.status) {
                    case "0"://待付款
                        tvState.setText("用户待付款");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                    case "1"://待接单
                        tvState.setText("待接单");
                        tvDetail.setText("拒绝");
                        if (StringUtil.isEmpty(type)) {
                            tvDetail.setVisibility(View.VISIBLE);
                            tvPay.setText("接单");
                        } else {
                            tvDetail.setVisibility(View.INVISIBLE);
                            tvPay.setText("抢单");
                        }
                        tvPay.setVisibility(View.VISIBLE);
                        llButton.setVisibility(View.VISIBLE);
                        break;
                    case "2"://待服务
                        tvState.setText("待服务");
                        tvPay.setText("去服务");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        llButton.setVisibility(View.VISIBLE);
                        break;
                    case "3"://服务中
                        tvState.setText("服务中");
                        tvPay.setText("服务完成");
                        tvDetail.setText("追加金额");
                        tvDetail.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        llButton.setVisibility(View.VISIBLE);
                        break;
                    case "4"://服务端服务完成
                        tvState.setText("服务端服务完成");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                    case "5"://用户待评价
                        tvState.setText("用户待评价");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                    case "6"://已完成
                        tvState.setText("已完成");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                    case "7"://用户已取消
                        tvState.setText("用户已取消");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                    case "8"://用户已退款
                        tvState.setText("用户已退款");
                        tvDetail.setVisibility(View.INVISIBLE);
                        tvPay.setVisibility(View.INVISIBLE);
                        llButton.setVisibility(View.GONE);
                        break;
                }
                if (StringUtil.isEmpty(resultBean.address)||resultBean.address.contains("nullnull")) {
                    llSite.setVisibility(View.GONE);
                    llBanjia.setVisibility(View.VISIBLE);
                    tvBanchu.setText(resultBean.origin);
                    tvBanru.setText(resultBean.destination);
                    tvBanjiashifu.setText(resultBean.movePriceName);
                } else {
                    llSite.setVisibility(View.VISIBLE);
                    llBanjia.setVisibility(View.GONE);
                    tvSiteName.setText(resultBean.name);
                    tvSitePhone.setText(resultBean.phone);
                    tvSite.setText(resultBean.address);
                }
                tvOrderPrice.setText("¥" + resultBean.totalPrice);
                tvContent.setText(resultBean.remarks);
                tvOrderNum.setText(resultBean.orderId);
                if (!StringUtil.isEmpty(resultBean.beginDate)) {
                    tvChuangjian.setText(resultBean.beginDate);
                    llFuwu.setVisibility(View.VISIBLE);
                } else {
                    llFuwu.setVisibility(View.GONE);
                }
                tvFukuan.setText(resultBean.createDate);

                listBeans.clear();
                listBeans.addAll(resultBean.dataList);
                orderListItemAdapter.notifyDataSetChanged();

                appendList.clear();
                appendList.addAll(resultBean.appendList);
                zhuijiaJIneAdapter.notifyDataSetChanged();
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
        orderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
