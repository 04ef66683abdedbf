package com.alvevex.exam.base.api;

import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.bean.Banner;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.VLives;
import com.alvevex.exam.bean.VReplayStudyReq;
import com.alvevex.exam.bean.part2.SearchParam;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.bean.part2.TrainChildDataBean;
import com.alvevex.exam.bean.part2.TrainClassBeanParent;
import com.alvevex.exam.bean.part2.TrainContentBean;
import com.alvevex.exam.bean.part2.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {

    @GET("customer/rpc/userBanner/bannerImages")
    Observable<MyBaseData<List<Banner>>> flashBannerApi(@Query("bannerType") String bannerType, @Query("itemValue") String itemValue, @Query("tenantId") String tenantId);

    @GET("sys/appInfo/newest")
    Observable<MyBaseData<VersionBean>> versionApi(@Query("type") String type);

    @POST("online/app/user/online/part/page")
    Observable<MyBaseData<MyBasePageData<VLives>>> liveSearchApi(@Body SearchParam param);

    @GET("sys/dictionary/getTypeList")
    Observable<MyBaseData<Object>> getDictionary(@QueryMap Map<String, Object> params);

    @GET("av/appUserCourseInfo/list")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> videoAudioApi(@QueryMap Map<String, Object> params);

    @GET("skills/app/train/userTrainClassify")
    Observable<MyBaseData<TrainClassBeanParent>> trainClassApi(@QueryMap() Map<String, Object> params);

    @GET("skills/app/train/userTrainContent")
    Observable<MyBaseData<List<TrainChildDataBean>>> childClassApi(@QueryMap() Map<String, Object> params);

    /**
     * Shares its path with trainListSearchApi. Only the declared response type differs, so choose
     * the method that matches the caller's bean.
     */
    @POST("skills/app/train/page")
    Observable<MyBaseData<MyBasePageData<TrainContentBean>>> childListApi(@Body Map<String, Object> param);

    @POST("skills/app/train/page")
    Observable<MyBaseData<MyBasePageData<StudyClassBean>>> trainListSearchApi(@Body Map<String, Object> paper);

    /**
     * Returns a server-generated id as a string in data.
     */
    @GET("sys/id/idGenerate")
    Observable<MyBaseData<String>> getIdApi();

    /**
     * Resolves to ".../zwxq/app/userTrainExercise/start", which is outside the skills/ prefix used
     * by startPracticeApi.
     */
    @POST("app/userTrainExercise/start")
    Observable<MyBaseData<String>> getPracticeApi(@Body Map<String, Object> param);

    @POST("skills/userTrainExercise/cross/paper")
    Observable<MyBaseData<HandInBean>> handInApi(@Body Map<String, Object> param);

    /**
     * A POST with no body. The paper id is sent only as a query parameter.
     */
    @POST("skills/userTrainExercise/start")
    Observable<MyBaseData<HandInBean>> startPracticeApi(@Query("paperId") String paperId);

    @POST("online/user/online/add/learn/record")
    Observable<MyBaseData<String>> addReplayStudyRecord(@Body VReplayStudyReq req);

    /**
     * A GET that changes state by adding the course to the user's list.
     */
    @GET("online/app/user/online/add/online/course")
    Observable<MyBaseData<Object>> addToCourses(@Query("onlineId") String id);
}
