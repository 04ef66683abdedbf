package com.alvevex.exam.util.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of a question stem with Glide. Each image starts empty and, once loaded, is
 * scaled to fit the text width and the text is laid out again.
 */
public class EduImageGetterHandler implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public EduImageGetterHandler(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
