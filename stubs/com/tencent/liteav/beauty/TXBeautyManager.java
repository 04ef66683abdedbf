// Stand-in for com.tencent.liteav.beauty.TXBeautyManager of the Tencent LiteAV SDK (native-only,
// not on the class path): keeps the beauty settings; no image is filtered.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int mBeautyStyle;
    private float mBeautyLevel;
    private float mWhitenessLevel;
    private float mRuddyLevel;

    public void setBeautyStyle(int beautyStyle) {
        mBeautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        mBeautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(float whitenessLevel) {
        mWhitenessLevel = whitenessLevel;
    }

    public void setRuddyLevel(float ruddyLevel) {
        mRuddyLevel = ruddyLevel;
    }
}
