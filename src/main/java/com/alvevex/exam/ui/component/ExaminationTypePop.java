package com.alvevex.exam.ui.component;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a wheel of the exam types (rules) of a plan, named by their exam names. Sure
 * reports the selected rule and its index; cancel only closes.
 */
public class ExaminationTypePop extends BottomPopupView {

    public interface OnTypeSelectListener {
        void onSelect(ExaminationRuleBean bean, int position);
    }

    private final int currentIndex;
    private final List<ExaminationRuleBean> rules;
    private final OnTypeSelectListener listener;

    public ExaminationTypePop(Context context, int currentIndex, List<ExaminationRuleBean> rules, OnTypeSelectListener listener) {
        super(context);
        this.currentIndex = currentIndex;
        this.rules = rules == null ? new ArrayList<>() : rules;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_examination_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wheelView = findViewById(R.id.data);
        TextView cancel = findViewById(R.id.cancel);
        TextView sure = findViewById(R.id.sure);
        List<String> names = new ArrayList<>();
        for (ExaminationRuleBean rule : rules) {
            names.add(rule.getExamName());
        }
        wheelView.setCyclic(false);
        wheelView.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return names.size();
            }

            @Override
            public String getItem(int index) {
                return names.get(index);
            }

            @Override
            public int indexOf(String o) {
                return names.indexOf(o);
            }
        });
        if (currentIndex >= 0 && currentIndex < names.size()) {
            wheelView.setCurrentItem(currentIndex);
        }
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            dismiss();
            int position = wheelView.getCurrentItem();
            if (listener != null && position >= 0 && position < rules.size()) {
                listener.onSelect(rules.get(position), position);
            }
        });
    }
}
