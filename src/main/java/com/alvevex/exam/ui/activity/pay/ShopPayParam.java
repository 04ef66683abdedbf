package com.alvevex.exam.ui.activity.pay;

/**
 * A payment a shop page asks for; payType 10 is Alipay, any other WeChat Pay.
 */
public class ShopPayParam {
    private int payType;

    public int getPayType() {
        return payType;
    }
}
