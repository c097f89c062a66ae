/*
 * Base page fragment that holds the root view, the attaching Context and an OkHttpHelper, and
 * defaults the title to empty.
 */
package com.dorrivik.slserve.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.slserve.http.OkHttpHelper;
import com.dorrivik.slserve.ui.activity.ContainerActivity;

/**
 * 页面基类：ContainerActivity 显示 getTitleName() 作为标题；作为 MainActivity 的标签页或分页时 act 为 null
 */
public class TitleFragment extends Fragment {
    protected View rootView;
    protected ContainerActivity act;
    protected Context mContext;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The instanceof check is the only place act is set; under any other host it keeps its
        // null default.
        if (context instanceof ContainerActivity) {
            act = (ContainerActivity) context;
        }
    }

    public String getTitleName() {
        return "";
    }
}
