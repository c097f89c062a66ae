/*
 * Lets the user add an amount to an order. The fragment inflates fra_zhuijiajine, binds its views
 * with ButterKnife and reads "orderId" from its arguments. On the confirm tap it checks both
 * fields, then posts uid, orderId, money and remark to Url.appendMoney. Only a success reply acts:
 * it shows the server's resultNote and then calls act.finishSelf(), while the other callbacks are
 * empty. The bound view fields are valid only between onCreateView and onDestroyView, because
 * unbinder clears them.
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
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 追加金额: opened with "orderId"; money and remark are both required.
 */
public class ZhuijiajineFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;
    @BindView(R.id.tvQueding)
    TextView tvQueding;
    Unbinder unbinder;
    /**
     * Set once in initView from the arguments and read later, when the request is built; it stays
     * null if the Bundle has no "orderId" key.
     */
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zhuijiajine, container, false);
        // Binding must come before initView, which sets a listener on tvQueding; until binding
        // runs, that field is still null.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "追加金额";
    }

    public void initView() {
        // The fragment must be created with arguments; getArguments() is null otherwise, and this
        // line throws.
        orderId = getArguments().getString("orderId");
        tvQueding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvQueding:
                // The checks run in order, so with both fields blank only the money prompt
                // appears. A single space is not empty under StringUtil.isEmpty, so it passes.
                if (StringUtil.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.show("请输入追加的金额");
                    return;
                }
                if (StringUtil.isEmpty(etBeizhu.getText().toString())) {
                    ToastUtil.show("请输入备注");
                    return;
                }
                // The text is read again here rather than kept from the checks, so the values sent
                // are exactly the ones just validated.
                appendMoney(etMoney.getText().toString(), etBeizhu.getText().toString());
                break;
        }
    }

    /**
     * 追加金额
     */
    private void appendMoney(String money, String remark) {
        Map<String, Object> param = new HashMap<>();
        // uid is the value LoginFra saves after a successful login; the third argument is the
        // fallback used when no login has been stored.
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
                // resultNote comes straight from the server reply, so the toast shows whatever
                // text the server wrote.
                ToastUtil.show(resultBean.resultNote);
                act.finishSelf();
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
    public void onDestroyView() {
        super.onDestroyView();
        // This clears etMoney, etBeizhu and tvQueding, so any code that runs after this point,
        // such as a late network callback, must not touch them.
        unbinder.unbind();
    }
}
