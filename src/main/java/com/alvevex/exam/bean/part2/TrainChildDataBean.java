package com.alvevex.exam.bean.part2;

import java.util.List;

/**
 * A training category with its trainings.
 */
public class TrainChildDataBean {
    private String id;
    private String trainingClassifyName;
    private List<TrainContentBean> trainVos;

    public String getId() {
        return id;
    }

    public String getTrainingClassifyName() {
        return trainingClassifyName;
    }

    public List<TrainContentBean> getTrainVos() {
        return trainVos;
    }
}
