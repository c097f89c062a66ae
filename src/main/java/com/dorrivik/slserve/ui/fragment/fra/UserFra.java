/*
 * Profile page. After binding riIcon, tvName and tvPhone, it posts the stored uid to servicerInfo
 * and fills the three views from the reply. The avatar URL is loaded into riIcon with Glide, using
 * the app logo as both placeholder and error image. Failures and errors are ignored, so the page
 * keeps its layout defaults. onDestroyView unbinds the views, which is why the success callback
 * first checks that a view still exists.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人资料：头像、昵称、手机号，取自 servicerInfo
 */
public class UserFra extends TitleFragment {
    @BindView(R.id.riIcon)
    RoundedImageView riIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "个人资料";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Called after bind, so the success callback finds the view fields set.
        servicerInfo();
        return rootView;
    }

    /**
     * 个人信息
     */
    private void servicerInfo() {
        Map<String, Object> params = new HashMap<>();
        // An empty string is sent when no uid is stored; the value is not checked.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.servicerInfo, params, new BaseCallback<ResultBean>() {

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
                // While the icon loads, R.mipmap.logo is shown, and it stays if the load fails.
                // applyDefaultRequestOptions sets these options on the request manager returned by
                // Glide.with, not only on this one load.
                Glide.with(getContext())
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.logo)
                                .placeholder(R.mipmap.logo))
                        .load(resultBean.icon)
                        .into(riIcon);
                // Text fields missing from the reply show as empty text.
                tvName.setText(resultBean.nickName);
                tvPhone.setText(resultBean.phone);
            }

            @Override
            public void onResponse(Response response) {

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
