/*
 * Covers SMS-code login. One test follows the whole path from the 我的 tab of MainActivity through
 * LoginFra to a saved uid and a filled profile. Two more cover the ways a login is refused: empty
 * fields and a wrong code. The code typed in is read back from the server's record for the phone,
 * so no test depends on which code was generated.
 */
package com.dorrivik.slserve.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.dorrivik.slserve.ui.activity.MainActivity;
import com.dorrivik.slserve.ui.fragment.main.HomeMineFraTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LoginFraTest extends AppTestBase {
    /**
     * Logging in with this phone is expected to store uid "1" and show the profile name 张师傅.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void loginWithSmsCodeSavesUidAndFillsTheProfile() {
        // The controller is kept so that the activity can be paused and resumed after login, which
        // brings the profile tab up to date here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        click(findText(main.findViewById(R.id.rgTab), "我的"));
        click(HomeMineFraTest.mine(main, R.id.llUser));
        ContainerActivity login = (ContainerActivity) startNext(main);
        assertEquals("登录", login.getTitle().toString());

        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        click(login.findViewById(R.id.tvGetCode));
        ((EditText) login.findViewById(R.id.etCode)).setText(server.smsCode(PHONE));
        click(login.findViewById(R.id.tvLogin));
        assertEquals("1", uid());
        assertTrue(login.isFinishing());

        // back on the profile tab
        controller.pause().resume();
        // settle lets the profile request finish before the name is read.
        settle();
        assertEquals("张师傅", ((TextView) HomeMineFraTest.mine(main, R.id.tvName)).getText().toString());
    }

    @Test
    public void emptyFieldsSendNothing() {
        ContainerActivity login = startFragment(LoginFra.class, null);
        click(login.findViewById(R.id.tvGetCode));
        assertEquals("请输入手机号", lastToast());
        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入手机号", lastToast());
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入验证码", lastToast());
        // no request was made: its progress dialog never showed
        assertNull(ShadowDialog.getLatestDialog());
        // The sms table is still empty, so tvGetCode with an empty phone sent nothing either.
        assertEquals(0, server.table("sms").size());
    }

    @Test
    public void wrongCodeSavesNothing() {
        ContainerActivity login = startFragment(LoginFra.class, null);
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        click(login.findViewById(R.id.tvGetCode));
        // Picks a code that surely differs from whatever code the server sent for the phone.
        String wrong = "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.etCode)).setText(wrong);
        click(login.findViewById(R.id.tvLogin));
        assertEquals("验证码错误", lastToast());
        // uid() is expected to be empty when nobody is signed in.
        assertEquals("", uid());
        assertFalse(login.isFinishing());
    }
}
