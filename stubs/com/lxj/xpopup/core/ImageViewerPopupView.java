// Stand-in for XPopup's (com.lxj.xpopup) full-window image viewer, written from this app's call sites:
// it shows the image of setSingleSrcView through the XPopupImageLoader, starting from the source view's
// picture. A subclass with its own layout gets the image as the one page of the first HackyViewPager in it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.widget.HackyViewPager;

public class ImageViewerPopupView extends BasePopupView {
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected View createImplView() {
        View image = newImageView();
        image.setBackgroundColor(Color.BLACK);
        return image;
    }

    @Override
    protected void layoutPopup(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        HackyViewPager pager = findPager(this);
        if (pager != null) {
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    View image = newImageView();
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
        }
    }

    private ImageView newImageView() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (srcView != null) {
            image.setImageDrawable(srcView.getDrawable());
        }
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, image);
        }
        image.setOnClickListener(v -> dismiss());
        return image;
    }

    private static HackyViewPager findPager(View view) {
        if (view instanceof HackyViewPager) {
            return (HackyViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HackyViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
