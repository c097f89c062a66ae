/*
 * Tests ServeFra, the first fragment of MainActivity. It has a row of categories headed by 全部, two
 * ViewPager pages of staff told apart by the "state" argument ("0" and "1"), and buttons btn1 and
 * btn2 that switch between the pages. Expected rows are worked out from the server's staff table
 * by staff(). rows() reads every row the adapter holds, so rows off screen count too. rows and
 * scrollToEnd are public and static so that other screen tests with the same list ids can reuse
 * them.
 */
package com.dorrivik.slserve.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class ServeFraTest extends AppTestBase {

    /** Every row the list's adapter holds, as it shows them: names (R.id.tvName). */
    public static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading the list's
            // children, which cover only laid-out rows.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Each row layout must contain R.id.tvName holding a TextView, or this lookup fails.
            names.add(((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** Scrolls the list to its end (the SmartRefreshLayout stand-in then loads more) and waits. */
    public static void scrollToEnd(RecyclerView list) {
        // 100000 pixels is far past any page here, so one call reaches the bottom.
        list.scrollBy(0, 100000);
        settle();
    }

    /** The first max of the server's staff of that state ("0" 个人, "1" 商家) and category (null = all). */
    static List<String> staff(String state, String categoryId, int max) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : server.table("staff")) {
            JsonObject st = e.getAsJsonObject();
            // The max check keeps the first max matches in table order. For example, max 5 with 8
            // matching staff gives the first five.
            if (state.equals(st.get("authType").getAsString()) && names.size() < max && (categoryId == null
                    || st.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId)))) {
                names.add(st.get("nickName").getAsString());
            }
        }
        return names;
    }

    /** The list of the pager page that ServeFra shows now for that state. */
    static RecyclerView pageList(ServeFra serve, String state) {
        for (Fragment page : serve.getChildFragmentManager().getFragments()) {
            // Pages without a view are skipped, and the state argument tells the two created pages
            // apart.
            if (page.getView() != null && state.equals(page.getArguments().getString("state"))) {
                return page.getView().findViewById(R.id.xRecyclerView);
            }
        }
        throw new AssertionError("no page " + state);
    }

    static ServeFra openServe() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // ServeFra is expected to be the first fragment the activity's manager holds after setup.
        return (ServeFra) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void categoriesFilterThePagesAndButtonsSwitchThem() {
        ServeFra serve = openServe();
        MainActivity main = (MainActivity) serve.getActivity();
        RecyclerView ryYiji = main.findViewById(R.id.ryYiji);
        ViewPager viewPager = main.findViewById(R.id.viewPager);

        // 全部 first and checked, then the server's categories
        List<String> expected = new ArrayList<>();
        expected.add("全部");
        for (JsonElement c : server.table("categories")) {
            expected.add(c.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(expected.size(), ryYiji.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            View row = ryYiji.getChildAt(i);
            assertEquals(expected.get(i), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            // vi marks the checked category. At first only index 0, 全部, shows it.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.vi).getVisibility());
        }
        assertEquals(staff("0", null, 5), rows(pageList(serve, "0")));
        assertEquals(staff("1", null, 5), rows(pageList(serve, "1")));
        assertTrue(main.findViewById(R.id.btn1).isSelected());
        screenshot(main, "serve_tab");

        // 保洁 ("2"): both pages hold only that category's staff
        click(ryYiji.getChildAt(2));
        assertEquals(View.VISIBLE, ryYiji.getChildAt(2).findViewById(R.id.vi).getVisibility());
        assertEquals(View.INVISIBLE, ryYiji.getChildAt(0).findViewById(R.id.vi).getVisibility());
        assertEquals(staff("0", "2", 5), rows(pageList(serve, "0")));
        assertEquals(staff("1", "2", 5), rows(pageList(serve, "1")));

        click(main.findViewById(R.id.btn2));
        assertEquals(1, viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn2).isSelected());
        assertFalse(main.findViewById(R.id.btn1).isSelected());
        for (Fragment page : serve.getChildFragmentManager().getFragments()) {
            // After the switch, only the page whose state is "1" has its user-visible hint set.
            assertEquals(page.getUserVisibleHint(), "1".equals(page.getArguments().getString("state")));
        }

        // back to 全部, still on the 商家 page
        click(ryYiji.getChildAt(0));
        assertEquals(1, viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn2).isSelected());
        // Going back to 全部 shows the unfiltered first five on the 商家 page, and the pager stays at
        // position 1.
        assertEquals(staff("1", null, 5), rows(pageList(serve, "1")));
    }

    @Test
    public void staffPageLoadsMoreUntilTheLastPage() {
        ServeFra serve = openServe();
        RecyclerView list = pageList(serve, "0");
        assertEquals(staff("0", null, 5), rows(list));
        scrollToEnd(list);
        // 8 个人 staff: page 2 holds the last 3
        assertEquals(staff("0", null, 100), rows(list));
        assertEquals(8, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // Scrolling on the last page adds nothing.
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
