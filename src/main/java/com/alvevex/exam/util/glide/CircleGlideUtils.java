package com.alvevex.exam.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.alvevex.exam.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Glide loading shortcuts: plain, circular avatars and rounded corners. Null urls clear the view;
 * an avatar without a picture shows the default head.
 */
public class CircleGlideUtils {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadRoundAvatarImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.ic_avatar_default).into(imageView);
    }

    /**
     * radius is in dp; 0 gives square corners.
     */
    public static void loadRoundedCornersImage(String url, ImageView imageView, int radius) {
        if (radius <= 0) {
            Glide.with(imageView).load(url).centerCrop().into(imageView);
        } else {
            Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))).into(imageView);
        }
    }

    /**
     * For views that round their own corners (RoundedImageView): loads centre-cropped.
     */
    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
