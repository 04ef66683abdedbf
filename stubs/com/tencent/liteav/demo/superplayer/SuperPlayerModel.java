// Stand-in for SuperPlayerModel of Tencent's SuperPlayer demo module (never published): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
}
