// Stand-in for UserModelManager of Tencent's demo "basic" module (never published): holds the
// signed-in user for this process.
package com.tencent.liteav.basic;

public class UserModelManager {
    private static final UserModelManager INSTANCE = new UserModelManager();

    private UserModel mUserModel = new UserModel();
    private boolean mSecurityTipsShown;

    private UserModelManager() {
    }

    public static UserModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserModel getUserModel() {
        return mUserModel;
    }

    public synchronized void setUserModel(UserModel model) {
        mUserModel = model;
    }

    /** True only the first time it is asked in this process. */
    public synchronized boolean needShowSecurityTips() {
        boolean show = !mSecurityTipsShown;
        mSecurityTipsShown = true;
        return show;
    }
}
