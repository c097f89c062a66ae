/*
 * Search entry page. initView hides the host activity's navigation bar and registers this fragment
 * as the click listener for tvSearch and imFinish. A tap on tvSearch sends the typed text to
 * SearchResultFra as its "keyword" argument, through ActivitySwitcher. A tap on imFinish asks the
 * host activity to finish.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索：输入关键字，点搜索打开结果页
 */
public class SearchFra extends TitleFragment implements View.OnClickListener {
    /**
     * View fields for fra_search. Of these, only etSearch, tvSearch and imFinish are read by the
     * code shown.
     */
    EditText etSearch;
    TextView tvSearch;
    TagFlowLayout flowHistory;
    TextView tvClear;
    ImageView inClear;
    ImageView imFinish;
    LinearLayout llSeach;
    ImageView inClearRe;
    TagFlowLayout flowRe;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // 页面自带返回键
        act.hindNaviBar();
        // Both views share one listener, and onClick tells them apart by view id.
        tvSearch.setOnClickListener(this);
        imFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                Bundle bundle = new Bundle();
                // The text is read at tap time and passed as typed. An empty box still opens the
                // results page, with an empty keyword.
                bundle.putString("keyword", etSearch.getText().toString());
                ActivitySwitcher.startFragment(getActivity(), SearchResultFra.class, bundle);
                break;
            case R.id.imFinish:
                // Closing is delegated to the host activity's finishSelf rather than handled here.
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
