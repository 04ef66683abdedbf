package com.alvevex.exam.bean.login;

import java.util.List;

/**
 * A tenant (organisation) of a login response, kept as JSON under "tenant"; menuPower names the
 * home menu entries it allows.
 */
public class TenantBean {
    private String id;
    private List<String> menuPower;

    public String getId() {
        return id;
    }

    public List<String> getMenuPower() {
        return menuPower;
    }

    public void setMenuPower(List<String> menuPower) {
        this.menuPower = menuPower;
    }
}
