/*
 * Tests the 我的 tab of MainActivity. Signed out, every entry and the logout button lead to
 * LoginFra. Signed in, each entry opens its own screen, filled from the server. The helpers look
 * for views only inside the HomeMineFra fragment, because other tabs reuse ids, and open() clicks
 * an entry and returns the container activity it started. A last test hands three entry screens to
 * closeBeforeReplies.
 */
package com.dorrivik.slserve.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.dorrivik.slserve.ui.activity.MainActivity;
import com.dorrivik.slserve.ui.fragment.fra.AuthFra;
import com.dorrivik.slserve.ui.fragment.fra.AuthSelectFra;
import com.dorrivik.slserve.ui.fragment.fra.IdeaFra;
import com.dorrivik.slserve.ui.fragment.fra.MeCallFra;
import com.dorrivik.slserve.ui.fragment.fra.QianbaoFra;
import com.dorrivik.slserve.ui.fragment.fra.UserFra;
import com.dorrivik.slserve.ui.fragment.fra.YongjinFra;
import com.dorrivik.slserve.ui.fragment.login.LoginFra;
import com.dorrivik.slserve.ui.fragment.system.WebFra;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeMineFraTest extends AppTestBase {
    /**
     * Every entry that the signed-out test expects to redirect to LoginFra. llGuanyu is among them
     * even though, signed in, it opens a web page.
     */
    private static final int[] ENTRIES = {R.id.llSelect, R.id.llUser, R.id.llBangdan, R.id.llQianbao,
            R.id.llYongjin, R.id.llLianxi, R.id.llidea, R.id.llGuanyu, R.id.llSet};

    /** MainActivity on its 我的 tab. */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(findText(main.findViewById(R.id.rgTab), "我的"));
        return main;
    }

    /** A view of the 我的 tab (other tabs reuse ids such as tvName). */
    public static <T extends View> T mine(MainActivity main, int id) {
        // The first HomeMineFra among the activity's fragments is used. If none is attached, the
        // AssertionError below is thrown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMineFra) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Opens an entry and returns the screen it started. */
    private static ContainerActivity open(MainActivity main, int entry) {
        click(mine(main, entry));
        return (ContainerActivity) startNext(main);
    }

    @Test
    public void loggedOutEveryEntryOpensLogin() {
        MainActivity main = openMine();
        assertEquals("未登录", ((TextView) mine(main, R.id.tvName)).getText().toString());
        for (int entry : ENTRIES) {
            click(mine(main, entry));
            // Each click is checked right away against LoginFra's class name, before the next
            // entry is tried.
            assertEquals(LoginFra.class.getName(), nextFragment(main));
        }
        click(mine(main, R.id.tvLogout));
        assertEquals("请先登录", lastToast());
        assertEquals(LoginFra.class.getName(), nextFragment(main));
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        login();
        MainActivity main = openMine();
        assertEquals("张师傅", ((TextView) mine(main, R.id.tvName)).getText().toString());

        ContainerActivity select = open(main, R.id.llSelect);
        assertTrue(select.getFragment() instanceof AuthSelectFra);
        // AuthSelectFra gets the signed-in uid as a string argument.
        assertEquals("1", select.getFragment().getArguments().getString("uid"));
        // 商家认证 opens AuthFra with selecttype "1" and the uid
        click(select.findViewById(R.id.llShop));
        // The next intent is only inspected, not started. Its extras name the fragment and carry
        // its Bundle.
        Intent auth = shadowOf(select).getNextStartedActivity();
        assertEquals(AuthFra.class.getName(), auth.getStringExtra(ContainerActivity.FRAGMENT));
        Bundle args = auth.getBundleExtra(ContainerActivity.ARGS);
        assertEquals("1", args.getString("selecttype"));
        assertEquals("1", args.getString("uid"));

        // each screen shows what the server holds for staff 1
        findText(open(main, R.id.llUser).getWindow().getDecorView(), "13800000001");
        // Each open() starts a new container from main. The llQianbao screen must show the figure
        // 368.50 held by the server.
        findText(open(main, R.id.llQianbao).getWindow().getDecorView(), "368.50");
        findText(open(main, R.id.llLianxi).getWindow().getDecorView(), "400-800-1234");
        findText(open(main, R.id.llSet).getWindow().getDecorView(), "13800000001");
        assertEquals("榜单", open(main, R.id.llBangdan).getTitle().toString());
        assertTrue(open(main, R.id.llYongjin).getFragment() instanceof YongjinFra);
        assertTrue(open(main, R.id.llidea).getFragment() instanceof IdeaFra);
    }

    @Test
    public void aboutOpensTheAgreementPage() {
        login();
        ContainerActivity web = open(openMine(), R.id.llGuanyu);
        assertTrue(web.getFragment() instanceof WebFra);
        assertEquals("关于平台", web.getTitle().toString());
        WebView webView = web.findViewById(R.id.webView);
        // The expected URL is built from the server's API base by replacing "/api/" with
        // "/page/agreement?id=1", so it follows whatever address the server runs on.
        assertEquals(server.apiBase().replace("/api/", "/page/agreement?id=1"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void logoutAfterConfirmClearsUidAndOpensLogin() {
        login();
        MainActivity main = openMine();
        click(mine(main, R.id.tvLogout));
        // Logout asks first. The uid is cleared and LoginFra opened only after the dialog is
        // confirmed.
        confirmDialog();
        assertEquals("", uid());
        assertEquals(LoginFra.class.getName(), nextFragment(main));
    }

    @Test
    public void entryScreensClosedBeforeTheirRepliesDropThem() {
        login();
        // login() runs first, so all three screens open signed in.
        closeBeforeReplies(UserFra.class, null);
        closeBeforeReplies(QianbaoFra.class, null);
        closeBeforeReplies(MeCallFra.class, null);
    }
}
