/*
 * Search results page. It shows the "keyword" argument, set by SearchFra, in its own search box
 * and lets imFinish close the host activity. The list, refresh and no-data views are held as
 * fields. Only etSearch and imFinish are used by the code shown.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 搜索结果：搜索栏显示搜索页传来的关键字（"keyword"）
 */
public class SearchResultFra extends TitleFragment implements View.OnClickListener {
    ImageView ivNoData;
    TextView tvNoData;
    LinearLayout llNoData;
    RecyclerView xRecyclerView;
    FrameLayout fr;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    TextView tvSearch;
    LinearLayout llSeach;
    ImageView imFinish;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // 页面自带返回键
        act.hindNaviBar();
        // getArguments() must be non-null, so this page has to be opened with a Bundle. A missing
        // key passes null to setText, which shows as empty text.
        etSearch.setText(getArguments().getString("keyword"));
        imFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only imFinish is registered with this listener, so its id is the only case handled.
        switch (v.getId()) {
            case R.id.imFinish:
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
