/*
 * Switches between three tab fragments (serve, orders in all states, and mine) by hiding the
 * visible one and showing or adding the chosen one in a single container. A RadioGroup drives the
 * switch. While the activity is started, a sticky SendmessageBean of type "订单" moves it to the
 * orders tab.
 */
package com.dorrivik.slserve.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.SendmessageBean;
import com.dorrivik.slserve.ui.fragment.fra.OrderItemFra;
import com.dorrivik.slserve.ui.fragment.main.HomeMineFra;
import com.dorrivik.slserve.ui.fragment.main.ServeFra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：服务、订单、我的 三个标签页
 */
public class MainActivity extends FragmentActivity {
    private RadioGroup rgTab;
    private Fragment[] fragments = new Fragment[3];
    /**
     * Index of the visible tab; it is -1 until the first showTab call, so nothing is hidden on
     * that call.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments[0] = new ServeFra();
        OrderItemFra orderItemFra = new OrderItemFra();
        Bundle bundle = new Bundle();
        // "" 为全部订单
        bundle.putString("state", "");
        orderItemFra.setArguments(bundle);
        fragments[1] = orderItemFra;
        fragments[2] = new HomeMineFra();
        rgTab = findViewById(R.id.rgTab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbServe:
                        showTab(0);
                        break;
                    case R.id.rbOrder:
                        showTab(1);
                        break;
                    case R.id.rbMine:
                        showTab(2);
                        break;
                }
            }
        });
        // Checking the button fires the listener, which shows tab 0 at startup.
        rgTab.check(R.id.rbServe);
    }

    /**
     * 只在前台时接收事件，后台的首页不会抢走新首页的粘性事件
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    private void showTab(int index) {
        // Reselecting the visible tab does nothing. Example: going from tab 0 to tab 1 the first
        // time hides 0 and adds 1; going back later hides 1 and shows the already-added 0.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.flContent, fragments[index]);
        }
        // commitNow applies the change at once, so isAdded() is accurate on the next switch.
        transaction.commitNow();
        current = index;
    }

    /**
     * 下单成功后跳到订单页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SendmessageBean bean) {
        if ("订单".equals(bean.type)) {
            // The sticky event is removed so it is handled once, not again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(bean);
            // Checking the orders button routes through the listener to showTab(1).
            rgTab.check(R.id.rbOrder);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
