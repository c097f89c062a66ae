/*
 * Drives the order confirmation screen, opened with one item (service 12, sku 2, price 60.00,
 * quantity 2), and checks both what it shows and what it sends to the server. The address and
 * coupon choosers are reached through chooseOn. It taps a row on the activity that the order
 * screen started and, only when that activity finishes, hands its result back to the order screen.
 * Other tests cover the moving picker that swaps llSelectSite for llImportSite, paying with no
 * address, and loading a coupon page again after it failed.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrivik.slserve.ui.fragment.main.ServeFraTest.scrollToEnd;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.dorrivik.slserve.ui.activity.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class SubmitOrderFraTest extends AppTestBase {

    /** Opens SubmitOrderFra for two of seed service 12 (60.00 each), to be served now. */
    private static ContainerActivity open() {
        return startFragment(SubmitOrderFra.class, args());
    }

    private static Bundle args() {
        // args() logs in as a side effect, so open() and the later closeBeforeReplies(..., args())
        // both run signed in.
        login();
        DataListBean bean = new DataListBean();
        bean.serviceId = "12";
        bean.skuId = "2";
        bean.serviceName = "洗衣机维修";
        bean.skuName = "滚筒";
        bean.price = "60.00";
        // A quantity of 2 at 60.00 gives the 120.0 subtotal that the tests check. The bean travels
        // as a Serializable under the "bean" key.
        bean.qty = "2";
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        return args;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be on screen or the click fails.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a row on the screen {@code from} opened for a result, and hands its result back. */
    private static Activity chooseOn(ContainerActivity from, int viewId, int recyclerId, int position) {
        // The click on viewId is expected to start the chooser that startNext then returns.
        click(from.findViewById(viewId));
        Activity chooser = startNext(from);
        tapRow(chooser, recyclerId, position);
        ShadowActivity result = shadowOf(chooser);
        // A chooser that refuses the tap stays open, so a result is handed back only when the
        // chooser is finishing. The refused coupon below relies on this.
        if (chooser.isFinishing()) {
            // Any chooser that finishes must have set result code 111 before its result is passed
            // on.
            assertEquals(111, result.getResultCode());
            // receiveResult delivers the chooser's result to the order screen as if the chooser
            // had returned, with the intent that started it.
            shadowOf(from).receiveResult(chooser.getIntent(), result.getResultCode(), result.getResultIntent());
        }
        return chooser;
    }

    @Test
    public void showsTotalsItemAndDefaultAddress() {
        ContainerActivity activity = open();
        assertEquals("提交订单", activity.getTitle().toString());
        View root = activity.findViewById(R.id.recyclerView);
        findText(root, "洗衣机维修");
        findText(root, "滚筒");
        findText(root, "¥60.00");
        findText(root, "x2");
        assertEquals("现在服务", text(activity, R.id.tvFuwushijian));
        // Subtotal and total are both 2 × 60.00 = 120.0 with no coupon. They show one decimal,
        // while the item price shows two.
        assertEquals("¥120.0", text(activity, R.id.tvXiaoji));
        assertEquals("¥120.0", text(activity, R.id.tvGongji));
        assertEquals("张三", text(activity, R.id.tvName));
        assertEquals("13900001111", text(activity, R.id.tvPhone));
        assertEquals("北京市北京市朝阳区建国路88号", text(activity, R.id.tvDetail));
        // The address prompt stays hidden because an address was loaded into the name, phone and
        // address lines.
        assertEquals(View.GONE, activity.findViewById(R.id.llXuanzedizhi).getVisibility());
        screenshot(activity, "SubmitOrderFra");

        // A fresh screen with the same arguments is handed to closeBeforeReplies.
        closeBeforeReplies(SubmitOrderFra.class, args());
    }

    @Test
    public void ordersTheChosenAddressAndCouponThenGoesToTheOrdersTab() {
        ContainerActivity activity = open();
        // Row 1 of the address list is picked, so the name, phone and address checked below come
        // from that second row.
        Activity addresses = chooseOn(activity, R.id.llSelectSite, R.id.recyclerView, 1);
        assertEquals("选择地址", addresses.getTitle().toString());
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(activity, R.id.tvName));
        assertEquals("13900002222", text(activity, R.id.tvPhone));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(activity, R.id.tvDetail));

        // 满1000减100 is above the 120.0 total: refused, the screen stays
        Activity coupons = chooseOn(activity, R.id.llYouhuiquan, R.id.xRecyclerView, 2);
        assertEquals("该优惠券无法使用", lastToast());
        assertFalse(coupons.isFinishing());
        // Row 1 is 满50减10. Its threshold of 50 is under 120.0, so it is accepted and the chooser
        // finishes.
        coupons = chooseOn(activity, R.id.llYouhuiquan, R.id.xRecyclerView, 1);
        findText(coupons.findViewById(R.id.xRecyclerView), "满50减10");
        findText(coupons.findViewById(R.id.xRecyclerView), "抵用 ¥10");
        assertTrue(coupons.isFinishing());
        assertEquals("-¥10.0", text(activity, R.id.tvYouhui));
        // 120.0 − 10 = 110.00. With a coupon applied, the total shows two decimals while the
        // subtotal keeps ¥120.0.
        assertEquals("¥110.00", text(activity, R.id.tvGongji));
        assertEquals("¥120.0", text(activity, R.id.tvXiaoji));

        int before = server.table("orders").size();
        // Paying posts the order to the server, so the orders table grows by exactly one and the
        // new order is its last row.
        click(activity.findViewById(R.id.tvZhifu));
        JsonArray orders = server.table("orders");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("李四", order.get("name").getAsString());
        assertEquals("上海市上海市浦东新区世纪大道100号", order.get("address").getAsString());
        assertEquals("10", order.get("yhMoney").getAsString());
        assertEquals("110.00", order.get("totalPrice").getAsString());
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("12", item.get("serviceId").getAsString());
        assertEquals("2", item.get("skuId").getAsString());
        assertEquals("2", item.get("qty").getAsString());
        // The server drops the coupon row with id "2" once an order uses it.
        assertNull("the coupon is used up", server.find("coupons", "id", "2"));
        assertTrue(activity.isFinishing());

        // The order screen finishes and starts a container holding OrderSuccessfullyFra. Its
        // confirm button then leads to MainActivity with rbOrder checked.
        ContainerActivity success = (ContainerActivity) startNext(activity);
        assertTrue(success.getFragment() instanceof OrderSuccessfullyFra);
        click(success.findViewById(R.id.tvQueding));
        assertTrue(success.isFinishing());
        MainActivity main = (MainActivity) startNext(success);
        assertEquals(R.id.rbOrder, ((RadioGroup) main.findViewById(R.id.rgTab)).getCheckedRadioButtonId());
    }

    @Test
    public void movingPickerSwapsAddressForImportSite() {
        ContainerActivity activity = open();
        View site = activity.findViewById(R.id.llSelectSite);
        View importSite = activity.findViewById(R.id.llImportSite);
        assertEquals(View.GONE, importSite.getVisibility());

        click(activity.findViewById(R.id.llSelectBanhuo));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否需要搬货", shadowOf(picker).getTitle().toString());
        // Item 1 of the picker is "是" and item 0 is "否". Choosing 是 hides llSelectSite and shows
        // llImportSite, and choosing 否 reverses both.
        shadowOf(picker).clickOnItem(1);
        assertEquals("是", text(activity, R.id.tvBanhuo));
        assertEquals(View.VISIBLE, importSite.getVisibility());
        assertEquals(View.GONE, site.getVisibility());

        click(activity.findViewById(R.id.llSelectBanhuo));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("否", text(activity, R.id.tvBanhuo));
        assertEquals(View.GONE, importSite.getVisibility());
        assertEquals(View.VISIBLE, site.getVisibility());
    }

    @Test
    public void withoutAnAddressPayingIsRefused() {
        // Row 0 of the addresses table is removed before the screen opens, and the test expects
        // the screen to have no address to show.
        server.table("addresses").remove(0);
        ContainerActivity activity = open();
        View prompt = activity.findViewById(R.id.llXuanzedizhi);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        findText(prompt, "请选择地址");
        // the prompt covers the empty name, phone and address lines
        int[] top = new int[2];
        int[] name = new int[2];
        int[] detail = new int[2];
        prompt.getLocationInWindow(top);
        activity.findViewById(R.id.tvName).getLocationInWindow(name);
        activity.findViewById(R.id.tvDetail).getLocationInWindow(detail);
        // getLocationInWindow fills [x, y], so index 1 is the top edge. The name must start at or
        // below the prompt's top, and the address must end at or above its bottom.
        assertTrue(name[1] >= top[1]);
        assertTrue(detail[1] + activity.findViewById(R.id.tvDetail).getHeight() <= top[1] + prompt.getHeight());
        screenshot(activity, "SubmitOrderFra_noaddress");
        int before = server.table("orders").size();
        click(activity.findViewById(R.id.tvZhifu));
        assertEquals("请选择服务地址", lastToast());
        // The refused payment sends no order, leaves the screen open and starts no other activity.
        assertEquals(before, server.table("orders").size());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCouponPageThatFailedLoadsAgainAndALateReplyIsDropped() {
        login();
        JsonArray coupons = server.table("coupons");
        for (int i = 0; i < 3; i++) {
            // Deep copies of the first three coupons are appended so that the list runs past one
            // page. The test expects 5 rows on the first page and 6 after the failed page is asked
            // for again.
            coupons.add(coupons.get(i).deepCopy());
        }
        Bundle args = new Bundle();
        // allprice is passed as the string "120.0", the same total used in the other tests.
        // SelectYouhuiFra is opened directly rather than from the order screen.
        args.putString("allprice", "120.0");
        RecyclerView list = startFragment(SelectYouhuiFra.class, args).findViewById(R.id.xRecyclerView);
        String url = Url.myCouponList;
        Url.myCouponList = "http://127.0.0.1:1/"; // nothing listens there
        try {
            scrollToEnd(list);
        } finally {
            Url.myCouponList = url;
        }
        assertEquals("网络连接失败", lastToast());
        // The failed request leaves the adapter with only the first page's 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollBy(0, -100);
        scrollToEnd(list);
        assertEquals(6, list.getAdapter().getItemCount());

        closeBeforeReplies(SelectYouhuiFra.class, args);
    }
}
