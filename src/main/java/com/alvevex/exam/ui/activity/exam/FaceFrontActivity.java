/*
 * Shows a camera preview, takes one picture 2.2 seconds after creation, writes the picture bytes
 * to the file from ExamUtil.getSaveFaceFile and returns that file's absolute path to the caller as
 * the "facePath" extra with RESULT_OK. The write runs on CameraThreadPool, and only a successful
 * write sends message 1 to faceHandler on the main thread, which stops the camera and finishes.
 * The camera is started in onCreate and onResume and stopped in onPause. onDestroy quits the
 * looper of the optional background handler.
 */
package com.alvevex.exam.ui.activity.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.tamsiree.camera.RxCameraView;
import com.alvevex.exam.R;
import com.alvevex.exam.util.CameraThreadPool;
import com.alvevex.exam.util.ExamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceFrontActivity extends Activity {

    /**
     * Target file for the picture; it is assigned in onCreate before the delayed capture is
     * posted, so the worker thread and faceHandler both see it set.
     */
    private File faceFile;
    private RxCameraView cameraView;
    /**
     * Created lazily by getBackgroundHandler and used only by saveBitmap; doClear quits its looper
     * and resets it to null.
     */
    private Handler mBackgroundHandler;
    /**
     * Built during field initialisation on the main thread, so the no-argument constructor binds
     * it to the main looper. Every message is logged, but only what == 1 (file written) stops the
     * camera and returns the path.
     */
    private Handler faceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("<<<>>", "保存人脸图片成功");
            if (msg.what == 1) {
                if (cameraView != null) {
                    cameraView.stop();
                }
                Intent intent = new Intent();
                intent.putExtra("facePath", faceFile.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_face_front);
        cameraView = findViewById(R.id.ac_front_camera_camera);
        cameraView.start();
        faceFile = ExamUtil.getSaveFaceFile(this);
        if (cameraView != null) {
            cameraView.addCallback(new RxCameraView.Callback() {
                @Override
                public void onCameraOpened(RxCameraView cameraView) {
                    super.onCameraOpened(cameraView);
                }

                @Override
                public void onCameraClosed(RxCameraView cameraView) {
                    super.onCameraClosed(cameraView);
                }

                @Override
                public void onPictureTaken(RxCameraView cameraView, byte[] data) {
                    super.onPictureTaken(cameraView, data);
                    saveImage(data);
                }
            });
        }

        // Runs on the main thread after 2200 ms. If the camera is not open at that moment, no
        // picture is taken and nothing retries, so the activity stays open.
        faceHandler.postDelayed(() -> {
            if (cameraView != null && cameraView.isCameraOpened()) {
                cameraView.takePicture();
            }
        }, 2200);

    }

    /**
     * FileOutputStream without append truncates, so an existing file is overwritten. On
     * IOException the trace is printed and no message is sent, so no result is returned. Closing
     * again in finally after the close in the try block is a no-op for an already closed stream.
     */
    private void saveImage(byte[] bytes) {
        CameraThreadPool.execute(() -> {
            FileOutputStream os = null;
            try {
                if (!faceFile.exists())
                    faceFile.createNewFile();
                os = new FileOutputStream(faceFile);
                os.write(bytes);
                os.close();
                faceHandler.sendEmptyMessage(1);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        //ignore
                    }
                }
            }
        });

    }

    /**
     * Same write-and-notify steps as saveImage, but queued on the single HandlerThread from
     * getBackgroundHandler, so writes run one at a time in order.
     */
    private void saveBitmap(byte[] bytes) {
        getBackgroundHandler().post(() -> {
            FileOutputStream os = null;
            try {
                if (!faceFile.exists())
                    faceFile.createNewFile();
                os = new FileOutputStream(faceFile);
                os.write(bytes);
                os.close();
                faceHandler.sendEmptyMessage(1);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        //ignore
                    }
                }
            }
        });
    }

    /**
     * The first call starts a thread named "background" and wraps its looper; later calls reuse it
     * until doClear sets the field to null.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onCreate has already started the camera, so the first resume starts it again; a
            // RuntimeException here is only logged instead of crashing.
            cameraView.start();
        }catch (RuntimeException e){
            Log.e("<<<<<<<","报错了，我就是不管！");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        // Stopping here pairs with the start in onResume, releasing the camera whenever the
        // activity leaves the foreground.
        if (cameraView != null)
            cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doClear();
    }

    private void doClear() {
        if (faceHandler != null) {
            faceHandler.removeCallbacks(null);
        }
        if (mBackgroundHandler != null) {
            // quitSafely, available from API 18, lets messages that are already due finish before
            // the thread ends; quit drops every pending message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }
}
