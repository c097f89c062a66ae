/*
 * Tests the orders tab of MainActivity: row texts for each order status, row buttons that change
 * orders on the server, paging to the end, reloading from page one, the logged-out case and
 * reloading a page that failed. openOrders finds the tab's list, row() finds a laid-out row by
 * order number, orders() reads every order number the adapter holds, and press() taps a row button
 * and confirms its dialog.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static com.dorrivik.slserve.ui.fragment.main.ServeFraTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.dorrivik.slserve.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Config(qualifiers = "w360dp-h900dp")
public class OrderItemFraTest extends AppTestBase {

    static RecyclerView openOrders(MainActivity main) {
        // settle() runs before the tap so the tab bar is ready; the list of the first OrderItemFra
        // found is returned.
        settle();
        click(findText(main.findViewById(R.id.rgTab), "订单"));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OrderItemFra) {
                return tab.getView().findViewById(R.id.xRecyclerView);
            }
        }
        throw new AssertionError("no orders tab");
    }

    /** The shown row of that order. */
    static View row(RecyclerView list, String orderId) {
        // Only child views are searched, so this finds rows currently laid out; a row scrolled
        // away fails with AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (("订单号：" + orderId).equals(((TextView) row.findViewById(R.id.tvOrderNum)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    /** The order numbers of every row the list's adapter holds. */
    static List<String> orders(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so off-screen orders are read
            // as well; substring(4) drops the four characters of "订单号：", turning "订单号：1005" into
            // "1005".
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            numbers.add(((TextView) holder.itemView.findViewById(R.id.tvOrderNum)).getText().toString().substring(4));
        }
        return numbers;
    }

    static String text(View row, int id) {
        View view = row.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    static String status(String orderId) {
        return server.find("orders", "orderId", orderId).get("status").getAsString();
    }

    /** Clicks a row button and confirms the NormalDialog it opens. */
    static void press(RecyclerView list, String orderId, int button) {
        click(row(list, orderId).findViewById(button));
        confirmDialog();
    }

    @Test
    public void rowButtonsActOnTheServer() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openOrders(main);
        // staff 1's newest five orders, with the words of their status
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(list, "1005");
        assertEquals("小型搬家", text(first, R.id.tvName));
        assertEquals("¥300.00", text(first, R.id.tvPrice));
        assertEquals("服务中", text(first, R.id.tvState));
        assertEquals("追加金额", text(first, R.id.tvCancel));
        assertEquals("服务完成", text(first, R.id.tvPay));
        assertEquals("拒绝", text(row(list, "1001"), R.id.tvCancel));
        assertEquals("接单", text(row(list, "1001"), R.id.tvPay));

        // Refusing 1001 stores status "8"; the row then shows 用户已退款 and no pay button.
        press(list, "1001", R.id.tvCancel);
        assertEquals("8", status("1001"));
        assertEquals("用户已退款", text(row(list, "1001"), R.id.tvState));
        assertEquals("", text(row(list, "1001"), R.id.tvPay));

        // Three confirmed taps on the pay button take 1002 from 待接单 through accepted ("2") and 服务中
        // to status "4", 服务端服务完成.
        press(list, "1002", R.id.tvPay);
        assertEquals("2", status("1002"));
        assertEquals("去服务", text(row(list, "1002"), R.id.tvPay));
        assertEquals("", text(row(list, "1002"), R.id.tvCancel));
        press(list, "1002", R.id.tvPay);
        assertEquals("服务中", text(row(list, "1002"), R.id.tvState));
        press(list, "1002", R.id.tvPay);
        assertEquals("4", status("1002"));
        assertEquals("服务端服务完成", text(row(list, "1002"), R.id.tvState));

        // For an order in service, tvCancel reads 追加金额 and opens ZhuijiajineFra without a dialog,
        // passing the orderId.
        click(row(list, "1004").findViewById(R.id.tvCancel));
        ContainerActivity append = (ContainerActivity) startNext(main);
        assertTrue(append.getFragment() instanceof ZhuijiajineFra);
        assertEquals("1004", append.getFragment().getArguments().getString("orderId"));

        // Tapping the row itself opens the order's detail.
        click(row(list, "1003"));
        ContainerActivity detail = (ContainerActivity) startNext(main);
        assertTrue(detail.getFragment() instanceof OrderDetailFra);
        assertEquals("待服务", ((TextView) detail.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reloadsAfterLoadingMoreStartAgainFromPageOne() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = openOrders(controller.get());
        List<String> firstPage = Arrays.asList("1005", "1004", "1003", "1002", "1001");
        // The seven orders come in two pages: the five of page one, then 1006 and 1007.
        List<String> all = Arrays.asList("1005", "1004", "1003", "1002", "1001", "1006", "1007");
        scrollToEnd(list);
        assertEquals(all, orders(list));
        // back from another screen
        controller.pause().resume();
        settle();
        assertEquals(firstPage, orders(list));

        // past the last page, then an action: page 1 again, and more can load
        scrollToEnd(list);
        // The second scroll asks for a page past the last one.
        scrollToEnd(list);
        // Scrolling back to the top lays out the row of 1005 again, which press() needs.
        list.scrollBy(0, -100000);
        settle();
        press(list, "1005", R.id.tvPay);
        assertEquals("4", status("1005"));
        // The action reloads page one, and the next scroll to the end loads the second page again.
        assertEquals(firstPage, orders(list));
        assertEquals("服务端服务完成", text(row(list, "1005"), R.id.tvState));
        scrollToEnd(list);
        assertEquals(all, orders(list));
    }

    @Test
    public void loggedOutShowsNoOrders() {
        // No login(), so the tab reports 请先登录 and its adapter stays empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openOrders(main);
        assertEquals("请先登录", lastToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPageThatFailedLoadsAgain() {
        login();
        RecyclerView list = openOrders(Robolectric.buildActivity(MainActivity.class).setup().get());
        String url = Url.servicerOrderList;
        // Port 1 on the loopback address, so the next page fails to load; the finally block puts
        // the real address back even if the scroll throws, and later loads use it.
        Url.servicerOrderList = "http://127.0.0.1:1/"; // nothing listens there
        try {
            scrollToEnd(list);
        } finally {
            Url.servicerOrderList = url;
        }
        assertEquals("网络连接失败", lastToast());
        // The failed page leaves the first five orders in place.
        assertEquals(5, orders(list).size());
        list.scrollBy(0, -100);
        // Scrolling up a little and back to the end asks for the failed page again, which now
        // loads the last two orders.
        scrollToEnd(list);
        assertEquals(7, orders(list).size());
    }
}
