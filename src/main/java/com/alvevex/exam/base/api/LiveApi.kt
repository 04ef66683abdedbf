package com.alvevex.exam.base.api

import com.alvevex.exam.bean.EvaluateBean
import com.alvevex.exam.bean.EvaluationCountBean
import com.alvevex.exam.bean.EvaluationRecordBean
import com.alvevex.exam.bean.EvaluationWrapBean
import com.alvevex.exam.bean.FollowTeacherData
import com.alvevex.exam.bean.MyLiveReq
import com.alvevex.exam.bean.Response
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VLiveSettingsData
import com.alvevex.exam.bean.VLiveSettingsReq
import com.alvevex.exam.bean.VLiveStudyReq
import com.alvevex.exam.bean.VReplayStudyReq
import com.alvevex.exam.bean.VSig
import com.alvevex.exam.bean.VTeacherLiveData
import com.alvevex.exam.ui.live.teacher.bean.LivePublishParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

//k 直播相关params内部接口
interface LiveApi {
    //保存主播id
    @GET("customer/tencent/operation/save/anchor")
    suspend fun saveAnchorId(@Query("onlineId") onlineId: String,
                             @Query("anchorId") anchorId: String
    ): Response<Any>

    //查询直播间详情
    @GET("customer/my/online/join/online")
    suspend fun getLiveRoomDetail(@Query("onlineId") onlineId: String)
            : Response<VLiveRoomDetail>

    //获取腾讯视频云 sig
    @GET("customer/tencent/operation/getUserSig")
    suspend fun getUserSig(@Query("userId") userId: String)
            : Response<VSig>

    //开启混流
    @GET("customer/tencent/operation/startMCUMixTranscodeByStrRoomId")
    suspend fun startMixStream(@Query("onlineId") onlineId: String,
                               @Query("shareType") shareType: String = "0"): Response<Any>

    //停止混流
    @GET("customer/tencent/operation/stopMCUMixTranscodeByStrRoomId")
    suspend fun stopMixStream(@Query("onlineId") onlineId: String): Response<Any>

    //销毁 直播间
    @GET("customer/tencent/operation/dismissRoomByStrRoomId")
    suspend fun destroyRoomCloud(@Query("onlineId") onlineId: String): Response<Any>

    //开始或结束直播
    @GET("customer/app/my/online/start/end/online")
    suspend fun startOrStopLive(@Query("onlineId") onlineId: String): Response<Any>

    //查询我发布的直播
    @POST("customer/my/online/page")
    suspend fun getMyLiveList(@Body param: MyLiveReq): Response<VTeacherLiveData>

    //查询我关注的老师
    @POST("customer/app/my/online/focus/teacher/page")
    suspend fun followTeacherList(@Body param: MyLiveReq): Response<FollowTeacherData>

    //查询我的粉丝
    @POST("customer/my/online/fans/page")
    suspend fun myFansList(@Body param: MyLiveReq): Response<FollowTeacherData>

    //查询老师直播直播列表
    @POST("sys/onlineCourseInfo/page")
    suspend fun getSysLiveList(@Body param: MyLiveReq): Response<VTeacherLiveData>

    //发布直播
    @POST("sys/onlineCourseInfo/add")
    suspend fun publishLiveApi(@Body param: LivePublishParam): Response<FollowTeacherData>

    //生成直播ID
    @GET("sys/id/idGenerate")
    suspend fun generateLiveID(): Response<String>

    //设置用户是否禁言
    @GET("customer/app/my/online/set/talk")
    suspend fun muteOrNot(@Query("noTalk") noTalk: String,
                          @Query("onlineId") onlineId: String,
                          @Query("userId") userId: String?): Response<Any>

    //学员观看直播开始学习接口
    @POST("online/user/online/add/learn/record")
    suspend fun addLiveStudyRecord(@Body params: VLiveStudyReq): Response<Any>

    //修改直播配置
    @POST("customer/my/online/set/online/type")
    suspend fun changeLiveSettings(@Body params: VLiveSettingsReq): Response<VLiveSettingsData>

    //查询直播各配置选项
    @GET("online/user/online/check/online/talk")
    suspend fun getLiveSettings(@Query("onlineId") onlineId: String): Response<VLiveSettingsData>

    //添加回放学习记录
    @POST("online/user/online/add/learn/record")
    suspend fun addReplayStudyRecord(@Body params: VReplayStudyReq): Response<Any>

    //上传在线评价
    @POST("skills/userTrain/create/contentOnline")
    suspend fun createOnlineEvaluation(@Body params: EvaluateBean): Response<VLiveSettingsData>

    //获取直播学习时长
    @GET("online/user/online/firstRecord/{onlineId}")
    suspend fun getStudyTime(@Path("onlineId") onlineId: String): Response<Int>

    //获取在线评价列表
    @GET("sys/courseMediaComment/online/list")
    suspend fun getOnlineEvaluation(@QueryMap param: Map<String, @JvmSuppressWildcards Any>): Response<EvaluationWrapBean>

    //获取评价统计
    @GET("skills/userTrain/content/count/{id}")
    suspend fun getOnlineEvaluationCount(@Path("id") id: String): Response<EvaluationCountBean>

    //评价点赞
    @GET("skills/userTrain/content/like/{id}")
    suspend fun likeEvaluation(@Path("id") id: String): Response<Any>

    //获取评价详情
    @GET("online/app/user/online/getContent")
    suspend fun getEvaluationDetail(@Query("id") id: String): Response<EvaluationRecordBean>

    //评价点赞统计
    @GET("app/train/userTrain/content/count/{id}")
    suspend fun getEvaluationLikeCount(@Path("id") id: String): Response<VLiveSettingsData>

    //评价举报
    @GET("skills/app/reviewReport/add/{id}")
    suspend fun reviewReportEvaluation(@Path("id") id: String): Response<Any>
}
