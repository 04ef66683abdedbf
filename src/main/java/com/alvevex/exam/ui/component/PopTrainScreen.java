/*
 * Shows a list of training filter options in a shadowed popup and reports which option the user
 * picks. The stored list feeds a TrainScreenAdapter in onCreate. A tap marks exactly one bean as
 * selected, clearing the rest, then passes that bean to the listener. Closing the popup calls the
 * same listener with null, so a pick followed by a close delivers the bean first and then null.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainScreenBean;
import com.alvevex.exam.ui.adapter.part2.TrainScreenAdapter;

import java.util.List;

public class PopTrainScreen extends PartShadowPopupView {
    public interface OnScreenDataSelectListener{
        public void onScreenSelect(TrainScreenBean trainScreenBean);
    }
    private List<TrainScreenBean> data;
    private OnScreenDataSelectListener onScreenDataSelectListener;
   /**
    * Both references are stored as given. The list must be non-null by onCreate, because the click
    * handler reads it with no check.
    */
   public PopTrainScreen(@NonNull Context context,List<TrainScreenBean> data,OnScreenDataSelectListener onScreenDataSelectListener) {
        super(context);
        this.data=data;
        this.onScreenDataSelectListener=onScreenDataSelectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView=findViewById(R.id.data);
        TrainScreenAdapter trainScreenAdapter=new TrainScreenAdapter();
        trainScreenAdapter.setNewInstance(data);
        recyclerView.setAdapter(trainScreenAdapter);

        // The selection flags are changed on the caller's bean objects. For example, tapping
        // position 2 in a four-item list leaves item 2 true and items 0, 1 and 3 false.
        trainScreenAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            for (int i = 0; i < data.size(); i++) {
                if (i==position){
                    data.get(i).setSelect(true);
                }else{
                    data.get(i).setSelect(false);
                }
            }
            // With no listener, a tap only updates the selection flags.
            if (onScreenDataSelectListener!=null){
                onScreenDataSelectListener.onScreenSelect(data.get(position));
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // null tells the listener that the popup was closed
        if (onScreenDataSelectListener!=null){
            onScreenDataSelectListener.onScreenSelect(null);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain a RecyclerView with id data, or onCreate fails when it sets the
        // adapter.
        return R.layout.pop_train_screen;
    }
}
