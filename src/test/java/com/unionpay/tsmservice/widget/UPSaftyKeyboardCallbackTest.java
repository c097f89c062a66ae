/*
 * Checks UPSaftyKeyboard$1 on its own. Each message's what is sent to the matching listener field
 * of the keyboard it was built with. The first test routes messages through a real Handler on the
 * main Looper, so they arrive in send order and only once the Looper is idled. The second calls
 * handleMessage directly with no listeners set and also checks the return value.
 */
package com.unionpay.tsmservice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's handler callback: 0 shown, 1 hidden, 2 editor changed (arg1 = editor index).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app tests' sandbox: no second Robolectric start-up
public class UPSaftyKeyboardCallbackTest {

    @Test
    public void messagesReachListeners() {
        UPSaftyKeyboard keyboard = new UPSaftyKeyboard();
        final List<String> calls = new ArrayList<>();
        keyboard.showListener = new UPSaftyKeyboard.OnShowListener() {
            @Override
            public void onShow() {
                calls.add("show");
            }
        };
        keyboard.hideListener = new UPSaftyKeyboard.OnHideListener() {
            @Override
            public void onHide() {
                calls.add("hide");
            }
        };
        keyboard.editorChangedListener = new UPSaftyKeyboard.OnEditorChangedListener() {
            @Override
            public void onEditorChanged(int editorIndex) {
                calls.add("editor " + editorIndex);
            }
        };
        // The callback is bound to this keyboard and reads its listener fields as each message
        // arrives.
        Handler handler = new Handler(Looper.getMainLooper(), new UPSaftyKeyboard$1(keyboard));
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
        // obtainMessage(2, 3, 0) sets what to 2 and arg1 to 3, the editor index.
        handler.sendMessage(handler.obtainMessage(2, 3, 0));
        // Nothing is handled before this idle, because the sends only queue the messages on the
        // main Looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("show", "hide", "editor 3"), calls);
        // Besides calling the listener, message 2 stores arg1 in editorIndex.
        assertEquals(3, keyboard.editorIndex);
    }

    @Test
    public void withoutListenersNothingIsRecorded() {
        UPSaftyKeyboard keyboard = new UPSaftyKeyboard();
        UPSaftyKeyboard$1 callback = new UPSaftyKeyboard$1(keyboard);
        assertTrue(callback.handleMessage(Message.obtain(null, 0)));
        assertTrue(callback.handleMessage(Message.obtain(null, 1)));
        assertTrue(callback.handleMessage(Message.obtain(null, 2, 5, 0)));
        // With no editor-changed listener set, message 2 leaves editorIndex at 0 even though arg1
        // is 5.
        assertEquals(0, keyboard.editorIndex);
        // An unknown what such as 9 returns false, so a Handler treats it as not handled.
        assertFalse(callback.handleMessage(Message.obtain(null, 9)));
    }
}
