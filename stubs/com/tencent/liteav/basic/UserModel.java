// Stand-in for UserModel of Tencent's demo "basic" module (com.tencent.liteav.basic, never
// published): the signed-in user of the live service.
package com.tencent.liteav.basic;

public class UserModel {
    public String userId = "";
    public String userName = "";
    public String userAvatar = "";
    public String userSig = "";
    public UserType userType = UserType.NONE;

    public enum UserType {
        NONE,
        ROOM
    }
}
