/*
 * Crops an image file, given as a path string in the "uri" extra, to a square through the Crop
 * library and hands the saved result to ImproveInfoActivity. onCreate derives the output file name
 * from that path and startCrop launches the crop screen. onActivityResult routes the reply to
 * handleResult, which closes this activity on success, error or cancel.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class CropImgActivity extends BaseActivity {
    private ImageView resultImage;
    private Uri imageUri;
    private String fileName;
    String saveDir = String.format("%s%s", AppUtils.getStoragePath(), "/darlingwallet/");


    /**
     * 返回的请求数据的处理
     */
    private void handleResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            System.out.println("----result" + result);
            // The path handed on is rebuilt from saveDir and fileName, the same parts startCrop
            // used for the output Uri, rather than read back from the result.
            resultImage.setImageURI(Crop.getOutput(result));
            String path = String.format("%s/%s", saveDir, fileName);
            ImproveInfoActivity.getInstance().setSelectedImage(path);
            finish();

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        } else if(resultCode == RESULT_CANCELED){
            finish();
        }
    }


    /**
     * 裁剪选择的图片
     */
    private void startCrop(Uri source) {
        imageUri = Uri.fromFile(new File(String.format("%s/%s", saveDir, fileName)));
        Crop.of(source, imageUri).asSquare().start(CropImgActivity.this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only the crop request is handled; any other request code, or a result code other than
        // OK, error or cancel, leaves the activity open.
        if (requestCode == Crop.REQUEST_CROP) {
            handleResult(resultCode, result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.crop_image);

        resultImage = (ImageView) findViewById(R.id.result_image);

        String uri = super.getIntent().getStringExtra("uri");
        // The last path segment names the output: for "/sdcard/DCIM/a.jpg" fileName is "a.jpg",
        // and the crop is written under saveDir with that name.
        String[] names = uri.split("/");
        fileName = names[names.length - 1];
        Uri source = Uri.fromFile(new File(uri));
        startCrop(source);
    }
}
