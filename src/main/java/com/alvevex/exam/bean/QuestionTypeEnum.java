package com.alvevex.exam.bean;

/**
 * Question types, by the number QuestionBean.getType() carries.
 */
public enum QuestionTypeEnum {
    single_choice(0),
    determine(2);

    public final int type;

    QuestionTypeEnum(int type) {
        this.type = type;
    }
}
