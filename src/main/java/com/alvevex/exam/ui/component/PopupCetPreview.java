package com.alvevex.exam.ui.component;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.alvevex.exam.R;

/**
 * Full-screen certificate preview: the image viewer with its own layout, which adds a close
 * button (cet_close). The setters return this type so the caller's chain keeps it.
 */
public class PopupCetPreview extends ImageViewerPopupView {

    public PopupCetPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cet_preview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cet_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public PopupCetPreview setSingleSrcView(ImageView srcView, Object url) {
        super.setSingleSrcView(srcView, url);
        return this;
    }

    @Override
    public PopupCetPreview setXPopupImageLoader(XPopupImageLoader imageLoader) {
        super.setXPopupImageLoader(imageLoader);
        return this;
    }
}
