package com.dorrivik.slserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.SendmessageBean;
import com.dorrivik.slserve.ui.fragment.fra.OrderItemFra;
import com.dorrivik.slserve.ui.fragment.main.HomeMineFra;
import com.dorrivik.slserve.ui.fragment.main.ServeFra;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnTheServiceTabAndSwitchesTabs() {
        login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RadioGroup tabs = activity.findViewById(R.id.rgTab);
        assertEquals(R.id.rbServe, tabs.getCheckedRadioButtonId());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ServeFra);
        findText(tabs, "服务");
        click(findText(tabs, "订单"));
        click(findText(tabs, "我的"));
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof OrderItemFra);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2).isVisible());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2) instanceof HomeMineFra);
    }

    @Test
    public void stickyOrderEventSelectsTheOrdersTab() {
        login();
        SendmessageBean bean = new SendmessageBean();
        bean.type = "订单";
        EventBus.getDefault().postSticky(bean);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(R.id.rbOrder, ((RadioGroup) activity.findViewById(R.id.rgTab)).getCheckedRadioButtonId());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1).isVisible());
        // the event is used up: the next start shows the service tab again
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.rbServe, ((RadioGroup) next.findViewById(R.id.rgTab)).getCheckedRadioButtonId());
    }
}
