// Stand-in for master.flame.danmaku.controller.IDanmakuView of DanmakuFlameMaster (not served):
// the app only passes it on, from SuperPlayerView.getDanmakuView() to TCDanmuMgr.setDanmakuView().
package master.flame.danmaku.controller;

public interface IDanmakuView {
}
