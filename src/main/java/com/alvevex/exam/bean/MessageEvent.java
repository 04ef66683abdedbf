package com.alvevex.exam.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * An event posted on LiveEventBus: type tells the receivers what happened, messageBody carries the
 * data of that type.
 */
public class MessageEvent<T> implements LiveEvent {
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
