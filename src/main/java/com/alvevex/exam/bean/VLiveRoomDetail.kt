package com.alvevex.exam.bean

/**
 * Switches are Int codes, not Boolean, and the nullable ones can be null, so callers must handle
 * values outside the codes listed. As a data class with var fields, equals and hashCode cover
 * every field, so changing one after using the object as a set or map key breaks lookup.
 */
data class VLiveRoomDetail(
    var detailedDescription: String,//详细信息
    var haveSign: Int,//是否签到或定时点名拍照:0没有 1有
    var id: String,
    var infoMap: InfoMap?,//试卷ID,试卷名称
    var interactiveComment: Int,//是否允许学生评论:0不允许 1允许
    var introduction: String,//首页介绍
    var isCollection: Int,//是否收藏:0未收藏 1已收藏
    var lookTotal: Int,//否查看列表:0不可查看 1可查看
    var mediaId: String?,//微吼的直播id
    var memberLin: Int,//是否在线名单:0不在线 1在线
    var memberMessage: Int,//待确认人数不为0,不能执行结束直播操作
    var membersCheck: Int,// 1无需审核加入直播间 0需要审核加入直播间
    var noTalk: Int,//是否允许用户聊天:0不允许 1允许
    var onlineCode: String,//微吼直播code和直播id传一个就行
    var onlineName: String,//直播名称
    var onlineStatus: Int,//直播状态 0：未开始 1：直播中 2：已结束
    var paperId: String?,//试卷ID
    var playBack: Int,//点播地址是否可看:0不可看 1可看
    var playBackUrl: String,//点播地址
    var practiceTime: String?,//直播结束后举行模拟联考
    var teacherCode: String?,//老师code 用于老师身份调此接口
    var teacherHead: String?,//老师头像
    var teacherId: String,//教师id,用来判断处于主播状态还是参观者
    var teacherName: String?,//老师姓名
    var teacherTitle: Int,//老师头衔 0老师 1班主任老师
    var startTime: String,//实际开始时间（显示路上第一个开始）
    var endTime: String?,
    var onlineTeacherSetVO: VTeacherSettings?,
    var firstType: Int?,//1点名拍照 2定时拍照
    var audioVideoDrag: Int?,//音视频拖拽：0禁止1允许
    var audioVideoSpeedPlay: Int?,//音视频倍速播放倍数
    var untimedPhotoStatus: Int?,//自由拍照开关：0禁止1允许
    var untimedPhotoTimes: Int?,//自由拍照次数
    var untimedPhotoMin: Int?, //自由拍照间隔时长（分钟）
    var mmVerification: Int?,  //人脸识别开关 0关闭 1开启
    var untimedScanStatus: Int?, //扫码签到开关 0关闭 1开启
    var computerVOS: List<String>,
    var faceVOS: List<String>,
    var photoVOS: List<String>,
    var switchStatus: Int? = null//是否收藏:0未收藏 1已收藏
)
