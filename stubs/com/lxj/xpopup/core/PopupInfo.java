// Stand-in for XPopup's (com.lxj.xpopup) popup settings, filled by XPopup.Builder; written from this app's call sites.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public View atView;
    public boolean autoDismiss = true;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow = false;
    public boolean dismissOnTouchOutside = true;
    public Lifecycle hostLifecycle;
    public boolean isLightStatusBar = false;
}
