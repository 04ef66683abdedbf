// Stand-in for com.allen.library.utils.ToastUtils (RxHttpUtils, not served).
package com.allen.library.utils;

import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {
    public static void showToast(String msg) {
        if (RxHttpUtils.getContext() != null) {
            Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
