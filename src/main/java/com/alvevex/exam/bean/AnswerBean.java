package com.alvevex.exam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two uses: an option of a question (key, value), and a row of the answer sheet (the picked
 * answers in data, whether it is answered or marked).
 */
public class AnswerBean implements Serializable {
    public List<String> data;
    public boolean isAnswer;
    public boolean isCollect;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
