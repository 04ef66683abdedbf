/*
 * Declares the Retrofit endpoints for the user's profile area: scores and statistics,
 * certificates, practice, study and collection lists, orders and payment, tenant binding, upload
 * callbacks, evaluations and learning records. Paged list calls take their filters through a
 * QueryMap and decode a MyBasePageData inside MyBaseData. Order and record calls post a typed bean
 * as the body. Each returned Observable makes its request when subscribed.
 */
package com.alvevex.exam.base.api;

import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.bean.EvaluateBean;
import com.alvevex.exam.bean.LiveRecordsParam;
import com.alvevex.exam.bean.VLiveStudyReq;
import com.alvevex.exam.bean.part2.MyCetBean;
import com.alvevex.exam.bean.part2.PayParam;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.bean.part2.StudyRecordBean;
import com.alvevex.exam.bean.part3.MineUnReadBean;
import com.alvevex.exam.bean.part3.UploadParam;
import com.alvevex.exam.ui.activity.pay.ResultBean;
import com.alvevex.exam.ui.activity.pay.ShopPayParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MineApi {

    @GET("sys/integralRecord/myScores")
    Observable<MyBaseData<MineUnReadBean>> mineScoreApi();

    @GET("customer/app/user/commodityStatistics/StatisticsVo")
    Observable<MyBaseData<MineUnReadBean>> mineStatisticsApi();

    /**
     * Each map entry becomes a query parameter named by its key, with the value's string form.
     * Retrofit rejects a null map, key or value.
     */
    @GET("customer/app/certificate/list")
    Observable<MyBaseData<MyBasePageData<MyCetBean>>> myCetApi(@QueryMap Map<String, Object> map);

    @GET("exam/appUserCollection/user/exercise")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> myPracticeApi(@QueryMap Map<String, Object> map);

    @GET("exam/appUserCollection/study/recordPage")
    Observable<MyBaseData<MyBasePageData<StudyRecordBean>>> studyRecordApi(@QueryMap Map<String, Object> map);

    @GET("exam/appUserCollection/study/page")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> studyClassApi(@QueryMap Map<String, Object> map);

    /**
     * Has the same request and response shapes as studyRecordApi, but calls the exam/userStudy
     * path instead of exam/appUserCollection.
     */
    @GET("exam/userStudy/study/recordPage")
    Observable<MyBaseData<MyBasePageData<StudyRecordBean>>> studyRecordApi2(@QueryMap Map<String, Object> map);

    @GET("exam/userStudy/study/page")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> studyClassApi2(@QueryMap Map<String, Object> map);


    @GET("exam/appUserCollection/user/collection")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> studyCollectApi(@QueryMap Map<String, Object> map);

    @POST("pay/app/order/AppPayOrder")
    Observable<MyBaseData<ResultBean>> payShopApi(@Body ShopPayParam param);

    @GET("skills/faceComputerCheck/getResultByApp")
    Observable<MyBaseData<Object>> scanRegFaceApi(@Query("mediaId") String mediaId, @Query("result") String result);

    @POST("pay/app/order/payOrder")
    Observable<MyBaseData<ResultBean>> payAliApi(@Body PayParam param);

    @POST("pay/app/order/payOrderByWx")
    Observable<MyBaseData<ResultBean>> payWechatApi(@Body PayParam param);

    /**
     * This is a POST, but orderSn and type go in the query string rather than in a body.
     */
    @POST("pay/app/order/queryByOrderSn")
    Observable<MyBaseData<Object>> payResultApi(@Query("orderSn") String orderSn, @Query("type") String type);

    /**
     * The query key is sent exactly as spelled here, so changing it changes the parameter name the
     * server receives.
     */
    @PUT("sys/updateUserInfoTenant")
    Observable<MyBaseData<Object>> bindTenantApi(@Query("tenanCode") String tenanCode);

    @POST("sys/huaweiyunObs/callback")
    Observable<MyBaseData<Object>> uploadCallbackApi(@Body UploadParam param);

    @POST("skills/userTrain/create/contentOnline")
    Observable<MyBaseData<Object>> createOnlineEvaluation(@Body EvaluateBean bean);

    /**
     * Shares its path with addReplayStudyRecord. The two differ only in the bean converted into
     * the request body and in decoding the reply data as Object here versus String there.
     */
    @POST("online/user/online/add/learn/record")
    Observable<MyBaseData<Object>> addLiveStudyRecord(@Body VLiveStudyReq req);

    @POST("online/user/online/add/learn/record")
    Observable<MyBaseData<String>> addReplayStudyRecord(@Body LiveRecordsParam req);
}
