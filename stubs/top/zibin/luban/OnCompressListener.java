// Stand-in for Luban's (top.zibin.luban) compression listener, written from this app's call sites.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
