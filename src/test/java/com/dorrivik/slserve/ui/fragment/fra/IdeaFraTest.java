/*
 * Checks the feedback screen IdeaFra: a filled-in text is stored on the server with uid "1", shows
 * "成功" and finishes the screen, while an empty text gives only a toast, with no dialog, no stored
 * row, and the screen left open.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.ContainerActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IdeaFraTest extends AppTestBase {

    @Test
    public void feedbackReachesTheServer() {
        login();
        ContainerActivity idea = startFragment(IdeaFra.class, null);
        ((EditText) idea.findViewById(R.id.etContent)).setText("接单提醒声音太小");
        click(idea.findViewById(R.id.tvSubmit));
        // Exactly one feedback row is expected, so a double submit would fail here.
        assertEquals(1, server.table("feedback").size());
        JsonObject row = server.table("feedback").get(0).getAsJsonObject();
        assertEquals("1", row.get("uid").getAsString());
        assertEquals("接单提醒声音太小", row.get("content").getAsString());
        assertEquals("成功", lastToast());
        assertTrue(idea.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        login();
        ContainerActivity idea = startFragment(IdeaFra.class, null);
        click(idea.findViewById(R.id.tvSubmit));
        assertEquals("请输入反馈内容", lastToast());
        // No dialog of any kind is shown for the empty case.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, server.table("feedback").size());
        assertFalse(idea.isFinishing());
    }
}
