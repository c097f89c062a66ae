/*
 * Logs a user in by phone and SMS code. Tapping tvGetCode posts the phone to Url.sendSms; tapping
 * tvLogin posts the phone and code to Url.userLogin. A login success stores resultBean.uid under
 * "uid" through SharePrefUtil, the same key ZhuijiajineFra reads for its requests, and then calls
 * act.finishSelf(). Both requests use a SpotsCallBack built with this fragment's context, and both
 * leave onError empty.
 */
package com.dorrivik.slserve.ui.fragment.login;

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
 * 登录：手机号 + 短信验证码，成功后保存 uid 并关闭
 */
public class LoginFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "登录";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        // Binding runs before initView, which needs tvGetCode and tvLogin to be non-null.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requesting a code needs only the phone; the code field is not checked here.
            case R.id.tvGetCode:
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                sendSms();
                break;
            case R.id.tvLogin:
                // Login checks the phone first and then the code, stopping at the first empty one,
                // so a tap shows at most one prompt.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                userLogin();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        Map<String, Object> params = new HashMap<>();
        // The phone is read at tap time, so if it is edited after a code was requested, userLogin
        // sends the new number, not the one the code went to.
        params.put("phone", etPhone.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.sendSms, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A success only shows the server's note; nothing else is read from the reply.
                ToastUtil.show(resultBean.resultNote);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 登录
     */
    private void userLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.userLogin, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // HomeMineFra reads this uid again in onResume once this screen closes.
                SharePrefUtil.saveString(getContext(), "uid", resultBean.uid);
                // Finishing comes after the save, and apply() makes the new uid readable from
                // memory at once.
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
        // After this the four view fields are null; a later reply reaches onSuccess, which reads
        // getContext(), the result and act but no views.
        unbinder.unbind();
    }
}
