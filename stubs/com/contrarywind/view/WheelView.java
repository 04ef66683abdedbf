// Stand-in for Android-PickerView's wheel (com.contrarywind.view), written from this app's call sites: a list
// of the adapter's items whose tapped row becomes the current item, shown in black, the others in grey.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends ListView {
    private WheelAdapter<?> wheelAdapter;
    private int currentItem;
    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelAdapter.getItemsCount();
        }

        @Override
        public Object getItem(int position) {
            return wheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            row.setGravity(Gravity.CENTER);
            row.setText(String.valueOf(getItem(position)));
            row.setTextColor(position == currentItem ? Color.BLACK : Color.GRAY);
            return row;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setAdapter(rows);
        setOnItemClickListener((parent, view, position, id) -> setCurrentItem(position));
    }

    /** A list has no wrap-around: the rows always run from the first item to the last. */
    public void setCyclic(boolean cyclic) {
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        wheelAdapter = adapter;
        currentItem = 0;
        rows.notifyDataSetChanged();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        rows.notifyDataSetChanged();
        setSelection(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
