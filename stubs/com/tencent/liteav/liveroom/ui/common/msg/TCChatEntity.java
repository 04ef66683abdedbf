// Stand-in for TCChatEntity of Tencent's TUILiveRoom demo module (never published): one chat line.
package com.tencent.liteav.liveroom.ui.common.msg;

public class TCChatEntity {
    private String senderName;
    private String content;
    private String avatar;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
