/*
 * Displays one post entry made of optional text and an image. In edit mode it swaps the text label
 * for an editable description and loads the image from a local file. The image is loaded through a
 * Fresco controller whose listener resizes the view to the image's own aspect ratio once that is
 * known, so the layout follows each picture rather than a fixed shape. A bitmap postprocessor that
 * produces an 800-pixel-wide bitmap is also defined here.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.PostImageEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;

/**
 * 展示文字和图片的条目
 */
@SuppressLint("NewApi")
public class ImageItemView extends LinearLayout {
	/**
	 * The type value that selects edit mode. Any other value, including the default 0 used by the
	 * shorter constructors, gives the read-only layout.
	 */
	public static final int EDIT_TYPE=1;
	SimpleDraweeView itemImage;
	private TextView itemText;
	private EditText desText;
	private LinearLayout imageLayout;
	private int type=0;

	public ImageItemView(Context context, PostImageEntity postImageEntity) {
		this(context, null,0,postImageEntity,0);
	}
	
	public ImageItemView(Context context, PostImageEntity postImageEntity,int type) {
		this(context, null,0,postImageEntity,type);
	}
	
	public ImageItemView(Context context, AttributeSet attrs,PostImageEntity postImageEntity) {
		this(context, attrs,0,postImageEntity,0);
	}

	public ImageItemView(Context context, AttributeSet attrs,int defStyle,PostImageEntity postImageEntity) {
		this(context, attrs, defStyle, postImageEntity, 0);
	}

	public ImageItemView(Context context, AttributeSet attrs, int defStyle, PostImageEntity postImageEntity,
			int type) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.image_item_view, this);
		
		itemText=(TextView) findViewById(R.id.item_text);
		itemImage=(SimpleDraweeView) findViewById(R.id.item_image);
		desText = (EditText) findViewById(R.id.des_text);
		imageLayout= (LinearLayout) findViewById(R.id.image_layout);
		// In edit mode the text label is hidden first. The check below may still set its text, but
		// setText does not change visibility, so the label stays hidden.
		if(EDIT_TYPE==type){
			itemText.setVisibility(View.GONE);
			desText.setVisibility(View.VISIBLE);
		} 
		if(AppUtils.isValidValue(postImageEntity.getText())){
			itemText.setText(postImageEntity.getText());
		} else {
			itemText.setVisibility(View.GONE);
		}
		// In edit mode getSrc() is treated as a file system path and turned into a file URI.
		// Otherwise it must already be a URI string, such as an http address.
		if(EDIT_TYPE==type){
			setImageUrl(Uri.fromFile(new File(postImageEntity.getSrc())));
		} else {
			setImageUrl(Uri.parse(postImageEntity.getSrc()));
		}
	}
	
	Postprocessor redMeshPostprocessor = new com.facebook.imagepipeline.request.BasePostprocessor() {

	    @Override
	    public String getName() {
	        return "redMeshPostprocessor";
	    }

	    /**
	     * Allocates a bitmap 800 pixels wide with the source's aspect ratio and returns a reference to it;
	     * the source pixels are not copied.
	     *
	     * @param sourceBitmap the source bitmap
	     * @param bitmapFactory factory that should be used to create a destination bitmap
	     * @return a reference to the created bitmap.
	     */
	    @Override
	    public com.facebook.common.references.CloseableReference<Bitmap> process(
	            Bitmap sourceBitmap,
	            com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory bitmapFactory) {
	    	int sourceWidth=sourceBitmap.getWidth();
	    	int sourceHeight=sourceBitmap.getHeight();
	    	int targetWidth=800;
	    	// Integer arithmetic keeps the source shape: a 400 x 300 source gives 800 * 300 / 400
	    	// = 600.
	    	int targetHeight=targetWidth * sourceHeight/ sourceWidth;
	    	System.out.println("-------targetWidth"+targetWidth);
	    	System.out.println("-------targetWidth"+targetHeight);
	        Bitmap destBitmap = bitmapFactory.createBitmap(targetWidth, targetHeight).get();
	        com.facebook.common.references.CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(targetWidth, targetHeight);
	        try {
	            return com.facebook.common.references.CloseableReference.cloneOrNull(bitmapRef);
	        } finally {
	            com.facebook.common.references.CloseableReference.closeSafely(bitmapRef);
	        }
	    }

	};

	/**
	 * Attached to every controller built in setImageUrl, so both intermediate and final images
	 * reshape the view.
	 */
	ControllerListener controllerListener = new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
	    @Override
	    public void onFinalImageSet(
	            String id,
	            final ImageInfo imageInfo,
	            Animatable animatable) {
	        if (imageInfo != null) {
	        	imageInfo.getQualityInfo();
	        	int width = imageInfo.getWidth();
	        	int height = imageInfo.getHeight();
	        	// Example: a 1200 x 800 image sets a ratio of 1.5, so the view's height becomes
	        	// two thirds of its width.
	        	itemImage.setAspectRatio((float) width / height);
	        }
	    }

	    @Override
	    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
	    	itemImage.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
	    }

	    @Override
	    public void onFailure(String id, Throwable throwable) {
	    	System.out.println("-----------");
	    }
	};
	
	/**
	 * Replaces any previous controller on itemImage, so calling this again switches the displayed
	 * image.
	 */
	private void setImageUrl(Uri imageUri){
		AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(imageUri)
                .build();
        itemImage.setController(controller);
	}
	
	public void changeBg(){
		// getDimension returns pixels as a float, and the cast drops any fraction before the value
		// is negated for the padding.
		int variant = (int) getContext().getResources().getDimension(R.dimen.topic_view_margin_two);
		imageLayout.setBackgroundColor(getContext().getResources().getColor(R.color.info_item_bg));
		imageLayout.setPadding(-variant, -variant, -variant, -variant);
	}

	public EditText getDesText() {
		return desText;
	}

	public TextView getItemText() {
		return itemText;
	}
	
}
