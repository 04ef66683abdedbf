package com.alvevex.exam.base.api;

import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.bean.CompleteInfoParam;
import com.alvevex.exam.bean.ExamDetailBean;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.FaceCheckParam;
import com.alvevex.exam.bean.FaceUrlParam;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.MessageBean;
import com.alvevex.exam.bean.MkExamBean;
import com.alvevex.exam.bean.OssBean;
import com.alvevex.exam.bean.PageBean;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.RankBean;
import com.alvevex.exam.bean.SheetBean;
import com.alvevex.exam.bean.part3.ExamTimeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so they resolve under the base URL path. Every response is wrapped
 * in MyBaseData and is meant to be consumed through MyDataObserver.
 */
public interface ExamApi {

    @GET("sys/aliyunOss/policyApp")
    Observable<MyBaseData<OssBean>> ossCerApi(@QueryMap() Map<String, Object> params);

    @GET("sys/huaweiyunObs/path")
    Observable<MyBaseData<List<MaterBean>>> materApi(@QueryMap() Map<String, Object> params);

    /**
     * The id is URL-encoded into the path segment.
     */
    @GET("exam/appExam/app/getCutting/{id}")
    Observable<MyBaseData<Object>> cutScreenApi(@Path("id") String id);

    @GET("exam/appExam/app/list")
    Observable<MyBaseData<PageBean<ExamListBean>>> examListApi(@QueryMap() Map<String, Object> params);

    @GET("exam/appExam/app/details2/{id}")
    Observable<MyBaseData<ExamDetailBean>> examDetailApi(@Path("id") String id);

    @GET("exam/appExam/phone/take")
    Observable<MyBaseData<Object>> examPictureApi(@QueryMap() Map<String, Object> params);

    /**
     * This is the exam hand-in. HomeApi.handInApi posts practice papers to a different path.
     */
    @POST("exam/exam/cross/paper")
    Observable<MyBaseData<HandInBean>> handInApi(@Body Map<String, Object> params);

    /**
     * Differs from getFaceUrlApi, which uses the "app/realFaceCheck" path and takes a typed
     * parameter instead of a map.
     */
    @POST("customer/face/check/realFaceCheck")
    Observable<MyBaseData<FaceCheckBean>> faceCheckApi2(@Body Map<String, Object> params);

    @GET("exam/exam/answer/sheet")
    Observable<MyBaseData<PageBean<SheetBean>>> sheetApi(@QueryMap() Map<String, Object> params);

    /**
     * A PUT with no body. The sheet id travels only as a query parameter.
     */
    @PUT("exam/exam/label")
    Observable<MyBaseData<Object>> collectApi(@Query("answerSheetId") String answerSheetId);

    /**
     * Some record endpoints take examineeRecordId in the path and others in the query, so match
     * each annotation to the server route.
     */
    @GET("exam/exam/answer/list/{examineeRecordId}")
    Observable<MyBaseData<QuestionEntry>> questionListApi(@Path("examineeRecordId") String recordId);

    /**
     * This is exam answer submission. Practice answers go to practiceAnswerApi.
     */
    @POST("exam/exam/submit/answer")
    Observable<MyBaseData<Object>> answerApi(@Body() Map<String, Object> params);

    @GET("exam/exam/exam/bkExam")
    Observable<MyBaseData<MkExamBean>> addExamCount(@Query("examId") String id);

    @GET("exam/exam/ranking/list")
    Observable<MyBaseData<List<RankBean>>> rankApi(@Query("id") String id, @Query("tenantId") String tenantId);

    @GET("exam/exam/userTime/{examineeRecordId}")
    Observable<MyBaseData<ExamTimeBean>> getExamRemainTime(@Path("examineeRecordId") String examineeRecordId);

    @GET("exam/exam/isFinish")
    Observable<MyBaseData<String>> getExamFinish(@Query("examineeRecordId") String examineeRecordId);

    @GET("customer/face/check/realFaceCheck/notify/{bizId}")
    Observable<MyBaseData<FaceCheckBean>> faceCheckResultApi(@Path("bizId") String bizId, @Query("tenantId") String tenantId);

    @GET("exam/exam/getOwnScore")
    Observable<MyBaseData<String>> getExamScore(@Query("examineeRecordId") String examineeRecordId);

    @GET("exam/exam/getExamStatus/{examineeRecordId}")
    Observable<MyBaseData<String>> getExamStatus(@Path("examineeRecordId") String examineeRecordId);

    @POST("exam/personal/center/save/perfect")
    Observable<MyBaseData<Object>> completelyInfoApi(@Body CompleteInfoParam info);

    @PUT("exam/personal/center/add/idCard")
    Observable<MyBaseData<Object>> addChangeIdApi(@Body Map<String, Object> param);

    @GET("exam/userMessage/user/message")
    Observable<MyBaseData<PageBean<MessageBean>>> getMsgListApi(@QueryMap Map<String, Object> params);

    /**
     * A GET that changes state by marking all messages read.
     */
    @GET("exam/userMessage/update/allIsRead")
    Observable<MyBaseData<Object>> cleatMsgApi();

    @GET("exam/appExam/appUser/list")
    Observable<MyBaseData<List<ExamListBean>>> myExamListApi(@QueryMap Map<String, Object> param);

    /**
     * Unlike myExamListApi, this POSTs a body and returns a single item, not a list.
     */
    @POST("exam/appExam/appUser/list2")
    Observable<MyBaseData<ExamListBean>> myExamListApi2(@Body Map<String, Object> param);

    @POST("customer/face/check/idCardLiveness")
    Observable<MyBaseData<FaceCheckBean>> faceCheckApi(@Body FaceCheckParam param);

    @POST("customer/face/check/photoCompare")
    Observable<MyBaseData<FaceCheckBean>> faceCheckResApi(@Body FaceCheckParam param);

    @POST("customer/face/check/app/realFaceCheck")
    Observable<MyBaseData<FaceCheckBean>> getFaceUrlApi(@Body FaceUrlParam param);

    /**
     * Sends the same CompleteInfoParam as completelyInfoApi, but to a different route.
     */
    @POST("exam/user/complete/material")
    Observable<MyBaseData<Object>> completeInfoApi(@Body CompleteInfoParam info);

    @POST("skills/userTrainExercise/submit/answer")
    Observable<MyBaseData<Object>> practiceAnswerApi(@Body Map<String, Object> params);
}
