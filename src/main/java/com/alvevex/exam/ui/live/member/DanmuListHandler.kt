/*
 * A callback from an optional list of danmu items that reads the activity's danmu manager once per
 * item.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.bean.VDanmuData

/**
 * 弹幕列表处理器
 */
internal class DanmuListHandler(private val activity: LiveRoomActivity) :
    (List<VDanmuData>?) -> Unit {

    override fun invoke(danmuList: List<VDanmuData>?) {
        // A null or empty list does nothing.
        danmuList?.forEach {
            //仅访问弹幕管理器, 未初始化时抛出异常
            activity.mDanmuMgr
        }
    }

}
