package com.dorrivik.slserve;

import android.graphics.Rect;
import android.widget.TextView;

import com.dorrivik.slserve.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): the stand-in API server and MainActivity under Robolectric; prints
 * the texts on the first screen and writes a screenshot. Not part of the test run (no Test suffix).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("API server: " + server.apiBase());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the first screen's requests, so the texts below include server data.
        settle();
        StringBuilder shown = new StringBuilder();
        for (TextView view : texts(activity.getWindow().getDecorView())) {
            // Empty texts and views lying fully outside the visible window are left out of the
            // printout.
            if (view.getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                shown.append(view.getText()).append(" | ");
            }
        }
        System.out.println("First screen: " + shown);
        System.out.println("Screenshot: " + screenshot(activity, "start").getAbsolutePath());
    }
}
