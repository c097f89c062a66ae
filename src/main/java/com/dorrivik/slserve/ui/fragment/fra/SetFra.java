/*
 * Settings page that shows the "phone" argument in tvPhone. The view is bound in onCreateView and
 * released in onDestroyView.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 设置：显示 HomeMineFra 传来的 "phone"
 */
public class SetFra extends TitleFragment {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after bind, since tvPhone is null before it. Arguments must be set, and a missing
        // "phone" key shows as empty text.
        tvPhone.setText(getArguments().getString("phone"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
