/*
 * Pairs a list of TrainClassBean with a list of TrainClassBean.TrainClassChildBean, and nothing
 * here links the two lists. The setters keep the caller's list reference, so later changes to that
 * list show through the getters.
 */
package com.alvevex.exam.bean.part2;

import java.util.List;

public class TrainClassBeanParent {
    private List<TrainClassBean> oneList;
    private List<TrainClassBean.TrainClassChildBean> twoList;

    public List<TrainClassBean> getOneList() {
        return oneList;
    }

    public void setOneList(List<TrainClassBean> oneList) {
        this.oneList = oneList;
    }

    public List<TrainClassBean.TrainClassChildBean> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<TrainClassBean.TrainClassChildBean> twoList) {
        this.twoList = twoList;
    }
}
