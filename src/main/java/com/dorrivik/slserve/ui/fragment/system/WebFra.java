/*
 * Shows a web page in a WebView, taking the title from the "title" argument and the address from
 * the "url" argument. The view is bound in onCreateView and released in onDestroyView.
 */
package com.dorrivik.slserve.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 网页：标题取参数 "title"，加载参数 "url"
 */
public class WebFra extends TitleFragment {
    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        // Arguments are required; if the "title" key is missing, getString returns null.
        return getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // 页面内的链接留在本页打开，不跳浏览器
        webView.setWebViewClient(new WebViewClient());
        // Loading starts as soon as the view is created and after the client is set, so the first
        // page already uses that client.
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
