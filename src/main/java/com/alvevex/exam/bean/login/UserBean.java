package com.alvevex.exam.bean.login;

/**
 * The user of a login response (LoginBean.userVo), kept as JSON under "user_info". isHaveOnline 1
 * means the user is a live teacher.
 */
public class UserBean {
    private String id;
    private String name;
    private String nickName;
    private String icon;
    private Integer isHaveOnline;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIsHaveOnline() {
        return isHaveOnline;
    }
}
