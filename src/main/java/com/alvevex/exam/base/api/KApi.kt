/*
 * Declares the Retrofit endpoints for the user profile, home page, messages, tenant switching,
 * live rooms, news, help and verification codes; Retrofit builds the implementation and resolves
 * each relative path against its configured base URL. Most calls are suspend functions returning
 * the shared Response wrapper, while getLinkAudienceNumRJ and getLinkAudienceRJ return RxJava
 * Observables of MyBaseData for the same paths as their suspend twins. Retrofit drops null @Query
 * values, so optional filters default to null and are simply not sent. The chat and danmu calls
 * share one path and only differ in the type the reply is parsed into.
 */
package com.alvevex.exam.base.api

import com.alvevex.exam.base.MyBaseData
import com.alvevex.exam.bean.Banner
import com.alvevex.exam.bean.ChangePhone
import com.alvevex.exam.bean.CityItem
import com.alvevex.exam.bean.ClassType
import com.alvevex.exam.bean.CompleteInfoParam
import com.alvevex.exam.bean.HelpData
import com.alvevex.exam.bean.ImageCodeBean
import com.alvevex.exam.bean.Response
import com.alvevex.exam.bean.SMSCode
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.VChatData
import com.alvevex.exam.bean.VColumnData
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.bean.VExam
import com.alvevex.exam.bean.VLinkAudienceData
import com.alvevex.exam.bean.VLinkAudienceReq
import com.alvevex.exam.bean.VLinkReqNum
import com.alvevex.exam.bean.VListExam
import com.alvevex.exam.bean.VLiveData
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.bean.VLiveInteraction
import com.alvevex.exam.bean.VLiveMember
import com.alvevex.exam.bean.VLiveMsgReq
import com.alvevex.exam.bean.VLiveReplyMsgData
import com.alvevex.exam.bean.VLiveReq
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VMessageData
import com.alvevex.exam.bean.VMsgBadge
import com.alvevex.exam.bean.VNewsData
import com.alvevex.exam.bean.VNewsDetail
import com.alvevex.exam.bean.VReplyReq
import com.alvevex.exam.bean.VTeacherLiveData
import com.alvevex.exam.bean.VTeacherLiveReq
import com.alvevex.exam.bean.VTenant
import com.alvevex.exam.bean.login.LoginBean
import com.alvevex.exam.bean.part2.HomeLikeBean
import com.alvevex.exam.bean.part2.VersionBean
import com.alvevex.exam.bean.reportParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

//k 请求用户信息 首页 数据
interface KApi {

    //查询个人信息
    @GET("exam/personal/center/personal")
    suspend fun getUserInfo(): Response<UserInfo>

    //查询用户是否实名
    @GET("exam/user/personal")
    suspend fun isUserVerified(): Response<Boolean>

    //查询考试接口
    @GET("exam/appExam/appUser/list")
    suspend fun getExams(@Query("postStatus") postStatus: String = "0", @Query("tenantId") tenantId: String)
            : Response<List<VExam>>

    /**
     * Posts the caller's map as the request body, parsed by the converter Retrofit is given, and
     * gets back a VListExam wrapper instead of the bare list from getExams. Unlike getExams, no
     * postStatus of "0" or tenantId is added, so the map must carry every key the server expects.
     */
    @POST("exam/appExam/appUser/list2")
    suspend fun getExams2(@Body param: Map<String, String>)
            : Response<VListExam>

    //查询 未读消息数量
    @GET("exam/userMessage/get/notReadNum")
    suspend fun getUnReadMsgCount()
            : Response<Int>

    //获取用户所属租户
    @GET("sys/getUserTenant")
    suspend fun tenantListApi()
            : Response<List<VTenant>>

    //切换租户
    @GET("sys/switchTenant")
    suspend fun switchTenant(@Query("tenantId") tenantId: String)
            : Response<LoginBean>

    //获取用户所切换的租户id
    @POST("sys/user/getTenantId")
    suspend fun getCurrentTenantApi(): Response<String>

    //修改用户头像
    @PUT("exam/personal/center/edit/icon")
    suspend fun updateUserAvatar(@Query("icon") icon: String): Response<Any>

    //获取当前租户的首页轮播图
    @GET("customer/rpc/userBanner/bannerImages")
    suspend fun getIndexBanner(
        @Query("bannerType") type: String? = "1",
        @Query("itemValue") value: String? = null,
        @Query("tenantId") tenantId: String
    ): Response<ArrayList<Banner>>

    //获取区域数据
    @GET("exam/areaMap/selectAreaTree")
    suspend fun getCityTree(): Response<ArrayList<CityItem>>

