/*
 * Turns API calls into VResult values so each page does not repeat error handling. It keeps one
 * instance of each module API from ApiHelper, created when the object is first used. One request
 * overload runs a Retrofit Call and maps HTTP success to Success with the body, and any other
 * status to Failed with a ServerError. The other overload reads an already parsed Response wrapper
 * by its success flag. Both catch any Throwable and report it as a ServerError with code 3007.
 */
package com.alvevex.exam.ext.base

import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.base.api.ExamApi
import com.alvevex.exam.base.api.HomeApi
import com.alvevex.exam.base.api.KApi
import com.alvevex.exam.base.api.LiveApi
import com.alvevex.exam.base.api.MineApi
import com.alvevex.exam.bean.Response
import com.alvevex.exam.ext.VLog

import retrofit2.Call

/**
 *         文件描述：内核模块执行类
 *
 */
object VOperation {
    val api: KApi = ApiHelper.getKApi() //内核module相关的api
    val liveApi: LiveApi = ApiHelper.getLiveApi() //直播module相关的api
    val homeApi: HomeApi = ApiHelper.getHomeApi() //首页module相关的api
    val mineApi: MineApi = ApiHelper.getMineApi() //我的module相关的api
    val examApi: ExamApi = ApiHelper.getExamApi() //考试module相关的api

    /** 未知异常 */

    private const val CODE_UNEXPECTED = 3007  //请求失败

    //可以把重复的逻辑放这，统一处理，不需要再每个页面单独调用，减少重复
    fun <T> request(call: Call<T>): VResult<Failure.ServerError, T> {
        return try {
            // execute() runs the call synchronously, blocking the current thread until a response
            // arrives or an exception is thrown.
            val response = call.execute()
            if (response.isSuccessful) {
                VLog("Request Success:$response") //成功日志，可查看请求跟返回
                VResult.Success(response.body() as T)
            } else {
                VLog("Request Failed:$response") //失败日志，可查看请求跟返回
                VResult.Failed(
                    Failure.ServerError(
                        response.code(), response.message() ?: ""
                    )
                )
            }
        } catch (e: Throwable) {
            // Any exception, such as an I/O error, becomes ServerError(3007, message), with a
            // Chinese fallback text when the message is null.
            VLog("Request Error:$CODE_UNEXPECTED $e ") //错误日志，可查看请求跟返回
            VResult.Failed(
                Failure.ServerError(
                    CODE_UNEXPECTED, e.message ?: "未知错误！"
                )
            )
        }
    }

    //结构调整后使用
    fun <T> request(response: Response<T>): VResult<Failure.ServerError, T> {
        return try {
            // Decides by the wrapper's own success flag, not the HTTP status; for example,
            // success=false with code 401 becomes Failed(ServerError(401, msg)).
            if (response.success) {
                VResult.Success(response.data)
            } else {
                VLog("Request Failed:$response") //失败日志，可查看请求跟返回
                VResult.Failed(
                    Failure.ServerError(
                        response.code,
                        response.msg ?: ""
                    )
                )
            }
        } catch (e: Throwable) {
            VLog("Request Error:$CODE_UNEXPECTED $e ") // 错误日志，可查看请求跟返回
            VResult.Failed(
                Failure.ServerError(
                    CODE_UNEXPECTED, e.message ?: "未知错误！"
                )
            )
        }
    }
}
