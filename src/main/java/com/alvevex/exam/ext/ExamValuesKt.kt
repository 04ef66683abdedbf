/*
 * Supplies fixed lists of menu entries, tab titles and settings rows that screens use to build
 * their menus, tabs and settings pages. Each property getter or function builds a new list on
 * every call from literal labels, mipmap icon resources and string keys, and none of them shares
 * state. Only getMsgSettings needs a Context, because it reads its labels from string resources,
 * so those labels follow the app's current locale while every other label here is fixed text.
 */
@file:JvmName("ExamValuesKt")

package com.alvevex.exam.ext

import android.content.Context
import com.alvevex.exam.R
import com.alvevex.exam.bean.Menu
import com.alvevex.exam.bean.VLiveSettings
import com.alvevex.exam.bean.VSettings

/**
 * Eight entries in display order; each Menu's third argument is a key that is different for every
 * entry in this list.
 */
val homeFragmentMenus: List<Menu>
    get() {
    return listOf(
            Menu("视频课程", R.mipmap.ic_menu_video, "video"),
            Menu("音频课程", R.mipmap.ic_menu_audio, "audio"),
            Menu("直播课程", R.mipmap.ic_menu_live, "live"),
            Menu("在线考试", R.mipmap.ic_menu_exam, "exam"),
            Menu("在线商城", R.mipmap.ic_menu_mall, "mall"),
            Menu("找工作", R.mipmap.ic_menu_job, "job"),
            Menu("参与培训", R.mipmap.ic_menu_training, "training"),
            Menu("考务报名", R.mipmap.ic_menu_signup, "signup")
    )
}

/**
 * Several labels repeat the home menu's but with other icons and other keys, so the same label has
 * a different key here, for example "video" there and "video_course" here.
 */
fun getContentMenus(): List<Menu> {
    return listOf(
            Menu("视频课程", R.mipmap.sc_menu_video, "video_course"),
            Menu("音频课程", R.mipmap.sc_menu_radio, "audio_lessons"),
            Menu("直播课程", R.mipmap.sc_menu_live, "live_courses"),
            Menu("考务报名", R.mipmap.sc_menu_ex, "examination_centre"),
            Menu("参与培训", R.mipmap.sc_menu_train, "skill_training"),
            Menu("在线考试", R.mipmap.sc_menu_exam, "online_examination"),
            Menu("收藏课程", R.mipmap.sc_menu_collection, "favorite"),
            Menu("我的练习", R.mipmap.sc_menu_practice, "exercise")
    )
}

/**
 * Keys are not unique in this list: "signup" is on the last four entries, and keys such as "video"
 * go with other labels than in the home menu, so telling these entries apart needs their position
 * or label.
 */
val meFragmentMenus: List<Menu>
    get() {
    return listOf(
            Menu("未学课程", R.mipmap.mine_study_not, "video"),
            Menu("在学课程", R.mipmap.mine_study_ing, "audio"),
            Menu("已学课程", R.mipmap.mine_study_ok, "live"),
            Menu("我的练习", R.mipmap.mine_practice, "exam"),
            Menu("我的考试", R.mipmap.mine_exam, "mall"),
            Menu("我的考务", R.mipmap.mine_examiation, "training"),
            Menu("收藏课程", R.mipmap.mine_collection, "signup"),
            Menu("我的证书", R.mipmap.mine_identify, "signup"),
            Menu("关注讲师", R.mipmap.mine_attention, "signup"),
            Menu("下载管理", R.mipmap.mine_download, "signup")
    )
}

/**
 * The first title, "全部", is the all category; list order sets tab order, so a tab index maps to a
 * category by position.
 */
val sysNoticesTitles: List<String>
    get() {
    return listOf("全部", "考试", "培训", "课程", "直播", "考务", "其他")
}

fun getSysQATitles(): List<String> {
    return listOf("评论", "答疑", "留言")
}

fun getSysTransferTitles(): List<String> {
    return listOf("全部", "商城", "视频", "音频", "直播", "培训")
}

/**
 * Like the other title functions, this returns a new list each call, so callers may keep or change
 * their copy without affecting later calls.
 */
fun getLiveShowTitles(): List<String> {
    return listOf("关注", "全部", "推荐")
}

fun getLiveRoomTitles(): List<String> {
    return listOf("互动", "附件", "评价", "介绍")
}

val teacherLiveRoomTitles: List<String>
    get() {
    return listOf("讨论区", "附件", "介绍", "学员管理")
}

val liveDetailTitles: List<String>
    get() {
    return listOf("详情", "推荐")
}

/**
 * Nine rows, each pairing a localized label with a fixed key string, so the key stays the same
 * whatever language the label is shown in.
 */
fun Context.getMsgSettings(): List<VSettings> {
    var sysNotice = getString(R.string.v_msg_setting_notice_sys)
    var announce = getString(R.string.v_msg_setting_notice_announcement)
    var question = getString(R.string.v_msg_setting_notice_question)
    var trade = getString(R.string.v_msg_setting_notice_trade)
    var exam = getString(R.string.v_msg_setting_notice_exam)
    var remind = getString(R.string.v_msg_setting_notice_remind)
    var job = getString(R.string.v_msg_setting_notice_job)
    var live = getString(R.string.v_msg_setting_notice_live)
    var audit = getString(R.string.v_msg_setting_notice_audit)
    return listOf(
            VSettings(sysNotice, "MSG_SETTINGS_SYS_NOTICE"),
            VSettings(announce, "MSG_SETTINGS_NOTICE_ANNOUNCE"),
            VSettings(question, "MSG_SETTINGS_NOTICE_QUESTION"),
            VSettings(trade, "MSG_SETTINGS_NOTICE_TRADE"),
            VSettings(exam, "MSG_SETTINGS_NOTICE_EXAM"),
            VSettings(remind, "MSG_SETTINGS_NOTICE_REMIND"),
            VSettings(job, "MSG_SETTINGS_NOTICE_JOB"),
            VSettings(live, "MSG_SETTINGS_NOTICE_LIVE"),
            VSettings(audit, "MSG_SETTINGS_NOTICE_AUDIT")
    )
}

/**
 * Arguments run key, question, positive option text, negative option text, then a note; the replay
 * row's note says that choice cannot be changed after creation.
 */
val liveSettings: List<VLiveSettings>
    get() {
    return listOf(
            VLiveSettings("LIVE_SETTINGS_ENABLE_REPLAY", "是否生成回放", "是", "否", "该项设置在创建后不可更改，请谨慎选择"),
            VLiveSettings("LIVE_SETTINGS_ENABLE_OPEN", "是否公开", "是", "否", "仅所属机构下的用户可见"),
            VLiveSettings("LIVE_SETTINGS_ENABLE_CONNECT", "成员连麦", "开启", "关闭", "关闭后讲师直播中无法开启"),
            VLiveSettings("LIVE_SETTINGS_ENABLE_MSG", "成员留言", "开启", "关闭", "关闭后讲师直播中无法开启"),
            VLiveSettings("LIVE_SETTINGS_ENABLE_COMMENT", "互动评论", "开启", "关闭", "关闭后讲师直播中无法开启"),
            VLiveSettings("LIVE_SETTINGS_ENABLE_SIGN", "成员签到", "开启", "关闭", "关闭后讲师直播中无法开启")
    )
}
