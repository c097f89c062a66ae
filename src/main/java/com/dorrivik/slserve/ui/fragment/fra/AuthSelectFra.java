/*
 * Offers two choices and opens AuthFra through ActivitySwitcher. The bundle it passes forwards
 * this page's "uid" argument and sets "selecttype" to "0" for llPerson or "1" for llShop. Views
 * are bound in onCreateView and unbound in onDestroyView.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 实名认证：选个人或商家，再进 AuthFra
 */
public class AuthSelectFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.llPerson)
    LinearLayout llPerson;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "实名认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_authselect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment itself handles both clicks and tells them apart by view id in onClick.
        llPerson.setOnClickListener(this);
        llShop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap gets a fresh bundle; the uid passed on is the one from this fragment's
        // arguments, not from stored preferences.
        Bundle bundle = new Bundle();
        bundle.putString("uid", getArguments().getString("uid"));
        switch (v.getId()) {
            case R.id.llPerson:
                // 0 个人认证
                bundle.putString("selecttype", "0");
                ActivitySwitcher.startFragment(getActivity(), AuthFra.class, bundle);
                break;
            case R.id.llShop:
                // 1 商家认证
                bundle.putString("selecttype", "1");
                ActivitySwitcher.startFragment(getActivity(), AuthFra.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the next onCreateView binds them again.
        unbinder.unbind();
    }
}
