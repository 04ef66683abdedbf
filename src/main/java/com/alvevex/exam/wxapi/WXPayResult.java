package com.alvevex.exam.wxapi;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * A payment outcome posted on LiveEventBus: 0 paid, -1 failed, -2 cancelled, 7788 the result
 * page's own answer (msg "1" paid, "0" not).
 */
public class WXPayResult implements LiveEvent {

    private final int code;
    private final String msg;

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
