/*
 * Opens screens: plain activities directly, and fragments by starting ContainerActivity with the
 * fragment's class name and an optional argument Bundle as extras.
 */
package com.dorrivik.slserve.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.slserve.ui.activity.ContainerActivity;

/**
 * 页面跳转：Fragment 页面都放在 ContainerActivity 中打开
 */
public class ActivitySwitcher {

    public static void start(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startFragment(Activity activity, Class<?> fragment) {
        startFragment(activity, fragment, null);
    }

    public static void startFragment(Activity activity, Class<?> fragment, Bundle bundle) {
        activity.startActivity(fragmentIntent(activity, fragment, bundle));
    }

    /**
     * The result returns to the calling activity's onActivityResult under requestCode, not to the
     * fragment that asked.
     */
    public static void startFrgForResult(Activity activity, Class<?> fragment, Bundle bundle, int requestCode) {
        activity.startActivityForResult(fragmentIntent(activity, fragment, bundle), requestCode);
    }

    private static Intent fragmentIntent(Activity activity, Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        // getName gives the fully qualified name, e.g. class Foo in package com.x gives
        // "com.x.Foo"; bundle may be null, which stores a null ARGS extra.
        intent.putExtra(ContainerActivity.FRAGMENT, fragment.getName());
        intent.putExtra(ContainerActivity.ARGS, bundle);
        return intent;
    }
}
