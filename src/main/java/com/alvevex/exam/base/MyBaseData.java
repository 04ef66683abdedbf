package com.alvevex.exam.base;

/**
 * The server envelope of the Rx APIs: {code, msg, success, data}. The suspend APIs read the same
 * shape as bean.Response.
 */
public class MyBaseData<T> {
    private int code;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
