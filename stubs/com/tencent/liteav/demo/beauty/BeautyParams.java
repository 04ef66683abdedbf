// Stand-in for BeautyParams of Tencent's beauty-settings demo module (never published): the
// settings handed to TXBeautyManager.
package com.tencent.liteav.demo.beauty;

public class BeautyParams {
    public int mBeautyStyle = 0;
    public float mBeautyLevel = 4;
    public float mWhiteLevel = 1;
    public float mRuddyLevel = 0;
}
