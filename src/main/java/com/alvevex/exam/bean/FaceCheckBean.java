package com.alvevex.exam.bean;

/**
 * Result of a face check: status "0" means passed; url is the page of the check.
 */
public class FaceCheckBean {
    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
