/*
 * Checks how TabAdapter and SkuAdapter draw their rows. Each test builds a two-row list whose
 * first row has check set, binds rows 0 and 1 through a fresh RecyclerView parent, and compares
 * text colors and background fill colors with the app's color and drawable resources. Backgrounds
 * are compared by the fill color of their GradientDrawable. Each test also asserts that the two
 * expected backgrounds differ, so a swapped pair could not pass.
 */
package com.dorrivik.slserve.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.ui.fragment.fra.SkuAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * TabAdapter and SkuAdapter draw the checked row differently from an unchecked one.
 */
public class CheckedRowTest extends AppTestBase {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * started activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tabRows() {
        TabAdapter adapter = new TabAdapter(activity, rows());
        View checked = bind(adapter, 0);
        View unchecked = bind(adapter, 1);

        // Row 0 is the checked one, with main_color text on bg_rect_white_15dp; row 1 gets white
        // text on bg_rect_touming_15dp.
        assertEquals(activity.getColor(R.color.main_color), ((TextView) checked.findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(fill(activity.getDrawable(R.drawable.bg_rect_white_15dp)),
                fill(checked.findViewById(R.id.llTitle).getBackground()));

        assertEquals(activity.getColor(R.color.white), ((TextView) unchecked.findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(fill(activity.getDrawable(R.drawable.bg_rect_touming_15dp)),
                fill(unchecked.findViewById(R.id.llTitle).getBackground()));
        assertNotEquals(fill(activity.getDrawable(R.drawable.bg_rect_white_15dp)),
                fill(activity.getDrawable(R.drawable.bg_rect_touming_15dp)));
    }

    @Test
    public void skuRows() {
        List<DataListBean> rows = rows();
        // Sets a name on the checked row so that the next assertion ties the view bound at
        // position 0 to that row.
        rows.get(0).skuName = "挂机";
        SkuAdapter adapter = new SkuAdapter(activity, rows);
        TextView checked = bind(adapter, 0).findViewById(R.id.tvSku);
        assertEquals("挂机", checked.getText().toString());
        TextView unchecked = bind(adapter, 1).findViewById(R.id.tvSku);

        assertEquals(activity.getColor(R.color.main_color), checked.getCurrentTextColor());
        assertEquals(fill(activity.getDrawable(R.drawable.sku)), fill(checked.getBackground()));
        assertEquals(activity.getColor(R.color.txt_66), unchecked.getCurrentTextColor());
        assertEquals(fill(activity.getDrawable(R.drawable.xiangqing)), fill(unchecked.getBackground()));
        assertNotEquals(fill(activity.getDrawable(R.drawable.sku)), fill(activity.getDrawable(R.drawable.xiangqing)));
    }

    private List<DataListBean> rows() {
        List<DataListBean> list = new ArrayList<>();
        DataListBean all = new DataListBean();
        all.name = "全部";
        all.check = true;
        list.add(all);
        DataListBean clean = new DataListBean();
        clean.name = "保洁";
        list.add(clean);
        return list;
    }

    private <VH extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<VH> adapter, int position) {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // View type 0 is passed as is, and the public createViewHolder and bindViewHolder route to
        // the adapter's own create and bind methods.
        VH holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws ClassCastException if the drawable is not a GradientDrawable, so every compared
     * background must be one.
     */
    private static int fill(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }
}
