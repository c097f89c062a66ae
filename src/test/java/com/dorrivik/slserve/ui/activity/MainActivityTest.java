/*
 * Drives MainActivity under Robolectric to check its bottom tab bar: which tab starts checked,
 * which tab fragment is visible after each tap, how a sticky EventBus message picks the orders tab
 * for one start only, and that destroying the activity while server replies are held back keeps
 * the logout. Each test calls login() first, builds the activity with setup(), and finds tab
 * fragments by class through tab().
 */
package com.dorrivik.slserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.SendmessageBean;
import com.dorrivik.slserve.ui.fragment.fra.OrderItemFra;
import com.dorrivik.slserve.ui.fragment.main.HomeMineFra;
import com.dorrivik.slserve.ui.fragment.main.ServeFra;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnTheServiceTabAndSwitchesTabs() {
        login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() has resumed the activity; settle() comes before the first check so the
        // assertions read the state after startup.
        settle();
        RadioGroup tabs = activity.findViewById(R.id.rgTab);
        assertEquals(R.id.rbServe, tabs.getCheckedRadioButtonId());
        assertTrue(tab(activity, ServeFra.class).isVisible());
        // The returned view is not used; the call only looks up the "服务" label in the tab bar.
        findText(tabs, "服务");
        click(findText(tabs, "订单"));
        assertTrue(tab(activity, OrderItemFra.class).isVisible());
        // A tab switch hides the previous tab's fragment, so the test checks both the new and the
        // old fragment.
        assertFalse(tab(activity, ServeFra.class).isVisible());
        click(findText(tabs, "我的"));
        assertTrue(tab(activity, HomeMineFra.class).isVisible());
        assertFalse(tab(activity, OrderItemFra.class).isVisible());
    }

    /**
     * Returns the first fragment in the support manager's list that is an instance of type. It
     * throws AssertionError rather than returning null, so a missing tab fails with its class
     * name.
     */
    private static Fragment tab(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void stickyOrderEventSelectsTheOrdersTab() {
        login();
        SendmessageBean bean = new SendmessageBean();
        bean.type = "订单";
        // The event is posted before the activity exists; as a sticky event, EventBus delivers it
        // when MainActivity registers during setup().
        EventBus.getDefault().postSticky(bean);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(R.id.rbOrder, ((RadioGroup) activity.findViewById(R.id.rgTab)).getCheckedRadioButtonId());
        assertTrue(tab(activity, OrderItemFra.class).isVisible());
        // the event is used up: the next start shows the service tab again
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second activity is checked right after setup(), with no settle(); the rbServe check
        // shows the earlier event is not delivered again.
        assertEquals(R.id.rbServe, ((RadioGroup) next.findViewById(R.id.rgTab)).getCheckedRadioButtonId());
    }

    @Test
    public void closingBeforeTheTabsAreAnsweredDropsTheReplies() {
        login();
        // The controller is only built here, so the whole lifecycle from setup() to destroy() runs
        // while the test holds the server's lock.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // the stand-in server answers only while it holds its own lock
        synchronized (server) {
            RadioGroup tabs = controller.setup().get().findViewById(R.id.rgTab);
            tabs.check(R.id.rbOrder);
            tabs.check(R.id.rbMine);
            // llGuanyu and tvLogout are looked up from the root view because they belong to the 我的
            // tab's fragment, not to the tab bar.
            tabs.getRootView().findViewById(R.id.llGuanyu).performClick();
            tabs.getRootView().findViewById(R.id.tvLogout).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the queued main-thread work while the server still cannot answer, so any
            // replies can only arrive after the destroy below.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // The lock is released by now, so the replies held back come in after the activity is
        // destroyed.
        settle();
        // the logout the server made still holds here
        assertEquals("", uid());
    }
}
