/*
 * Builds the fragment's root view once, and binds ButterKnife fields and runs initView only at
 * that time. Later onCreateView calls return the same view.
 */
package com.dorrivik.slserve.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 根布局只创建一次并缓存，子类给出布局和初始化
 */
public abstract class CachableFrg extends TitleFragment {

    protected abstract int rootLayout();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }
}
