// Stand-in for AndroidPicker's wheel (a column of options), written from this app's call sites: a list
// whose tapped row becomes the current item, shown in the selected text colour.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int selectedTextColor = Color.BLACK;
    private Runnable onSelected;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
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
            row.setText(formatItem(position));
            row.setTextColor(position == currentPosition ? selectedTextColor : Color.GRAY);
            return row;
        }
    };

    public WheelView(Context context) {
        super(context);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            setCurrentPosition(position);
            if (onSelected != null) {
                onSelected.run();
            }
        });
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = 0;
        adapter.notifyDataSetChanged();
    }

    public List<?> getData() {
        return data;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        adapter.notifyDataSetChanged();
        setSelection(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The current item, or null when the wheel has no items. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return currentPosition < data.size() ? (T) data.get(currentPosition) : null;
    }

    /** The text the wheel shows for the item at {@code position}; "" past the end. */
    public String formatItem(int position) {
        return position >= 0 && position < data.size() ? String.valueOf(data.get(position)) : "";
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Runs after the user picks a row. */
    void setOnSelected(Runnable onSelected) {
        this.onSelected = onSelected;
    }
}
