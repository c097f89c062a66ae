/*
 * Fetches the customer-service phone number from Url.customer as soon as the view is created and
 * shows it in tvPhone. The reply can arrive after onDestroyView has unbound the views, so
 * onSuccess checks getView() before writing. The other callbacks are empty.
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
 * 联系客服：客服电话取自 customer
 */
public class MeCallFra extends TitleFragment {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "联系客服";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_mecall, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The request starts after binding, so tvPhone exists when a reply can arrive; each
        // recreated view sends a new request.
        customer();
        return rootView;
    }

    /**
     * 客服电话
     */
    private void customer() {
        Map<String, Object> params = new HashMap<>();
        // The stored uid, or an empty string if none is saved, goes with the request.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.customer, params, new BaseCallback<ResultBean>() {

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
        // Clears tvPhone; a late reply is stopped by the getView() check in onSuccess.
        unbinder.unbind();
    }
}
