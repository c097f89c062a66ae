/*
 * Shows the personal page: a header with avatar and nickname, and rows that each open another
 * screen or action. Every row checks the "uid" kept in shared preferences and opens the login
 * screen instead when it is empty. onResume refreshes the header on each visit. With no uid it
 * shows a "not logged in" label and the logo; otherwise memberInfo loads the profile and caches
 * the phone number that the settings row passes on. The about row and the confirmed logout each
 * send a request, and only their success callbacks open the next screen or clear the uid.
 */
package com.dorrivik.slserve.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.CachableFrg;
import com.dorrivik.slserve.ui.fragment.fra.AuthSelectFra;
import com.dorrivik.slserve.ui.fragment.fra.BangdanFra;
import com.dorrivik.slserve.ui.fragment.fra.IdeaFra;
import com.dorrivik.slserve.ui.fragment.fra.MeCallFra;
import com.dorrivik.slserve.ui.fragment.fra.QianbaoFra;
import com.dorrivik.slserve.ui.fragment.fra.SetFra;
import com.dorrivik.slserve.ui.fragment.fra.UserFra;
import com.dorrivik.slserve.ui.fragment.fra.YongjinFra;
import com.dorrivik.slserve.ui.fragment.login.LoginFra;
import com.dorrivik.slserve.ui.fragment.system.WebFra;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;
import com.dorrivik.slserve.view.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HomeMineFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.riIcon)
    RoundedImageView riIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llBangdan)
    LinearLayout llBangdan;
    @BindView(R.id.llQianbao)
    LinearLayout llQianbao;
    @BindView(R.id.llYongjin)
    LinearLayout llYongjin;
    @BindView(R.id.llLianxi)
    LinearLayout llLianxi;
    @BindView(R.id.llidea)
    LinearLayout llidea;
    @BindView(R.id.llGuanyu)
    LinearLayout llGuanyu;
    @BindView(R.id.llSet)
    LinearLayout llSet;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    /**
     * Registers this fragment as the one click listener for all ten rows, and onClick dispatches
     * on the view id. A new row therefore needs both a listener here and a case there, or its taps
     * do nothing.
     */
    @Override
    protected void initView() {
        llUser.setOnClickListener(this);
        llLianxi.setOnClickListener(this);
        llidea.setOnClickListener(this);
        llGuanyu.setOnClickListener(this);
        llSet.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llBangdan.setOnClickListener(this);
        llQianbao.setOnClickListener(this);
        llYongjin.setOnClickListener(this);
        llSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is made on every click, but only the select and settings cases put values
        // into it; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llSelect:
                // The same login guard opens each case. Because the preference is read with an
                // empty default, a missing key counts as logged out, and the case returns without
                // reaching its own screen.
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // The uid is read again and handed to the next screen under the same key name.
                bundle.putString("uid", SharePrefUtil.getString(getContext(), "uid", ""));
                ActivitySwitcher.startFragment(getActivity(), AuthSelectFra.class, bundle);
                break;
            case R.id.llBangdan:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), BangdanFra.class);
                break;
            case R.id.llQianbao:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), QianbaoFra.class);
                break;
            case R.id.llYongjin:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), YongjinFra.class);
                break;
            case R.id.llUser:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), UserFra.class);
                break;
            case R.id.llGuanyu:
                // The about row also requires login. It opens nothing directly; agreement opens
                // the web screen only once its request succeeds, so a failed request gives no
                // visible response.
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                agreement();
                break;
            case R.id.llSet:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                // phone holds whatever the last successful profile reply stored. If that reply has
                // not arrived yet or failed, the settings screen receives null.
                bundle.putString("phone", phone);
                ActivitySwitcher.startFragment(getActivity(), SetFra.class, bundle);
                break;
            case R.id.llLianxi:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), MeCallFra.class);
                break;
            case R.id.llidea:
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), IdeaFra.class);
                break;
            case R.id.tvLogout:
                // Logging out while already logged out shows a "please log in first" toast and
                // opens login instead of the confirmation dialog.
                if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                    return;
                }
                NormalDialog dialog = new NormalDialog(getContext(), "退出登录", "取消", "确定", true);
                dialog.show();
                // Only the right-hand button leads to tuichu; the left-hand callback is empty, so
                // it triggers no action here.
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        tuichu();
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;
        }
    }

    /**
     * Written only by memberInfo's success callback and read only by the settings row.
     */
    private String phone;

    /**
     * 个人信息
     */
    private void memberInfo() {
        // Sends the stored uid to the profile endpoint. The failure and error callbacks are empty,
        // so on any error the header keeps whatever it showed before.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        // The callback runs after the request completes; by then the host may have closed and the
        // view may be gone, and then the reply is dropped.
        mOkHttpHelper.post_json(getContext(), Url.servicerInfo, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) {
                    return;
                }
                // The logo serves as both placeholder and error image, so a missing or broken icon
                // URL still shows the logo.
                Glide.with(getContext())
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.logo)
                                .placeholder(R.mipmap.logo))
                        .load(resultBean.icon)
                        .into(riIcon);
                tvName.setText(resultBean.nickName);
                phone = resultBean.phone;
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void tuichu() {
        // The request carries the uid being logged out; it is read here before the success
        // callback empties it.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.tuichu, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The stored uid is cleared only after the server confirms logout; on failure or
                // error the local session stays logged in. If the host closed meanwhile, the uid is
                // still cleared but no login screen opens.
                SharePrefUtil.saveString(mContext, "uid", "");
                // The view check comes after clearing the uid, so the logout takes effect locally
                // even when there is no screen left to navigate from.
                if (getView() == null) {
                    return;
                }
                ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 关于平台
     */
    private void agreement() {
        // Requests the about content with a fixed id of "1" and no uid. On success it opens the
        // web screen with the returned content URL and a fixed title.
        Map<String, Object> params = new HashMap<>();
        params.put("id", "1");
        mOkHttpHelper.post_json(getContext(), Url.agreement, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (getView() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "关于平台");
                bundle.putString("url", resultBean.contentUrl);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Runs on every return to this page, so the profile is fetched again each time. After a
     * logout, the empty-uid branch resets the header.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StringUtil.isEmpty(SharePrefUtil.getString(getContext(), "uid", ""))) {
            tvName.setText("未登录");
            // Loading an empty source makes Glide fall back to the logo set as placeholder and
            // error image, which replaces any avatar left from a previous login.
            Glide.with(getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.logo)
                            .placeholder(R.mipmap.logo))
                    .load("")
                    .into(riIcon);
        } else {
            memberInfo();
        }
    }
}
