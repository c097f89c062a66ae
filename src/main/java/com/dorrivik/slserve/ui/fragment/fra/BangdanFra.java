/*
 * Page titled "榜单" that only inflates fra_bangdan into rootView and binds no views.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 榜单（暂无接口）
 */
public class BangdanFra extends TitleFragment {

    /**
     * Overrides the empty default so the host has a title to show.
     */
    @Override
    public String getTitleName() {
        return "榜单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bangdan, container, false);
        return rootView;
    }
}
