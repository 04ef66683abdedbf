package com.alvevex.exam.wxapi;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The outcome of a WeChat payment, posted on LiveEventBus: 0 paid, -1 failed, -2 cancelled.
 */
public class WXPayResult implements LiveEvent {
    private int code;
    private String msg;

    public WXPayResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
