/*
 * Static confirmation page titled "认证" that inflates fra_authok and has no logic and no bound
 * views, so there is nothing to unbind.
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
 * 认证信息已提交
 */
public class AuthOk extends TitleFragment {

    @Override
    public String getTitleName() {
        return "认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView, the field TitleFragment declares for subclasses.
        rootView = inflater.inflate(R.layout.fra_authok, container, false);
        return rootView;
    }
}
