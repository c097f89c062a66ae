/*
 * Shows a two-page list, filtered by a category picked from a side list. The pager holds two
 * ServeStaffFra pages with "state" "0" and "1", both given the current categoryId. The two buttons
 * and page swipes keep type in step with the visible page, and setState highlights the matching
 * button. Picking a category marks it checked, stores its id and rebuilds both pages through
 * setData. categoryList loads the categories once, from initView, and puts an "all" entry first.
 */
package com.dorrivik.slserve.ui.fragment.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.YijiAdapter;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.ui.fragment.CachableFrg;
import com.dorrivik.slserve.ui.fragment.fra.ServeStaffFra;
import com.dorrivik.slserve.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ServeFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ryYiji)
    RecyclerView ryYiji;
    private YijiAdapter yijiAdapter;
    /**
     * Index of the visible page, 0 or 1, shared by the button handler, the page listener and
     * setState.
     */
    private int type = 0;
    /**
     * The same list object is reused. setData clears and refills it, and each new adapter keeps a
     * reference to it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Shared with YijiAdapter: entries are changed in place and then the adapter is notified, so
     * the list object must not be replaced.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_serve;
    }

    @Override
    protected void initView() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        setState();
        ryYiji.setLayoutManager(new LinearLayoutManager(getContext()));
        yijiAdapter = new YijiAdapter(getContext(), listBeans);
        ryYiji.setAdapter(yijiAdapter);
        yijiAdapter.setOnItemClickListener(new YijiAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // Clears every check mark first so that only one entry is checked. For example,
                // tapping position 2 leaves all entries unchecked except index 2, and categoryId
                // becomes that entry's id. The "all" entry at index 0 has no id set by
                // categoryList.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).check = false;
                }
                listBeans.get(firstPosition).check = true;
                categoryId = listBeans.get(firstPosition).id;
                yijiAdapter.notifyDataSetChanged();
                setData();
                // The new adapter resets the pager to page 0, so the chosen page is shown again.
                viewPager.setCurrentItem(type);
            }
        });
        // At this point no category has been chosen, so both pages are built with categoryId
        // unset.
        setData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping updates type and the buttons. A button click changes the page too, which
                // fires this listener again and sets the same values.
                type = i;
                setState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // On first creation type is 0. If the view is rebuilt while this fragment instance
        // survives, the earlier page is restored instead.
        viewPager.setCurrentItem(type);
        categoryList();
    }

    /**
     * Unset until a category is tapped in the side list.
     */
    private String categoryId;

    /**
     * Builds two new pages and a new adapter on every call rather than updating the existing
     * pages. The arguments are the only values the pages receive, so the category filter is passed
     * here.
     */
    public void setData() {
        ServeStaffFra personFra = new ServeStaffFra();
        Bundle personArgs = new Bundle();
        personArgs.putString("state", "0");
        personArgs.putString("categoryId", categoryId);
        personFra.setArguments(personArgs);
        ServeStaffFra shopFra = new ServeStaffFra();
        Bundle shopArgs = new Bundle();
        shopArgs.putString("state", "1");
        shopArgs.putString("categoryId", categoryId);
        shopFra.setArguments(shopArgs);
        fragments.clear();
        fragments.add(personFra);
        fragments.add(shopFra);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                // The guard skips the work when the tapped tab is already showing.
                if (type != 0) {
                    type = 0;
                    setState();
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.btn2:
                if (type != 1) {
                    type = 1;
                    setState();
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * 判断状态
     */
    private void setState() {
        // Only values 0 and 1 are handled; any other type leaves the buttons as they were. Both
        // branches set the same normal typeface, so only the selected state differs.
        switch (type) {
            case 0:
                btn2.setSelected(false);
                btn2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn1.setSelected(true);
                btn1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                btn2.setSelected(true);
                btn2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn1.setSelected(false);
                btn1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    /**
     * Serves pages from the shared list, so its count is 2 after each setData.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * 分类列表
     */
    private void categoryList() {
        // Sends the stored uid and, on success, rebuilds the side list in place: a checked "all"
        // entry first, then the server's entries, all unchecked. For example, 3 returned
        // categories give 4 rows with index 0 checked. Failure leaves the list as it was, empty on
        // first load.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.categoryList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.clear();
                DataListBean dataListBean = new DataListBean();
                dataListBean.check = true;
                dataListBean.name = "全部";
                listBeans.add(dataListBean);
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    resultBean.dataList.get(i).check = false;
                }
                listBeans.addAll(resultBean.dataList);
                yijiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Only calls through to the base class; unlike the personal page, nothing reloads on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
