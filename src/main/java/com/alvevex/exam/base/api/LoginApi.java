/*
 * Declares the Retrofit endpoints for sign-in, SMS codes, password resets, account recovery,
 * identity and face checks, and user info. Each method returns an RxJava Observable that sends its
 * HTTP request when subscribed and emits the server reply wrapped in MyBaseData. Paths are
 * relative to the base URL of the Retrofit instance that builds this interface.
 */
package com.alvevex.exam.base.api;

import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.bean.BannerBean;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.bean.login.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface LoginApi {

    /**
     * Both values are sent as URL query parameters, and Retrofit leaves a null argument out of the
     * query string.
     */
    @GET("sys/sms")
    Observable<MyBaseData<BannerBean>> smsCodeApi(@Query("phone") String phone, @Query("deviceId") String deviceId);

    @POST("sys/login/appSms")
    Observable<MyBaseData<LoginBean>> loginSmsApi(@Body Map<String, String> map);

    @POST("sys/login/appPerfectSms")
    Observable<MyBaseData<LoginBean>> smsLoginInfoApi(@Body Map<String, String> map);

    @POST("sys/login/operationApp")
    Observable<MyBaseData<LoginBean>> loginPsdApi(@Body Map<String, String> map);

    @PUT("sys/phonePassword")
    Observable<MyBaseData<Boolean>> forgetPassByPhone(@Body Map<String, Object> password);

    @PUT("sys/userPassword")
    Observable<MyBaseData<Boolean>> forgetPassById(@Body Map<String, Object> password);

    @GET("exam/user/personal")
    Observable<MyBaseData<Boolean>> isIdentifyApi();

    @POST("sys/retrieveUser")
    Observable<MyBaseData<String>> findBackAccountApi(@Body Map<String, String> map);

    @GET("exam/personal/center/personal")
    Observable<MyBaseData<UserInfo>> userInfoApi();

    @POST("customer/face/check/identity")
    Observable<MyBaseData<Object>> identifyApi(@Body Map<String, String> map);

    /**
     * Retrofit sends the RequestBody as it is, without a converter, so the caller sets both its
     * media type and its content.
     */
    @POST("customer/face/check/app/upload")
    Observable<MyBaseData<Object>> uploadImageApi(@Body RequestBody requestBody);

    @PUT("face/check/app/realFaceCheck")
    Observable<MyBaseData<FaceCheckBean>> faceCheckApi(@Body Map<String, Object> map);

    /**
     * bizId travels in the query string of a GET, so this call sends no body.
     */
    @GET("customer/face/check/sucess/updateUserInfo")
    Observable<MyBaseData<Object>> faceCheckResultApi(@Query("bizId") String bizId);

    @PUT("sys/appIdCardPw")
    Observable<MyBaseData<Boolean>> changePsdIdentifyApi(@Body Map<String, String> map);

    @PUT("sys/tenantUser/clearRealName")
    Observable<MyBaseData<String>> clearAuthApi(@Query("tenantUserId") String tenantUserId);

}
