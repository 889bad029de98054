/*
 * Resizes a Fresco drawee to the loaded image's aspect ratio at a fixed width. The controller
 * calls onFinalImageSet, which passes the ImageInfo to resizeToImage; that method gives the shared
 * LayoutParams the width and a proportional height, then sets them back on the view. Intermediate
 * images, a null ImageInfo and failures leave the layout unchanged.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

final class AspectRatioImageListener extends BaseControllerListener {

    final ViewGroup.LayoutParams params;
    final int width;
    final SimpleDraweeView imageView;

    AspectRatioImageListener(ViewGroup.LayoutParams params_, int width, SimpleDraweeView imageView_) {
        this.params = params_;
        this.width = width;
        this.imageView = imageView_;
    }

    public void ignoreIntermediate(String id, ImageInfo image) {}

    public void resizeToImage(String id, ImageInfo image, Animatable animatable) {
        if (image != null) {
            int imgHeight = image.getHeight();
            int imgWidth = image.getWidth();
            this.params.width = width;
            // keep the image's aspect ratio at the given width
            this.params.height = (int) ((float) (imgHeight * width) / imgWidth);
            imageView.setLayoutParams(this.params);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        resizeToImage(id, (ImageInfo) imageInfo, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        ignoreIntermediate(id, (ImageInfo) imageInfo);
    }
}
