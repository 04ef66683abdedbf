package com.alvevex.exam.base.api;

import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.bean.part3.ExaminationClassBean;
import com.alvevex.exam.bean.part3.ExaminationOnlineBean;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.bean.part3.ExaminationReportBean;
import com.alvevex.exam.bean.part3.ExaminationScoreBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged endpoints here return MyBasePageData, not the PageBean used by ExamApi. Routes are split
 * between the examination/ and customer/ prefixes.
 */
public interface ExaminationApi {

    @GET("examination/app/examTask/classify")
    Observable<MyBaseData<List<ExaminationClassBean>>> exClassApi(@Query("tenantId") String tenantId);

    /**
     * The filter and paging fields go in the POST body. ExaminationParam is reused by every POST
     * here.
     */
    @POST("examination/app/examTask/page")
    Observable<MyBaseData<MyBasePageData<ExaminationPlanBean>>> exPlanListApi(@Body ExaminationParam param);

    @GET("examination/app/examTask/details")
    Observable<MyBaseData<ExaminationPlanBean>> exPlanDetailApi(@Query("id") String id);

    /**
     * A POST that creates a sign-up from the same parameter type used for listing.
     */
    @POST("examination/app/examTask/create/sign")
    Observable<MyBaseData<Object>> exHandInApi(@Body ExaminationParam param);

    /**
     * Both arrange and sign record return ExaminationReportBean, so it must hold the fields of
     * both responses.
     */
    @GET("customer/app/my/examTask/exam/arrange")
    Observable<MyBaseData<ExaminationReportBean>> exArrangeApi(@Query("examTaskId") String id);

    @GET("customer/app/my/examTask/exam/sign/record")
    Observable<MyBaseData<ExaminationReportBean>> exReportRecordApi(@Query("examTaskId") String id);

    /**
     * Returns a list, one entry per score.
     */
    @GET("customer/app/my/examTask/exam/grade")
    Observable<MyBaseData<List<ExaminationScoreBean>>> exScoreApi(@Query("examTaskId") String id);

    @POST("customer/app/my/examTask/page")
    Observable<MyBaseData<MyBasePageData<ExaminationPlanBean>>> myExListApi(@Body ExaminationParam param);

    @POST("customer/app/my/examTask/online/exam/train")
    Observable<MyBaseData<MyBasePageData<ExaminationOnlineBean>>> myOnlineListApi(@Body ExaminationParam param);

}
