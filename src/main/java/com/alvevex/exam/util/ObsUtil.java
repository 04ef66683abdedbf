package com.alvevex.exam.util;

import android.text.TextUtils;

import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.UploadParam;
import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picked file to the object store (an HTTP PUT of the object at its path), then tells
 * the backend (sys/huaweiyunObs/callback), which files it under a business id and type so that
 * sys/huaweiyunObs/path lists it afterwards. The callback runs on the main thread with the stored
 * file's URL.
 */
public class ObsUtil {

    /** The object store's root; the system property exam.obs points the app at another one. */
    private static final String OBS_URL = System.getProperty("exam.obs", "https://obs.example/exam/");

    public interface UploadCallBack {
        void onSuccess(String url);

        default void onError(String error) {
        }
    }

    /**
     * @param id       business id the file belongs to
     * @param category business type, e.g. USER_AVATOR, FEEDBACK_DETAIL, EXAM_PC_FILE
     */
    public static void upload(LocalMedia media, String id, String category, UploadCallBack callBack) {
        File file = media == null ? null : localFile(media);
        if (file == null) {
            callBack.onError("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        String ossPath = category + "/" + id + "/" + ExamUtil.getUUID() + (dot < 0 ? "" : "." + ext);
        String fileUrl = OBS_URL + ossPath;
        Observable.fromCallable(() -> {
            Request put = new Request.Builder().url(fileUrl)
                    .put(RequestBody.create(MediaType.parse(String.valueOf(media.getMimeType())), readBytes(file))).build();
            try (Response response = new OkHttpClient().newCall(put).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            }
            UploadParam param = new UploadParam();
            param.setBusinessId(id);
            param.setBusinessType(category);
            param.setFileName(dot < 0 ? name : name.substring(0, dot));
            param.setFileExt(ext);
            param.setFileType(media.getMimeType());
            param.setFileSize(String.valueOf(file.length()));
            param.setOssPath(ossPath);
            param.setFileUrl(fileUrl);
            return param;
        }).flatMap(param -> ApiHelper.getMineApi().uploadCallbackApi(param))
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The server answers with the file's URL; without one the stored object's URL is used.
                        callBack.onSuccess(data instanceof String && !TextUtils.isEmpty((String) data) ? (String) data : fileUrl);
                    }

                    @Override
                    protected void onError(String message, boolean isLoginExpired) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * The compressed or cropped copy when there is one, else the original.
     */
    private static File localFile(LocalMedia media) {
        String[] paths = {media.getCompressPath(), media.getCutPath(), media.getAndroidQToPath(), media.getRealPath(), media.getPath()};
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.isFile()) return file;
            }
        }
        return null;
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
