package com.alvevex.exam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.util.bar.DisplayHelper;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Square tiles of the picked images, followed by an "add" tile while fewer than selectMax are
 * picked. Tapping the add tile asks the listener to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = DisplayHelper.dp2px(context, 80);
        int margin = DisplayHelper.dp2px(context, 4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.with(context).clear(image);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            image.setImageResource(android.R.drawable.ic_input_add);
            image.setOnClickListener(v -> addPicClickListener.onAddPicClick());
        } else {
            LocalMedia media = list.get(position);
            String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.TRANSPARENT);
            image.setOnClickListener(null);
            Glide.with(context).load(path).into(image);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
