/*
 * Checkout page. It shows the "money" argument in tvMoney and keeps cbAlipay and cbWeChat mutually
 * exclusive: checking either box unchecks the other. Both boxes can still end up unchecked at the
 * same time.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 收银台：显示金额（"money"），支付宝和微信只能选一个
 */
public class ShouyintaiFra extends TitleFragment {
    TextView tvMoney;
    CheckBox cbAlipay;
    CheckBox cbWeChat;
    TextView tvPay;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "收银台";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shouyintai, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The amount is shown exactly as passed, with no formatting. Arguments must be set.
        tvMoney.setText(getArguments().getString("money"));
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check reacts; unchecking does nothing, so tapping the checked box leaves
                // neither selected. The setChecked(false) call fires the other box's listener with
                // false, which returns without changes, so the two listeners never loop.
                if (isChecked) {
                    cbWeChat.setChecked(false);
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAlipay.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
