/*
 * Holds the result of a login as plain fields: access token and expiry, user and tenant-user ids,
 * several completion flags, the current and last tenants, the list of tenants, menu permission
 * strings and the user details. Each accessor reads or writes one field without checks. The one
 * exception is getPsword, which turns an unset flag into false.
 */
package com.alvevex.exam.bean.login;

import java.util.List;

public class LoginBean {
    private String accessToken;
    private String expiresIn;
    private String id;
    private String tenantUserId;
    /**
     * The three Boolean flags here are boxed, so each is null until set. Their accessors drop the
     * "is" prefix, so bean-property tools see them as material, psword and userInfo.
     */
    private Boolean isMaterial;
    private Boolean isPsword;
    private Boolean isUserInfo;
    private TenantBean tenant;//当前租户
    private TenantBean lastTenant;//上次登录租户
    private List<String> menuPower;
    private List<TenantBean> tenantVOS;

    /**
     * This is a primitive int, so it reads 0 until its setter runs, unlike the boxed flags above.
     */
    private int isCompleteMaterial;
    private UserBean userVo;
    public List<String> getMenuPower() {
        return menuPower;
    }
    public void setMenuPower(List<String> menuPower) {
        this.menuPower = menuPower;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns null when the flag was never set. Assigning that result to a primitive boolean would
     * throw NullPointerException.
     */
    public Boolean getMaterial() {
        return isMaterial;
    }

    public void setMaterial(Boolean material) {
        isMaterial = material;
    }

    /**
     * Maps null to false so callers can test the result directly. True and false pass through
     * unchanged.
     */
    public Boolean getPsword() {
        return isPsword==null?false:isPsword;
    }

    public void setPsword(Boolean psword) {
        isPsword = psword;
    }

    public Boolean getUserInfo() {
        return isUserInfo;
    }

    public void setUserInfo(Boolean userInfo) {
        isUserInfo = userInfo;
    }

    public TenantBean getTenant() {
        return tenant;
    }

    public void setTenant(TenantBean tenant) {
        this.tenant = tenant;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantUserId() {
        return tenantUserId;
    }

    public void setTenantUserId(String tenantUserId) {
        this.tenantUserId = tenantUserId;
    }

    public List<TenantBean> getTenantVOS() {
        return tenantVOS;
    }

    public void setTenantVOS(List<TenantBean> tenantVOS) {
        this.tenantVOS = tenantVOS;
    }

    public UserBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserBean userVo) {
        this.userVo = userVo;
    }

    public int getIsCompleteMaterial() {
        return isCompleteMaterial;
    }

    public void setIsCompleteMaterial(int isCompleteMaterial) {
        this.isCompleteMaterial = isCompleteMaterial;
    }

    public TenantBean getLastTenant() {
        return lastTenant;
    }

    public void setLastTenant(TenantBean lastTenant) {
        this.lastTenant = lastTenant;
    }
}