    //查询用户消息列表
    @GET("exam/appUserMessage/user/message")
    suspend fun getMessages(
        @Query("current") current: Int,    //页码
        @Query("size") size: Int,    //大小
        @Query("asc") asc: Boolean = true,    //正序逆序
        @Query("newsStatus") newsStatus: Int? = null,
        @Query("statusType") statusType: Int? = null,
        @Query("courseName") courseName: String? = null   //标题
    ): Response<VMessageData>

    // 删除消息
    @FormUrlEncoded
    @POST("exam/appUserMessage/user/delMessage")
    suspend fun deleteMsg(@Field("id") id: String): Response<Boolean>

    // 单条消息标为已读
    @PUT("exam/appUserMessage/update/isRead")
    suspend fun toReadSingleMsg(@Query("id") id: String): Response<Any>

    // 全标已读
    @PUT("exam/appUserMessage/update/allIsRead")
    suspend fun toReadAllMsg(): Response<Boolean>

    //首页猜你喜欢
    @GET("av/appUserCourseInfo/goodReferralsList1")
    suspend fun homeLikeApi(@Query("tenantId") tenantId: String)
            : Response<List<HomeLikeBean>>

    //版本更新信息获取
    @GET("sys/appInfo/newest")
    suspend fun versionApi(@Query("type") type: String): Response<VersionBean>

    //完善个人信息
    @POST("exam/personal/center/save/perfect")
    suspend fun completeUserInfo(@Body param: CompleteInfoParam): Response<Boolean>

    //查询字典类型列表
    @GET("sys/dictionary/getTypeList")
    suspend fun getDictionary(@Query("type") type: String): Response<List<ClassType>>

    //按类型查询未读消息数量
    @GET("exam/appUserMessage/get/notReadNumBytype")
    suspend fun getUnReadMsgCountWithType(): Response<List<VMsgBadge>>

    //用户 换绑手机
    @PUT("exam/personal/center/add/phone")
    suspend fun changeUserPhone(@Body changePhone: ChangePhone): Response<Boolean>

    //用户 保存 修改 个人信息
    @POST("exam/personal/center/save/personal")
    suspend fun updateUserInfo(@Body userInfo: UserInfo): Response<Boolean>

    ///////////// 直播 /////////////
    @POST("online/app/user/online/part/page")
    suspend fun getLiveList(@Body param: VLiveReq): Response<VLiveData>

    //推荐直播列表
    @POST("online/app/user/online/five/online")
    suspend fun getRecommendLiveList(@Body param: VLiveReq): Response<VLiveData>

    //加入在线课堂
    @GET("online/app/user/online/join/online")
    suspend fun enterRoomReq(@Query("onlineId") onlineId: String): Response<VLiveRoomDetail>

    //学员上麦请求列表
    @POST("customer/app/my/online/mic/page")
    suspend fun getLinkAudience(@Body param: VLinkAudienceReq): Response<VLinkAudienceData>

    //学员上麦请求总数
    @GET("customer/app/my/online/request/user/total")
    suspend fun getLinkAudienceNum(@Query("onlineId") onlineId: String): Response<VLinkReqNum>

    //留言详细列表
    @GET("customer/app/my/online/online/question/list")
    suspend fun getReplyMsg(
        @Query("asc") asc: Boolean = false,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("onlineId") onlineId: String,
        @Query("searchCount") searchCount: String? = null
    ): Response<VLiveReplyMsgData>

    //学员上麦请求总数
    @GET("customer/app/my/online/request/user/total")
    fun getLinkAudienceNumRJ(@Query("onlineId") onlineId: String): Observable<MyBaseData<VLinkReqNum>>

    //查询是否允许互动连麦
    @GET("online/app/user/online/check/mic/result")
    suspend fun linkResultReq(@Query("onlineId") onlineId: String): Response<Int>

    //向老师发送互动申请
    @GET("online/app/user/online/create/mic/request")
    suspend fun startLink(@Query("onlineId") onlineId: String): Response<Any>

    //向老师发送留言
    @POST("online/app/user/online/add/online/question")
    suspend fun leaveMessage(@Body param: VLiveMsgReq): Response<Any>

    //同意请求上麦
    @GET("customer/app/my/online/pass/request")
    suspend fun answerLinkReq(@Query("id") id: String,
                              @Query("onlineStatus") onlineStatus: Int,
                              @Query("tenantId") tenantId: String
    ): Response<VLinkReqNum>

    //取消连麦请求
    @GET("online/app/user/online/cut/mic/request")
    suspend fun stopLink(@Query("onlineId") onlineId: String): Response<Any>

    //删除消息
    @DELETE("customer/app/my/online/delete/question")
    suspend fun deleteTheMsg(@Query("id") id: String,
                             @Query("deleteType") deleteType: String = "1"
    ): Response<Any>

    //点赞直播间
    @GET("online/app/user/online/like/online")
    suspend fun likeIt(@Query("onlineId") onlineId: String,
                             @Query("likeTotal") likeTotal: String
    ): Response<Any>

