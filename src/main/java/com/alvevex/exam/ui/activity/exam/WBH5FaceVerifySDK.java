package com.alvevex.exam.ui.activity.exam;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Glue for the H5 face-verify pages: web settings they need, and the front-camera video
 * recording they request through a file chooser, handed back to the page on the activity result.
 */
public class WBH5FaceVerifySDK {

    public static final int VIDEO_REQUEST = 0x11;

    private static WBH5FaceVerifySDK instance;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessages;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Passes the recorded video to the page. Returns whether the result was the recording's.
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) return false;
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessages = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
        return true;
    }

    public void recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (uploadMessage != null) uploadMessage.onReceiveValue(null);
        uploadMessage = uploadMsg;
        recordVideo(activity);
    }

    public void recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                    WebChromeClient.FileChooserParams fileChooserParams) {
        if (uploadMessages != null) uploadMessages.onReceiveValue(null);
        uploadMessages = filePathCallback;
        recordVideo(activity);
    }

    /**
     * Opens the camera for a short, low-quality video with the front lens.
     */
    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            receiveH5FaceVerifyResult(VIDEO_REQUEST, Activity.RESULT_CANCELED, null);
        }
    }
}
