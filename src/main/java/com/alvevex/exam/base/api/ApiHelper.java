package com.alvevex.exam.base.api;

import com.allen.library.RxHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates Retrofit services through RxHttpUtils, keyed by base URL name. Most interfaces share
 * EXAM_KEY.
 */
public class ApiHelper {
    /**
     * These are web page roots with hash routes, not Retrofit base URLs.
     */
    public static final String BASE_RESOURCE = "https://exam.example/appSan/#/";
    public static final String BASE_EXAM = "https://exam.example/examAPP/#/";

    /**
     * The backend's root. The system property exam.api points the app at another one, such as the
     * stand-in of stubs/backend.
     */
    private static final String LOGIN_URL = System.getProperty("exam.api", "https://exam.example/zwxq/");
    private static final String LOGIN_KEY = "login_api";

    /**
     * Same URL as LOGIN_URL but under a separate key, so changing one does not change the other. A
     * relative path such as "exam/appExam/app/list" resolves to ".../zwxq/exam/appExam/app/list"
     * only because the URL ends with "/".
     */
    private static final String EXAM_URL = System.getProperty("exam.api", "https://exam.example/zwxq/");
    private static final String EXAM_KEY = "exam_api";

    public static LoginApi getLoginApi() {
        return RxHttpUtils.createApi(LOGIN_KEY, LOGIN_URL, LoginApi.class);
    }

    public static ExamApi getExamApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, ExamApi.class);
    }

    public static MineApi getMineApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, MineApi.class);
    }

    public static ExaminationApi getExaminationApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, ExaminationApi.class);
    }

    public static HomeApi getHomeApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, HomeApi.class);
    }

    public static LiveApi getLiveApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, LiveApi.class);
    }

    public static KApi getKApi() {
        return RxHttpUtils.createApi(EXAM_KEY, EXAM_URL, KApi.class);
    }

    /**
     * The keys must match those passed to createApi above.
     */
    public static Map<String, String> getAllUrl() {
        Map<String, String> allUrls = new HashMap<>();
        allUrls.put(LOGIN_KEY, LOGIN_URL);
        allUrls.put(EXAM_KEY, EXAM_URL);
        return allUrls;
    }
}
