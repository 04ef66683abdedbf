package com.alvevex.exam.bean;

/**
 * An event posted on LiveEventBus: type tells the receivers what happened, messageBody carries the
 * data of that type.
 */
public class MessageEvent<T> {
    private final T messageBody;
    private final int type;

    public MessageEvent(T messageBody, int type) {
        this.messageBody = messageBody;
        this.type = type;
    }

    public T getMessageBody() {
        return messageBody;
    }

    public int getType() {
        return type;
    }
}
