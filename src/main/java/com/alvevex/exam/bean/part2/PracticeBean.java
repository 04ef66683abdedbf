package com.alvevex.exam.bean.part2;

import java.io.Serializable;

/**
 * A practice paper to open: paper id, time allowed in minutes, kind and media.
 */
public class PracticeBean implements Serializable {
    private String paperId;
    private String practiceTime;
    private String type;
    private String mediaId;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }
}
