// Stand-in for EasyPermission's (com.zyq.easypermission) alert text, written from this app's call sites.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    private final String title;
    private final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
