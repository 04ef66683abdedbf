package com.alvevex.exam.ui.adapter;

import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAdapter;

import java.util.List;

/**
 * The exam material list: ExaminationFileAdapter's rows, starting from the given list.
 */
public class MaterAdapter extends ExaminationFileAdapter {

    public MaterAdapter(List<MaterBean> data) {
        super();
        setNewInstance(data);
    }
}
