package com.alvevex.exam.bean.part3;

/**
 * An examination category tab; a null id stands for all.
 */
public class ExaminationClassBean {
    private String examinationClassifyName;
    private String id;
    private boolean select;

    public ExaminationClassBean(String examinationClassifyName, String id, boolean select) {
        this.examinationClassifyName = examinationClassifyName;
        this.id = id;
        this.select = select;
    }

    public String getExaminationClassifyName() {
        return examinationClassifyName;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
