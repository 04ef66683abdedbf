package com.alvevex.exam.bean.part2;

/**
 * What a web page asks to share: goods name and picture.
 */
public class ShareBean {
    private String goodsname;
    private String goodspic;

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodspic() {
        return goodspic;
    }
}
