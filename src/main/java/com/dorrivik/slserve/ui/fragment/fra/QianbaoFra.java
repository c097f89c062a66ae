/*
 * Shows the signed-in servicer's wallet balance. onCreateView inflates fra_qianbao and binds the
 * annotated views, then posts the stored uid to servicerInfo. The reply's balance is written into
 * tvYue. Because onDestroyView releases the bindings, a reply that arrives later has no view to
 * write to, so the success handler checks for one first.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 钱包：余额取自 servicerInfo
 */
public class QianbaoFra extends TitleFragment {
    @BindView(R.id.tvMingxi)
    TextView tvMingxi;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.llTixian)
    LinearLayout llTixian;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, so unbind is only valid
     * for a view that was actually created.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "钱包";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_qianbao, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Sent after bind on purpose, because the success callback writes to tvYue, which is null
        // before binding.
        servicerInfo();
        return rootView;
    }

    /**
     * 余额
     */
    private void servicerInfo() {
        Map<String, Object> params = new HashMap<>();
        // The uid comes from shared preferences with an empty-string fallback and is sent as read,
        // with no check.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.servicerInfo, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failure and error callbacks do nothing, so on a failed request tvYue keeps the text
            // the layout gives it.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The view was destroyed (and unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                tvYue.setText(resultBean.balance);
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
        // Nulls the bound fields, so any callback running after this point must not touch tvYue.
        unbinder.unbind();
    }
}
