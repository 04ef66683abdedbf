// Stand-in for DanmakuFlameMaster's danmaku view type (master.flame.danmaku.controller), a renderer; only
// used as a type here.
package master.flame.danmaku.controller;

public interface IDanmakuView {
}
