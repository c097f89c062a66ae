/*
 * Checks the collections screen against the server's data. It gathers the nick names of the staff
 * that user "1" collected, in the order of the server's collections table, and expects the list to
 * show them five per page as it is scrolled. A second test points one load-more request at a dead
 * address and expects the failure toast and an unchanged list. It then scrolls up and down again
 * so that the same page is asked for and appended.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static com.dorrivik.slserve.ui.fragment.main.ServeFraTest.rows;
import static com.dorrivik.slserve.ui.fragment.main.ServeFraTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ShoucangFraTest extends AppTestBase {

    @Test
    public void showsTheCollectedStaffPageByPage() {
        login();
        List<String> collected = new ArrayList<>();
        for (JsonElement e : server.table("collections")) {
            JsonObject c = e.getAsJsonObject();
            // Only rows of uid "1" count, the user this test expects login() to sign in. Each
            // collection row is joined to the staff table by its staffUid.
            if ("1".equals(c.get("uid").getAsString())) {
                collected.add(server.find("staff", "uid", c.get("staffUid").getAsString()).get("nickName").getAsString());
            }
        }
        // Six entries make a full first page of 5 and a second page of 1, so both paging and the
        // end of the list are exercised.
        assertEquals(6, collected.size());

        ContainerActivity activity = startFragment(ShoucangFra.class, null);
        assertEquals("我的收藏", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.xRecyclerView);
        assertEquals(collected.subList(0, 5), rows(list));
        scrollToEnd(list);
        assertEquals(collected, rows(list));
        // the last page: no more
        scrollToEnd(list);
        assertEquals(collected, rows(list));
    }

    @Test
    public void aPageThatFailedLoadsAgainAndALateReplyIsDropped() {
        login();
        RecyclerView list = startFragment(ShoucangFra.class, null).findViewById(R.id.xRecyclerView);
        String url = Url.collectionList;
        Url.collectionList = "http://127.0.0.1:1/"; // nothing listens there
        try {
            scrollToEnd(list);
        } finally {
            // The finally puts the shared static URL back, so a failing scroll cannot leave later
            // tests pointed at the dead address.
            Url.collectionList = url;
        }
        assertEquals("网络连接失败", lastToast());
        assertEquals(5, rows(list).size());
        // Moving away from the end lets the next scrollToEnd reach it again and ask for the failed
        // page once more.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        // 5 + 1: the page asked for again adds only the sixth row.
        assertEquals(6, rows(list).size());

        closeBeforeReplies(ShoucangFra.class, null);
    }
}
