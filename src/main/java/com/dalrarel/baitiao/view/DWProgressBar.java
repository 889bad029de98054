/*
 * A dialog that shows an animated loading image. By default it uses the MyDialog style, and when
 * first shown its onCreate inflates custom_progress_bar and points the SimpleDraweeView in it at a
 * GIF in the app assets.
 */
package com.dalrarel.baitiao.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 加载动画
 */

public class DWProgressBar extends Dialog {

    public DWProgressBar(Context context) {
        this(context, R.style.MyDialog);
    }

    public DWProgressBar(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_bar);
        SimpleDraweeView progressImage = (SimpleDraweeView) findViewById(R.id.custom_progress);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("asset:///darling_loading.gif"))
                .build();

        // Auto-play starts the GIF as soon as it is decoded; Fresco must already have been
        // initialized in this process before this builder is requested.
        progressImage.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build());

    }
}
