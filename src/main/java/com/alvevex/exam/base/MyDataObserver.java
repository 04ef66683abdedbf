package com.alvevex.exam.base;

import android.text.TextUtils;
import android.util.Log;

import com.allen.library.base.BaseObserver;
import com.allen.library.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server envelope. Code 200 passes data to onSuccess, 401 reports an expired login,
 * and any other code reports the server message.
 */
public abstract class MyDataObserver<T> extends BaseObserver<MyBaseData<T>> {

    @Override
    protected boolean isHideToast() {
        // Returning true means doOnError never shows a toast unless a subclass overrides this to
        // return false.
        return true;
    }

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Every transport failure is reported with the same timeout message and is never treated
        // as an expired login.
        onError("网络连接超时,请稍后重试！", false);
    }

    @Override
    public void doOnError(String errorMsg) {
        if (!isHideToast()) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(errorMsg);
            }
        }
        Log.e("<<<<<<<", "这是报啥错？？？？" + errorMsg);
    }

    @Override
    public void doOnNext(MyBaseData<T> tBaseData) {
        switch (tBaseData.getCode()) {
            case 200:
                onSuccess(tBaseData.getData());
                break;
            case 401:
                onError(tBaseData.getMsg(), true);
                break;
            default:
                Log.e("<<<<ss<<<", tBaseData.getMsg() + "<><>");
                // Concatenation turns a null message into the text "null" rather than passing null
                // on.
                onError("" + tBaseData.getMsg(), false);
                break;
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String message, boolean isLoginExpired);
}
