// Stand-in for EasyPermission's (com.zyq.easypermission) result callbacks, written from this app's call sites.
package com.zyq.easypermission;

import java.util.List;

public class EasyPermissionResult {
    /** Every permission asked for is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /**
     * Some permissions were refused for good (the system will not ask again). Returns true when the
     * caller deals with it; false lets EasyPermission offer the app's settings page.
     */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }

    /** The app's settings page is being opened. */
    public void openAppDetails() {
    }
}
