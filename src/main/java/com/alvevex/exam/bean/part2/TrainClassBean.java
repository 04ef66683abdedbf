package com.alvevex.exam.bean.part2;

import java.util.List;

/**
 * A first-level training category with its second-level ones, and whether it is picked.
 */
public class TrainClassBean {
    private String id;
    private String trainingClassifyName;
    private boolean select;
    private List<TrainClassChildBean> childList;
    /** The header page that shows this category, set on the client. */
    private int page;

    public String getId() {
        return id;
    }

    public String getTrainingClassifyName() {
        return trainingClassifyName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<TrainClassChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<TrainClassChildBean> childList) {
        this.childList = childList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * A second-level category: parentId is the id of its first-level one, sort its place (a
     * number as a string).
     */
    public static class TrainClassChildBean {
        private String id;
        private String parentId;
        private String trainingClassifyName;
        private String sort;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getTrainingClassifyName() {
            return trainingClassifyName;
        }

        public String getSort() {
            return sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
