// Stand-in for com.allen.library.download.DownloadObserver (RxHttpUtils, not served): writes the
// downloaded body to a file and reports progress on the main thread.
package com.allen.library.download;

import com.allen.library.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {
    private final String fileName;
    private final String destFileDir;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Saves into the app's external files folder. */
    public DownloadObserver(String fileName) {
        this(fileName, null);
    }

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    protected abstract void onError(String errorMsg);

    /** progress is a percentage, 0 to 100; done is true on the last call only. */
    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        String dir = destFileDir;
        if (dir == null) {
            File external = RxHttpUtils.getContext().getExternalFilesDir(null);
            dir = (external != null ? external : RxHttpUtils.getContext().getFilesDir()).getPath();
        }
        File file = new File(dir, fileName);
        Observable.<long[]>create(emitter -> {
            long total = body.contentLength();
            long read = 0;
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    emitter.onNext(new long[]{read, total});
                }
            } finally {
                body.close();
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<long[]>() {
                    long lastRead;
                    long lastTotal;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(long[] p) {
                        lastRead = p[0];
                        lastTotal = p[1];
                        onSuccess(p[0], p[1], percent(p[0], p[1]), false, file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        DownloadObserver.this.onError(e.getMessage() == null ? e.toString() : e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        long total = lastTotal > 0 ? lastTotal : lastRead;
                        onSuccess(lastRead, total, 100f, true, file.getPath());
                    }
                });
    }

    private static float percent(long read, long total) {
        return total > 0 ? read * 100f / total : 0f;
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