    //回复学员提问
    @POST("customer/app/my/online/write/question")
    suspend fun replyTheMsg(@Body param: VReplyReq): Response<Any>

    //查看直播间人员
    @GET("customer/my/online/online/sign/list")
    suspend fun getMembers(@Query("onlineId") onlineId: String
    ): Response<List<VLiveMember>>

    //申请直播麦克请求列表
    @POST("customer/app/my/online/mic/page")
    fun getLinkAudienceRJ(@Body param: VLinkAudienceReq): Observable<MyBaseData<VLinkAudienceData>>

    //获取直播间详情 接口
    @GET("online/app/user/online/user/online/details")
    suspend fun getLiveDetail(@Query("onlineId") onlineId: String)
            : Response<VLiveDetail>

    //获取 直播间聊天记录 接口
    @GET("online/app/user/online/barrages/list")
    suspend fun getLiveRoomChatList(@Query("onlineId") onlineId: String)
            : Response<List<VChatData>>

    //获取 直播间问答记录 接口
    @GET("online/app/user/online/online/question/list")
    suspend fun getLiveRoomInteractionList(@Query("onlineId") onlineId: String)
            : Response<List<VLiveInteraction>>

    //获取 直播间弹幕记录 接口
    @GET("online/app/user/online/barrages/list")
    suspend fun getLiveRoomDanmuList(@Query("onlineId") onlineId: String)
            : Response<List<VDanmuData>>

    //收藏或者取消收藏直播间
    @GET("online/app/user/online/collect/cancel")
    suspend fun collectIt(@Query("onlineId") onlineId: String,
                          @Query("collectType") collectType: String
    ): Response<Any>

    //添加到我的课程列表
    @GET("online/app/user/online/add/online/course")
    suspend fun addToCourses(@Query("onlineId") onlineId: String): Response<Any>

    //发表弹幕
    @GET("online/app/user/online/add/barrages/record")
    suspend fun addDanmu(@Query("onlineId") onlineId: String,
                         @Query("barragesText") barragesText: String,
                         @Query("type") type: Int) : Response<Any>  //barragesText=文本

    //学院资讯栏目列表
    @GET("sys/app/information/col/list")
    suspend fun getNewsColumns(@Query("current") current: Int = 1,
                               @Query("size") size: Int = 100,
                               @Query("type") type: Int = 0
    ): Response<VColumnData>

    //学院资讯列表
    @GET("sys/app/information/list")
    suspend fun getNewsList(@Query("current") current: Int = 1,
                            @Query("size") size: Int = 10,
                            @Query("columnId") columnId: String? = null,
                            @Query("type") type: Int = 0
    ): Response<VNewsData>

    //学院资讯详情
    @GET("sys/app/information/get")
    suspend fun getNewsDetail(@Query("id") id: String): Response<VNewsDetail>

    //关注对应老师
    @GET("online/app/user/online/teacher/focus")
    suspend fun followSomeone(@Query("onlineId") onlineId: String,
                              @Query("isFocus") isFocus: String,
                              @Query("teacherId") teacherId: String
    ): Response<VLiveDetail>

    //签到
    @GET("online/app/user/online/online/student/sign")
    suspend fun signIt(@Query("onlineId") onlineId: String): Response<Any>

    //媒体资源是否第一次观看
    @GET("skills/userLearningRecord/firstRecord/{mediaInfoId}")
    suspend fun getMediaRecord(@Path("mediaInfoId") mediaInfoId: String): Response<String>

    //校验图形验证码
    @GET("exam/captcha/getCaptcha")
    suspend fun checkImageCode(@Query("validCode") validCode: String): Response<Any>

    //获取图形验证码
    @GET("exam/captcha")
    suspend fun getImageCode(): Response<ImageCodeBean>

    //查询用户消息列表
    @GET("exam/appUserMessage/user/message")
    suspend fun getMessages2(@QueryMap map: Map<String, Any>): Response<VMessageData>

    //获取短信验证码
    @GET("sys/sms")
    suspend fun getSMSCode(@Query("phone") phone: String,
                           @Query("deviceId") deviceId: String
    ): Response<SMSCode>

    //查询老师直播列表
    @POST("customer/my/online/page")
    suspend fun getTeacherLiveList(@Body param: VTeacherLiveReq): Response<VTeacherLiveData>

    //查询老师直播间详情
    @GET("sys/onlineCourseInfo/details")
    suspend fun getTeacherLiveRoomDetail(@Query("onlineId") onlineId: String): Response<Any>

    //提交反馈
    @PUT("av/appFeedback/userAddFeedback")
    suspend fun submitFeedback(@Body param: reportParam): Response<Any>

    //帮助列表
    @GET("sys/appHelp/list")
    suspend fun getHelpList(@Query("current") current: Int,
                              @Query("size") size: Int,
                              @Query("helpTitle") title: String
    ): Response<HelpData>
}
