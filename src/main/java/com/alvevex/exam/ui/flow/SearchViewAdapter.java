package com.alvevex.exam.ui.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of search history words for FlowListView. Each word is shown in a view inflated from
 * the given layout, in its root TextView or else its first TextView; a tap reports the word.
 */
public class SearchViewAdapter extends BaseAdapter {

    public interface OnItemStringClickListener {
        void onItemStringClick(String content);
    }

    private final int layoutRes;
    private final List<String> data = new ArrayList<>();
    private OnItemStringClickListener onItemStringClickListener;

    public SearchViewAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setNewData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemStringClickListener(OnItemStringClickListener listener) {
        this.onItemStringClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        String content = data.get(position);
        TextView textView = findTextView(view);
        if (textView != null) textView.setText(content);
        view.setOnClickListener(v -> {
            if (onItemStringClickListener != null) onItemStringClickListener.onItemStringClick(content);
        });
        return view;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
