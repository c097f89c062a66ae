/*
 * Hosts one page fragment, named by class in the FRAGMENT extra, inside a FrameLayout built in
 * code, and passes it the ARGS bundle. It titles the window with the fragment's getTitleName(). On
 * recreation it takes back the fragment the manager restored instead of making a new one. Activity
 * results are forwarded to that fragment.
 */
package com.dorrivik.slserve.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.fragment.TitleFragment;

/**
 * 承载一个 Fragment 页面：标题栏显示页面的 getTitleName()，带返回键；Bundle 作为页面参数
 */
public class ContainerActivity extends FragmentActivity {
    public static final String FRAGMENT = "fragment";
    public static final String ARGS = "args";
    private TitleFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra(ARGS);
            // The class name is instantiated through the FragmentFactory and then cast, so it must
            // name a TitleFragment subclass.
            fragment = (TitleFragment) getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            // A missing extra becomes an empty Bundle, so hosted pages can call getArguments()
            // without a null check.
            fragment.setArguments(args == null ? new Bundle() : args);
            // commitNow attaches the fragment synchronously, before the title and action bar are
            // set below.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        } else {
            // The fragment manager restores the page itself after a configuration change, so it is
            // looked up here rather than added a second time.
            fragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        setTitle(fragment.getTitleName());
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public TitleFragment getFragment() {
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishSelf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public void finishSelf() {
        finish();
    }

    /**
     * 隐藏标题栏（页面自带返回键时）
     */
    public void hindNaviBar() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }
}
