/*
 * Collects feedback text and, when it is not empty, posts it with the stored uid to
 * Url.addFeedback under a progress dialog. A successful reply shows the server's resultNote as a
 * toast and closes the host page. An error leaves the page open with its text intact.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.SpotsCallBack;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 意见反馈：提交 addFeedback 后关闭
 */
public class IdeaFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "意见反馈";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_idea, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The click listener is set after binding, because tvSubmit stays null until ButterKnife
        // fills it.
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // StringUtil.isEmpty decides the check; on empty input only a toast is shown and
                // no request is sent.
                if (StringUtil.isEmpty(etContent.getText().toString())) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                addFeedback();
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void addFeedback() {
        Map<String, Object> params = new HashMap<>();
        // A missing uid is sent as an empty string.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("content", etContent.getText().toString());
        // SpotsCallBack shows its progress dialog for this request, so only onSuccess and onError
        // are written here.
        mOkHttpHelper.post_json(getContext(), Url.addFeedback, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // act is the ContainerActivity host; finishing it closes the feedback page after
                // the toast.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
