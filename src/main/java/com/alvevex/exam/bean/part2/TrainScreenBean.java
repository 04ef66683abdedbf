package com.alvevex.exam.bean.part2;

/**
 * An entry of the training filter popups: its label, whether it is picked, and the query values
 * it stands for (price filter id, or sort order and field).
 */
public class TrainScreenBean {
    private String name;
    private boolean select;
    private String id;
    private String sort;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
