/*
 * Holds constants and helpers for live streaming: danmu packing, stream ID and push/play URL
 * building, status code mapping and price formatting. A stream ID from generateStreamId is what
 * the URL builders expect; the type argument selects the protocol, and an unsupported type returns
 * an empty string. Every status lookup goes through getLiveStatus, so one fallback to Preview
 * applies everywhere.
 */
package com.alvevex.exam.ui.live.ext

import com.tencent.liteav.debug.GenerateTestUserSig
import java.io.File

/**
 * describe : 直播
 *
 */
object Live {

    /**
     * 是否使用本地测试房间信息
     */
    const val useLocalRoomInfo = false
    const val testRoomId = "zb-00000000000"
    const val LOCAL_TEST = "LOCAL_TEST"
    const val testAnchorId = "100000001"

    const val APP_NAME = "trtc_YOUR_SDK_APP_ID"
    const val HTTP = "http://"
    const val RTMP = "rtmp://"
    const val TRTC = "trtc://"
    const val WEBRTC = "webrtc://"
    const val TRTC_DOMAIN = "cloud.tencent.com"
    const val PLAY_DOMAIN = "play.live.example"
    const val PUSH_DOMAIN = "push.live.example "


    //弹幕数据分割符
    const val SPLIT_SUFFIX = "%*-+"
    const val CODE_ERROR = -1
    const val CODE_TIMEOUT = -2
    const val LINK_MIC_INTERVAL = 3000L
    const val LINK_MIC_TIMEOUT = 86400

    /**
     * 生成弹幕内容
     */
    fun generateDanmu(userName: String, avatar: String, content: String): String {
        // Fields are joined by SPLIT_SUFFIX, for example "Ann", "a.png", "hi" give
        // "Ann%*-+a.png%*-+hi"; a field that itself contains the separator makes getDanmuInfo
        // return more than three parts.
        return "$userName$SPLIT_SUFFIX$avatar$SPLIT_SUFFIX$content"
    }

    /**
     * 拆分弹幕内容
     */
    fun getDanmuInfo(content: String): List<String> {
        // Returns name, avatar and content in order; input without the separator comes back as a
        // one-element list.
        return content.split(SPLIT_SUFFIX)
    }


    /**
     * 生成直播流ID：{sdkappid}_{liveID}_{anchorId}_main
     */
    fun generateStreamId(liveID: String, anchorId: String): String {
        // The fixed prefix, liveID, anchorId and "main" are joined by underscores.
        return "YOUR_SDK_APP_ID_${liveID}_${anchorId}_main"
    }

    //用于腾讯云的SDK推流的地址
    fun generatePushUrl(streamId: String, userId: String, type: Int): String {
        return when (type) {
            // Only type 0 produces a push URL; the user signature is generated for userId on each
            // call.
            0 /*TRTC*/ -> {
                "trtc://cloud.tencent.com/push/$streamId?sdkappid=YOUR_SDK_APP_ID&userid=${userId}&usersig=${
                    GenerateTestUserSig.genTestUserSig(userId)
                }"
            }
            else -> ""

        }
    }

    //用于腾讯云的SDK拉流的地址
    fun generatePlayUrl(streamId: String, userId: String, type: Int): String {
        return when (type) {
            0 /*TRTC*/ -> {
                "trtc://cloud.tencent.com/play/$streamId?sdkappid=YOUR_SDK_APP_ID&userid=${userId}&usersig=${
                    GenerateTestUserSig.genTestUserSig(userId)
                }"
            }
            // Type 1 builds an FLV address from PLAY_DOMAIN, APP_NAME and the stream ID, using
            // File.separator, which is "/" on Android, as the path separator.
            1 /*http*/ -> {
                "$HTTP$PLAY_DOMAIN${File.separator}${Live.APP_NAME}${File.separator}$streamId.flv"
            }
            // Type 2 uses the same path as type 1 under the webrtc scheme, without a file
            // extension.
            2 /*webrtc*/ -> {
                "$WEBRTC$PLAY_DOMAIN${File.separator}${Live.APP_NAME}${File.separator}$streamId"
            }
            else -> ""

        }
    }

    //直播状态
    sealed class Status {
        object Preview : Status() {
            const val title = "预告"
        }

        object Online : Status() {
            const val title = "直播中"
        }

        object Offline : Status() {
            const val title = "直播结束"
        }

        object Replay : Status() {
            const val title = "回放"
        }
    }

    /**
     * 判断直播状态整型转类型
     */
    fun getLiveStatus(type: Int): Status {
        // Codes 0 to 3 map in order; every other code, including negative ones, falls back to
        // Preview.
        return when (type) {
            0 -> Status.Preview
            1 -> Status.Online
            2 -> Status.Offline
            3 -> Status.Replay
            else -> Status.Preview
        }
    }

    /**
     * 获取直播标题状态
     */
    fun getLiveStatusTitle(type: Int): String {
        // The when is exhaustive over the sealed class, so no else branch is needed, and adding a
        // subclass forces this mapping to be updated.
        return when (getLiveStatus(type)) {
            is Status.Preview -> Status.Preview.title
            is Status.Online -> Status.Online.title
            is Status.Offline -> Status.Offline.title
            is Status.Replay -> Status.Replay.title
        }
    }

    /**
     * 连麦状态
     */
    sealed class LinkStatus {
        object None : LinkStatus() {
            const val title = "无状态"
        }

        object Start : LinkStatus() {
            const val title = "开始连麦"
        }

        object Success : LinkStatus() {
            const val title = "正在连麦中"
        }
    }

    /**
     * 学习状态类型 0 开始 1 结束
     */
    object Type {
        const val STUDY_START = 0
        const val STUDY_END = 1
    }

    /**
     * 课程价格格式化
     */
    infix fun formatMoney(money: Double): String {
        // Only an exact 0.0 counts as free; other values round to two decimals, so 9.999 shows
        // ￥10.00.
        return if (money == 0.0) {
            "免费"
        } else {
            String.format("￥%.2f", money)
        }
    }

    /**
     * 该价格是否为免费课程
     */
    fun isCourseFree(money: Double): Boolean {
        // This uses the same exact-zero test as formatMoney, so a price shown as 免费 is always the
        // price that Course treats as free.
        return money == 0.0
    }
}
