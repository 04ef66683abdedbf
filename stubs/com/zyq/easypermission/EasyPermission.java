// Stand-in for EasyPermission (com.zyq.easypermission), written from this app's call sites: it asks the
// top activity (found by the served utilcodex) for the permissions not yet granted through Android's
// own permission request and reports to EasyPermissionResult. For permissions refused for good, unless
// onDismissAsk deals with them, setAutoOpenAppDetails(true) offers the app's settings page in an alert
// with the PermissionAlertInfo text.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermission {
    private int requestCode;
    private final List<String> perms = new ArrayList<>();
    private boolean autoOpenAppDetails;
    private PermissionAlertInfo alertInfo;
    private EasyPermissionResult result = new EasyPermissionResult();
    private ActivityResultLauncher<String[]> launcher;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms.addAll(Arrays.asList(perms));
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        List<String> denied = denied(activity);
        if (denied.isEmpty()) {
            result.onPermissionsAccess(requestCode);
        } else if (activity instanceof ComponentActivity) {
            launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "EasyPermission#" + requestCode, new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                        launcher.unregister();
                        onResult(activity);
                    });
            launcher.launch(denied.toArray(new String[0]));
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    private List<String> denied(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }

    private void onResult(Activity activity) {
        List<String> denied = denied(activity);
        if (denied.isEmpty()) {
            result.onPermissionsAccess(requestCode);
            return;
        }
        result.onPermissionsDismiss(requestCode, denied);
        List<String> refusedForGood = new ArrayList<>();
        for (String perm : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                refusedForGood.add(perm);
            }
        }
        if (!refusedForGood.isEmpty() && !result.onDismissAsk(requestCode, refusedForGood) && autoOpenAppDetails
                && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(alertInfo == null ? null : alertInfo.getTitle())
                    .setMessage(alertInfo == null ? null : alertInfo.getContent())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", (dialog, which) -> {
                        result.openAppDetails();
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    })
                    .show();
        }
    }
}
