/*
 * Builds and submits an order for a single item passed in the fragment arguments, with an optional
 * reserve time. initView prices the item, shows the totals and asks the server for the default
 * address. The user can then pick another address or a coupon in screens started for a result, and
 * choose whether goods are moved using a two-option picker. These choices are stored in addressid,
 * mycouponid and isMove, which saveOrder sends along with serviceList before opening the success
 * screen.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.SubmitOrderAdapter;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SubmitOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.llXuanzedizhi)
    LinearLayout llXuanzedizhi;
    @BindView(R.id.llSelectSite)
    LinearLayout llSelectSite;
    @BindView(R.id.tvContent)
    EditText tvContent;
    @BindView(R.id.tvXiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tvYouhui)
    TextView tvYouhui;
    @BindView(R.id.tvGongji)
    TextView tvGongji;
    @BindView(R.id.tvZhifu)
    TextView tvZhifu;
    @BindView(R.id.tvFuwushijian)
    TextView tvFuwushijian;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvBanhuo)
    TextView tvBanhuo;
    @BindView(R.id.llSelectBanhuo)
    LinearLayout llSelectBanhuo;
    @BindView(R.id.llImportSite)
    LinearLayout llImportSite;
    @BindView(R.id.llYouhuiquan)
    LinearLayout llYouhuiquan;
    Unbinder unbinder;
    private List<DataListBean> listBeans = new ArrayList<>();
    private List<DataListBean> serviceList = new ArrayList<>();
    private List<BigDecimal> priceList = new ArrayList<>();
    private SubmitOrderAdapter submitOrderAdapter;

    private String addressid;
    /**
     * Holds the picker index as text: "0" for the first option and "1" for the second. It stays
     * "0" until the picker is used.
     */
    private String isMove = "0";
    private List<String> movelist = new ArrayList<>();
    /**
     * Undiscounted total as a double, summed from priceList; it is also passed to the coupon
     * screen.
     */
    private Double allprice = 0.00;
    private String time, allmoeny;
    private DataListBean dataListBean = new DataListBean();
    private String mycouponid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = inflater.inflate(R.layout.fra_submitorder, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "提交订单";
    }

    public void initView() {
        // The arguments must carry a serializable "bean"; a fragment started without arguments
        // fails here on getArguments().
        dataListBean = (DataListBean) getArguments().getSerializable("bean");
        time = getArguments().getString("time");
        // An empty or absent time means service now; saveOrder tests the same condition to send
        // type "0" instead of "1".
        if (StringUtil.isEmpty(time)) {
            tvFuwushijian.setText("现在服务");
        } else {
            tvFuwushijian.setText(time);
        }
        listBeans.clear();
        listBeans.add(dataListBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        submitOrderAdapter = new SubmitOrderAdapter(getContext(), listBeans);
        recyclerView.setAdapter(submitOrderAdapter);
        submitOrderAdapter.setOnItemClickListener(new SubmitOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItem(int fposition) {

            }
        });
        serviceList.clear();
        priceList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            // Each line total is price times qty, rounded half up to two decimals. For example,
            // 12.345 × 2 = 24.690 gives 24.69, and 0.125 × 1 gives 0.13.
            BigDecimal bdprice = new BigDecimal(listBeans.get(i).price);
            BigDecimal bdnumber = new BigDecimal(listBeans.get(i).qty);
            BigDecimal bdAll = bdprice.multiply(bdnumber).setScale(2, BigDecimal.ROUND_HALF_UP);
            // priceList is refilled with the view, like serviceList.
            priceList.add(bdAll);

            // The order request needs only serviceId, skuId and qty, so serviceList gets a trimmed
            // bean holding just those.
            DataListBean dataListBean = new DataListBean();
            dataListBean.serviceId = listBeans.get(i).serviceId;
            dataListBean.skuId = listBeans.get(i).skuId;
            dataListBean.qty = listBeans.get(i).qty;
            serviceList.add(dataListBean);
        }
        allprice = 0.00;
        for (int i = 0; i < priceList.size(); i++) {
            allprice = allprice + priceList.get(i).doubleValue();
        }
        // The double is printed as is, so a total of 37.5 shows as ¥37.5 without a second decimal.
        tvXiaoji.setText("¥" + allprice);
        tvGongji.setText("¥" + allprice);
        // The address request runs in the background; the click listeners below are set without
        // waiting for it.
        findDefaultAddr();
        llSelectSite.setOnClickListener(this);
        llYouhuiquan.setOnClickListener(this);
        tvZhifu.setOnClickListener(this);
        llSelectBanhuo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle on each click carries the arguments for whichever screen gets started.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llSelectBanhuo://显示搬货
                showBanhuo();
                break;
            case R.id.llSelectSite://选地址
                bundle.putString("type", "0");
                // Request code 222 is matched in onActivityResult to read the chosen address.
                ActivitySwitcher.startFrgForResult(getActivity(), AddressListFra.class, bundle, 222);
                break;
            case R.id.llYouhuiquan://使用优惠券
                bundle.putString("allprice", allprice + "");
                // The coupon screen gets the undiscounted total as a string, and its reply comes
                // back under request code 333.
                ActivitySwitcher.startFrgForResult(getActivity(), SelectYouhuiFra.class, bundle, 333);
                break;
            case R.id.tvZhifu://支付
                saveOrder();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 with non-null data is used; any other return leaves the current
        // address or coupon as it was.
        if (requestCode == 222 && resultCode == 111) {
            if (data != null) {
                DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
                addressid = dataListBean.id;
                tvName.setText(dataListBean.name);
                tvPhone.setText(dataListBean.phone);
                tvDetail.setText(dataListBean.province + dataListBean.city + dataListBean.area + dataListBean.detail);
                llXuanzedizhi.setVisibility(View.GONE);
            }
        } else if (requestCode == 333 && resultCode == 111) {
            if (data != null) {
                DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
                mycouponid = dataListBean.id;
                // The total is rebuilt from priceList, so a second coupon replaces the first
                // discount instead of stacking on it. Example: a total of 37.5 and a dyMoney of 5
                // give ¥32.50 in tvGongji and -¥5.0 in tvYouhui.
                allprice = 0.00;
                for (int i = 0; i < priceList.size(); i++) {
                    allprice = allprice + priceList.get(i).doubleValue();
                }
                BigDecimal bdyouhui = new BigDecimal(dataListBean.dyMoney);
                // bdall is built from the double, so a sum such as 0.1 carries its binary error
                // until setScale rounds the result to two places.
                BigDecimal bdall = new BigDecimal(allprice);
                tvGongji.setText("¥" + bdall.subtract(bdyouhui).setScale(2, BigDecimal.ROUND_HALF_UP));
                tvYouhui.setText("-¥" + bdyouhui.doubleValue());
            }
        }
    }

    /**
     * 查看默认地址
     */
    private void findDefaultAddr() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.findDefaultAddr, params, new BaseCallback<ResultBean>() {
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
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                // An empty id shows the prompt to choose an address. The fields below are written
                // either way, so addressid can end up empty or null.
                if (StringUtil.isEmpty(resultBean.id)) {
                    llXuanzedizhi.setVisibility(View.VISIBLE);
                } else {
                    llXuanzedizhi.setVisibility(View.GONE);
                }
                addressid = resultBean.id;
                tvName.setText(resultBean.name);
                tvPhone.setText(resultBean.phone);
                tvDetail.setText(resultBean.province + resultBean.city + resultBean.area + resultBean.detail);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    /**
     * 保存订单
     */
    private void saveOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        // Same test as in initView: no time sends type "0"; otherwise type "1" is sent with time
        // as reserveDate.
        if (StringUtil.isEmpty(time)) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        // addressid can still be null or empty if no default address came back and none was
        // picked; mycouponid stays null if no coupon was chosen.
        params.put("addrId", addressid);
        params.put("couponId", mycouponid);
        params.put("remarks", tvContent.getText().toString());
        params.put("reserveDate", time);
        params.put("isMove", isMove);
        params.put("serviceList", serviceList);
        mOkHttpHelper.post_json(getContext(), Url.saveOrder, params, new BaseCallback<ResultBean>() {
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
                // Navigation is skipped if the view is already gone.
                if (getView() == null) {
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), OrderSuccessfullyFra.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 显示搬货
     */
    private void showBanhuo() {

        // The options are rebuilt on every call so repeated openings do not add duplicate entries;
        // the picker's indexes map onto this list.
        movelist.clear();
        movelist.add("否");
        movelist.add("是");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvBanhuo.setText(movelist.get(options1));
                // isMove stores the chosen index, so the first entry sends "0" and the second
                // sends "1".
                isMove = options1 + "";
                // Index 0 shows the address selector and hides llImportSite; index 1 does the
                // reverse.
                if (options1 == 0) {
                    llImportSite.setVisibility(View.GONE);
                    llSelectSite.setVisibility(View.VISIBLE);
                } else {
                    llImportSite.setVisibility(View.VISIBLE);
                    llSelectSite.setVisibility(View.GONE);
                }
            }
        }).setTitleText("是否需要搬货").setDividerColor(getResources().getColor(R.color.white))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The option list has to be set on the built picker before it is shown.
        pvOptions.setPicker(movelist);
        pvOptions.show();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views that were bound in onCreateView.
        unbinder.unbind();
    }
}
