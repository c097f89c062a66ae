package com.dorrivik.slserve;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.apistub.ApiServer;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.http.OkHttpHelper;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.dorrivik.slserve.utils.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric against the stand-in API server (one per JVM, seed reloaded
 * before each test), with helpers to open screens as the app does and wait for network replies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Port 0 takes any free port. Being static, one server serves every test in the JVM.
     */
    protected static final ApiServer server = ApiServer.start(0);

    static {
        // Set in the static initializer so the property is in place before any test method or
        // subclass code runs.
        System.setProperty("slserve.api", server.apiBase());
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        // Reloads the seed, so no test sees data written by an earlier one.
        server.reset();
        // activities of earlier tests stay registered with the static EventBus: start a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Saves the seed staff member "1" as the logged-in user. */
    protected static void login() {
        // Writes the uid straight to preferences; no login request is made.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "uid", "1");
    }

    protected static String uid() {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), "uid", "");
    }

    /** Opens a fragment screen through ActivitySwitcher, as the app does, and waits for its requests. */
    protected static ContainerActivity startFragment(Class<?> fragment, Bundle args) {
        // Robolectric only records the intent the host starts, so startNext has to build that
        // activity itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySwitcher.startFragment(host, fragment, args);
        return (ContainerActivity) startNext(host);
    }

    /** Runs the activity that {@code from} started last. */
    protected static Activity startNext(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calling startNext or
        // nextFragment twice reads the next intent, or fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Settles after setup so that requests made while the screen starts have reached their
            // callbacks before the activity is returned.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a fragment screen and closes it before the server may answer, then lets the replies in. */
    protected static void closeBeforeReplies(Class<?> fragment, Bundle args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySwitcher.startFragment(host, fragment, args);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // the stand-in server answers only while it holds its own lock
        synchronized (server) {
            // The activity is destroyed while the server is held, so its replies arrive only in
            // the settle() below, after the views are gone.
            Robolectric.buildActivity(ContainerActivity.class, intent).setup().destroy();
        }
        settle();
    }

    /** Name of the fragment class that {@code from} opened last (without running it). */
    protected static String nextFragment(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // Reads the fragment class name from the intent without building the activity, so none of
        // its requests are sent.
        return intent.getStringExtra(ContainerActivity.FRAGMENT);
    }

    /** Waits until no request is in flight and every reply has reached its callback. */
    protected static void settle() {
        OkHttpClient client;
        try {
            // Reaches the client through the private field "mHttpClient"; renaming that field
            // breaks every test that settles.
            Field field = OkHttpHelper.class.getDeclaredField("mHttpClient");
            field.setAccessible(true);
            client = (OkHttpClient) field.get(OkHttpHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A 15 s limit, so a request that never finishes fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Three quiet passes in a row, 10 ms apart, are required. A callback can post more looper
        // work or start a new call, and a single check could fall in the gap between them.
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > end) {
                fail("requests did not finish");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Presses the right-hand (确定) button of the dialog shown last. */
    protected static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        // click() settles, so requests started by the confirm have been answered when this
        // returns.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown TextView whose text is {@code text}, searched below {@code root}. */
    protected static TextView findText(View root, String text) {
        for (TextView view : texts(root)) {
            // contentEquals compares characters, so styled text matches plain text with the same
            // characters.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    protected static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        // isShown() also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    protected static File screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The directory comes from the system property "screenshot.dir" and defaults to "target".
        File dir = new File(System.getProperty("screenshot.dir", "target"), "screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
