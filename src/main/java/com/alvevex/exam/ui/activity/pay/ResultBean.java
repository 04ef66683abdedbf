package com.alvevex.exam.ui.activity.pay;

/**
 * A created payment order: body is the Alipay order string; the rest are the WeChat Pay request
 * fields.
 */
public class ResultBean {
    private String body;
    private String outTradeNo;
    private String out_trade_no;
    private String mchId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getBody() {
        return body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
