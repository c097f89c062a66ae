/*
 * Shows a single confirm button. Tapping it posts a SendmessageBean with type "订单", opens
 * MainActivity and finishes the current screen through act. The message is posted sticky on the
 * default EventBus, so a subscriber that registers later still receives it. Views are bound in
 * onCreateView and unbound in onDestroyView.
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
import com.dorrivik.slserve.bean.SendmessageBean;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.ui.activity.MainActivity;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

import org.greenrobot.eventbus.EventBus;

public class OrderSuccessfullyFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvQueding)
    TextView tvQueding;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ordersuccess, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvQueding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvQueding:
                SendmessageBean sendmessageBean = new SendmessageBean();
                sendmessageBean.type = "订单";
                // Posted before MainActivity is started, so the sticky event is already stored by
                // the time subscribers there register.
                EventBus.getDefault().postSticky(sendmessageBean);
                ActivitySwitcher.start(getActivity(), MainActivity.class);
                act.finishSelf();
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
