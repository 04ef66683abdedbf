package com.alvevex.exam.bean.part2;

/**
 * Query of the exam list: status filter, time and page.
 */
public class ExamParam {
    private int postStatus;
    private String time;
    private int current;
    private int size;

    public void setPostStatus(int postStatus) {
        this.postStatus = postStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
