/*
 * Lets the user write a post with a title, content and up to nine images for a topic named in the
 * launching intent, then sends it as a POST to the api-post-doadd endpoint. The topic id, name and
 * logo come from intent extras, and the image paths come back from MultiImageSelectorActivity
 * through onActivityResult under request code 2. The paths are shown in a NineGridLayout, which
 * gets an extra add tile while fewer than nine are picked. On submit, title and content are
 * checked, the params and files fields are filled, and a PublishPostRequest built with the
 * activity itself is queued. The queue is a Volley queue on MultipartHurlStack, created on the
 * first submit and stopped in onDestroy.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.NineGridImageEntity;
import com.dalrarel.baitiao.http.MultipartHurlStack;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.NineGridLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PublishPostActivity extends BaseActivity implements View.OnClickListener {

    private String topicId;
    private EditText contentEdit;
    private EditText titleEdit;
    private ImageButton addPicButton;
    private NineGridLayout imageGrid;
    private ArrayList<String> selectedImages;
    /**
     * BASE_URL and the path are joined with no separator added, so BASE_URL has to end with a
     * slash to give a valid URL.
     */
    private final String apiUrl = String.format("%sapi-post-doadd", AppConstants.BASE_URL);
    Map<String, String> params;
    Map<String, File> files;
    private RequestQueue requestQueue;
    /**
     * This is the same directory string that showImages builds inline to find the add tile image.
     */
    String baseUrl = String.format("%s%s", AppUtils.getStoragePath(), "/darlingwallet/");

    /**
     * The topic image and name views are locals, set only here from the intent; topicId stays null
     * when the "fid" extra is missing.
     */
    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        SimpleDraweeView topicImage = (SimpleDraweeView) findViewById(R.id.topic_image);
        TextView topicName = (TextView) findViewById(R.id.topic_name);
        contentEdit = (EditText) findViewById(R.id.post_content);
        titleEdit = (EditText) findViewById(R.id.post_title);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        addPicButton = (ImageButton) findViewById(R.id.add_pic);
        addPicButton.setOnClickListener(this);
        imageGrid = (NineGridLayout) findViewById(R.id.show_images_view);

        Intent intent = getIntent();
        if (intent != null) {
            topicId = intent.getStringExtra("fid");
            String nameText = intent.getStringExtra("name");
            String logoUrl = intent.getStringExtra("logo");
            // A topic named "Travel" is shown as "# Travel #".
            topicName.setText(String.format("# %s #", nameText));
            topicImage.setImageURI(Uri.parse(logoUrl));
        }
    }

    /**
     * The previous selection is passed as the default list, so reopening the picker starts with
     * those images already checked instead of replacing them.
     */
    final void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if(selectedImages != null && selectedImages.size()>0){
            intent.putExtra("default_list", selectedImages);
        }
        // Request code 2 is the value onActivityResult matches before it reads "select_result".
        startActivityForResult(intent, 2);
    }

    /**
     * Expects selectedImages to be non-null; it is called only after onActivityResult has assigned
     * it.
     */
    public void showImages(){

        System.out.println("---selct image"+selectedImages);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = AppUtils.dpToPx(100);
        params.width = AppUtils.dpToPx(100);
        params.rightMargin = (int)getResources().getDimension(R.dimen.topic_view_margin_two);

        List<NineGridImageEntity> images = new ArrayList<NineGridImageEntity>();

        // Each picked path becomes a 100 by 80 dp grid entry, in selection order.
        for(int i=0;i<selectedImages.size();i++) {
            NineGridImageEntity image = new NineGridImageEntity();
            image.setHeight(AppUtils.dpToPx(80));
            image.setWidth(AppUtils.dpToPx(100));
            image.setUrl(selectedImages.get(i));
            images.add(image);
        }

        // Below nine images an add tile is appended: 3 picks give 4 tiles, while 9 picks give
        // exactly 9 and no tile.
        if(selectedImages.size()<9) {
            NineGridImageEntity image = new NineGridImageEntity();
            image.setHeight(AppUtils.dpToPx(70));
            image.setWidth(AppUtils.dpToPx(77));
            image.setUrl(String.format("%s/%s", String.format("%s%s", AppUtils.getStoragePath(), "/darlingwallet/"), "add_pic_btn.png"));
            images.add(image);
            imageGrid.setAddPicListener(new PublishPostPicListener(this));
        }
        imageGrid.setImagesData(images, "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier selection and grid untouched.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("select_result");
            // The standalone add button shows only while nothing is picked; once images exist, the
            // grid's own add tile replaces it.
            if (selectedImages.size() == 0) {
                addPicButton.setVisibility(View.VISIBLE);
            } else {
                addPicButton.setVisibility(View.GONE);
            }
            showImages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_pic:
                openImageSelector();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_btn:
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                // Title is checked before content, so a form missing both shows only the title
                // message.
                if (!AppUtils.isValidValue(title)) {
                    Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!AppUtils.isValidValue(content)){
                    Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
                    break;
                }


                // Each submit builds a new map, so values from an earlier attempt never carry
                // over; addCommonParams receives the target URL along with the map.
                params = new HashMap<String, String>();
                AppUtils.addCommonParams(params, apiUrl);
                params.put("atc_title", titleEdit.getText().toString());
                params.put("atc_content", contentEdit.getText().toString());
                params.put("fid", topicId);

                // The queue is created on the first submit and reused on later taps, so only one
                // multipart stack exists per activity.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(this, new MultipartHurlStack());
                }
                RequestQueue queue = requestQueue;
                files = new HashMap<String,File>();

                // no images may have been picked yet
                if (selectedImages != null) {
                    selectedImages.size();

                    for (int i = 0; i < selectedImages.size(); i++) {
                        // The file key is the last path segment, so "/sdcard/DCIM/a.jpg" becomes
                        // "a.jpg". Two picks that share a file name in different folders keep only
                        // the later file.
                        String[] names = selectedImages.get(i).split("/");
                        String picName = names[names.length-1];
                        files.put(picName, new File(selectedImages.get(i)));
                    }
                }


                PublishErrorListener errorListener = new PublishErrorListener(this);
                PublishPostRequest publishRequest = new PublishPostRequest(this, Request.Method.POST, apiUrl, new PublishPostResponseListener(this),
                        errorListener);
                queue.add(publishRequest);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_post_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers after the screen closes, and clearing the field
        // keeps a stopped queue from being reused.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
