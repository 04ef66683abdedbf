package com.alvevex.exam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One exam question: its type (see QuestionTypeEnum), stem, score, options and answers, and
 * whether the user marked it (isLabel 1); id is its answer-sheet id, answerResult the user's answer.
 */
public class QuestionBean implements Serializable {
    private String id;
    private int type;
    private String examScores;
    private String questionStem;
    private int isLabel;
    private List<AnswerBean> options;
    private List<AnswerBean> answer;
    private String answerResult;

    public String getId() {
        return id;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExamScores() {
        return examScores;
    }

    public String getQuestionStem() {
        return questionStem;
    }

    public int getIsLabel() {
        return isLabel;
    }

    public void setIsLabel(int isLabel) {
        this.isLabel = isLabel;
    }

    public List<AnswerBean> getOptions() {
        return options;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }
}
