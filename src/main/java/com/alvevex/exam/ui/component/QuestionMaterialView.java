/*
 * Shows a material-type question as a vertical RecyclerView driven by MaterialAdapter. The list
 * holds five QuestionBean items with types 1 to 5, and an inflated header layout sits above them.
 * The view keeps no reply state: restoreResult and onClick do nothing.
 */
package com.alvevex.exam.ui.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.ui.adapter.MaterialAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionMaterialView extends QuestionWidget implements View.OnClickListener {
    protected RecyclerView recyclerView;
    private TextView tv_name1;
    private MaterialAdapter adapter;

    public QuestionMaterialView(Context context) {
        super(context);
    }

    public QuestionMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(QuestionBean data, int index, int size) {
        super.setData(data, index, size);
        invalidateData();
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    protected void invalidateData() {
      recyclerView = findViewById(R.id.recycler);
        initRecyclerView();

        super.invalidateData();
    }

    private void initRecyclerView() {
        ArrayList<QuestionBean> questionBeans = new ArrayList<>();

        // The items are new, otherwise empty QuestionBeans that differ only in type, which runs
        // from 1 to 5.
        for (int i=1;i<6;i++){
            QuestionBean questionBean = new QuestionBean();
            questionBean.setType(i);
            questionBeans.add(questionBean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // mContext is cast to Activity so the header can be inflated, so this view must be created
        // with an Activity context.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item1, null);

        adapter = new MaterialAdapter(questionBeans);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void restoreResult(List<String> replyList) {

    }

    @Override
    public void onClick(View v) {

    }
}
