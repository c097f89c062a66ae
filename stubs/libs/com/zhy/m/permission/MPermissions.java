// Stand-in for MPermissions: grant through <Host>$$PermissionProxy, or ask the system.
package com.zhy.m.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    /**
     * All permissions held: the host's proxy gets grant(requestCode) at once.
     * Otherwise the fragment asks for them; the answer arrives in its onRequestPermissionsResult.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        findProxy(fragment).grant(fragment, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object source) {
        Class<?> clazz = source.getClass();
        try {
            Class<?> proxy = Class.forName(clazz.getName() + SUFFIX, true, clazz.getClassLoader());
            return (PermissionProxy<Object>) proxy.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no " + clazz.getSimpleName() + SUFFIX, e);
        }
    }
}
