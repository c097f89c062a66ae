/*
 * Tests the order detail screen OrderDetailFra and the append-amount screen ZhuijiajineFra against
 * orders held by the server. The detail's state and buttons follow the order status and whether it
 * was opened from the order hall, its buttons change the server's order rows, a moving order shows
 * its moving fields instead of an address, and appended charges are listed and can be added.
 * open() builds the arguments the detail reads, and text() and charge() read texts off the screen.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h900dp")
public class OrderDetailFraTest extends AppTestBase {

    /**
     * A null type is still put under "type"; the hall case passes "1".
     */
    static ContainerActivity open(String orderId, String type) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("type", type);
        return startFragment(OrderDetailFra.class, args);
    }

    /** The text of a view, or "" when it is not shown. */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown() is false when the view or any parent is hidden, so a hidden button reads as
        // "".
        return view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    /** A field of the appended charge with that remark. */
    static String charge(View charges, String remark, int id) {
        // Finds the TextView holding the remark, goes up to its direct parent and reads the view
        // with the given id there, so the remark and the field must share that parent.
        return ((TextView) ((View) findText(charges, remark).getParent()).findViewById(id)).getText().toString();
    }

    @Test
    public void buttonsFollowTheStatusAndActOnTheServer() {
        login();
        ContainerActivity detail = open("1002", null);
        assertEquals("待接单", text(detail, R.id.tvState));
        assertEquals("拒绝", text(detail, R.id.tvDetail));
        assertEquals("接单", text(detail, R.id.tvPay));
        // an address order: the address, no moving
        assertEquals("北京市北京市海淀区中关村大街2号", text(detail, R.id.tvSite));
        assertFalse(detail.findViewById(R.id.llBanjia).isShown());
        View root = detail.getWindow().getDecorView();
        findText(root, "洗衣机维修");
        findText(root, "滚筒");
        findText(root, "x2");

        click(detail.findViewById(R.id.tvPay));
        confirmDialog();
        // Confirming 接单 moves order 1002 to status "2", shown as 待服务 with 去服务 on the pay button.
        assertEquals("2", server.find("orders", "orderId", "1002").get("status").getAsString());
        assertEquals("待服务", text(detail, R.id.tvState));
        assertEquals("去服务", text(detail, R.id.tvPay));
        // The 拒绝 button is hidden once the order is accepted.
        assertEquals("", text(detail, R.id.tvDetail));

        click(detail.findViewById(R.id.imFnahui));
        assertTrue(detail.isFinishing());

        // opened from the order hall ("type"): 抢单 takes the order
        ContainerActivity hall = open("1008", "1");
        assertEquals("抢单", text(hall, R.id.tvPay));
        assertEquals("", text(hall, R.id.tvDetail));
        click(hall.findViewById(R.id.tvPay));
        confirmDialog();
        // Grabbing from the hall writes servicerId "1", the uid used by login().
        assertEquals("1", server.find("orders", "orderId", "1008").get("servicerId").getAsString());
        assertEquals("待服务", text(hall, R.id.tvState));
    }

    @Test
    public void movingOrderAndAppendedCharges() {
        login();
        ContainerActivity moving = open("1005", null);
        // A moving order hides the address block llSite.
        assertFalse(moving.findViewById(R.id.llSite).isShown());
        assertEquals("北京市朝阳区甲小区5号楼", text(moving, R.id.tvBanchu));
        assertEquals("北京市海淀区乙小区6号楼", text(moving, R.id.tvBanru));
        assertEquals("小面包车", text(moving, R.id.tvBanjiashifu));

        ContainerActivity detail = open("1004", null);
        View charges = detail.findViewById(R.id.ryZhuijia);
        assertEquals("未支付", charge(charges, "更换配件", R.id.tvZhifu));
        assertEquals("已支付", charge(charges, "上门费", R.id.tvZhifu));
        // Amounts are shown with two decimals, so 30 appears as "¥30.00".
        assertEquals("¥30.00", charge(charges, "更换配件", R.id.tvPrice));
        screenshot(detail, "order_detail");

        click(detail.findViewById(R.id.tvDetail));
        assertEquals(ZhuijiajineFra.class.getName(), nextFragment(detail));
    }

    @Test
    public void appendAnAmount() {
        login();
        Bundle args = new Bundle();
        args.putString("orderId", "1004");
        ContainerActivity append = startFragment(ZhuijiajineFra.class, args);
        assertEquals("追加金额", append.getTitle().toString());
        EditText money = append.findViewById(R.id.etMoney);
        EditText remark = append.findViewById(R.id.etBeizhu);
        View ok = append.findViewById(R.id.tvQueding);
        click(ok);
        assertEquals("请输入追加的金额", lastToast());
        money.setText("20");
        click(ok);
        assertEquals("请输入备注", lastToast());
        // The same JsonArray is read again after the tap, so the stored charges grow from 2 to 3
        // in place.
        JsonArray charges = server.find("orders", "orderId", "1004").getAsJsonArray("appendList");
        assertEquals(2, charges.size());
        remark.setText("材料费");
        click(ok);
        assertEquals(3, charges.size());
        assertTrue(append.isFinishing());
        View shown = open("1004", null).findViewById(R.id.ryZhuijia);
        // The new charge appears on a freshly opened detail as "¥20.00" and unpaid.
        assertEquals("¥20.00", charge(shown, "材料费", R.id.tvPrice));
        assertEquals("未支付", charge(shown, "材料费", R.id.tvZhifu));

        // an order not in service: the server refuses, the screen stays
        args.putString("orderId", "1003");
        append = startFragment(ZhuijiajineFra.class, args);
        ((EditText) append.findViewById(R.id.etMoney)).setText("20");
        ((EditText) append.findViewById(R.id.etBeizhu)).setText("材料费");
        click(append.findViewById(R.id.tvQueding));
        assertEquals("订单状态已改变，无法操作", lastToast());
        assertFalse(append.isFinishing());
    }

    @Test
    public void aDetailThatCameAfterClosingIsDropped() {
        Bundle args = new Bundle();
        args.putString("orderId", "1002");
        // Runs the base class's close-before-replies check for OrderDetailFra with order 1002,
        // without login().
        closeBeforeReplies(OrderDetailFra.class, args);
    }
}
