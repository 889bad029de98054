/*
 * Lets the user publish a story in one of two categories, "11" or "12", and sends it as a POST to
 * the api-post-storyadd endpoint. onCreate opens the image picker at once, and each returned path
 * is listed as an ImageItemView with its own description field. Two toggle buttons choose the
 * category, and the chosen value becomes the fid sent. submit checks title and content, fills the
 * params and files fields, and gathers the descriptions into a JSON object keyed by position. It
 * then queues a PublishStoryRequest on a Volley queue that is created on the first submit and
 * stopped in onDestroy.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.PostImageEntity;
import com.dalrarel.baitiao.http.MultipartHurlStack;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.ImageItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishStoryActivity extends BaseActivity implements View.OnClickListener {

    private String topicId;
    private EditText contentEdit;
    private EditText titleEdit;
    private LinearLayout imageContainer;
    private ImageButton proposeButton;
    private ImageButton tourButton;
    private ArrayList<String> selectedImages;
    /**
     * After onCreate, topicId always holds this value or tourType; the toggle buttons only switch
     * between the two.
     */
    private final String proposeType = "11";
    /**
     * BASE_URL is joined straight to the path, so it must end with a slash.
     */
    private final String apiUrl = String.format("%sapi-post-storyadd", AppConstants.BASE_URL);
    private List<PostImageEntity> imageEntities;
    Map<String, String> params;
    Map<String, File> files;
    String baseUrl = String.format("%s%s", AppUtils.getStoragePath(), "/darlingwallet/");
    private final String tourType = "12";
    private String descriptionText;
    private RequestQueue queue;

    /**
     * Title is validated before content, so only the first missing field is reported and nothing
     * is sent.
     */
    private void submit(){

        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (!AppUtils.isValidValue(title)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppUtils.isValidValue(content)){
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
            return;
        }

        params = new HashMap<String, String>();
        AppUtils.addCommonParams(params, apiUrl);
        params.put("atc_title", titleEdit.getText().toString());
        params.put("atc_content", contentEdit.getText().toString());
        params.put("fid", topicId);

        if (queue == null) {
            queue = Volley.newRequestQueue(this, new MultipartHurlStack());
        }
        files = new HashMap<String,File>();

        // the image selector may have been cancelled
        if (selectedImages != null) {
            selectedImages.size();

            // Files are keyed by the last path segment, so "/x/a.jpg" and "/y/a.jpg" collapse to
            // one "a.jpg" entry, the later one.
            for (int i = 0; i < selectedImages.size(); i++) {
                String[] names = selectedImages.get(i).split("/");
                String picName = names[names.length-1];
                files.put(picName, new File(selectedImages.get(i)));
            }
        }

        this.descriptionText = "";

        // showImages adds one view per path in list order, so key "i" matches the i-th picked
        // image; descriptions "a" and "b" give {"0":"a","1":"b"}.
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i < imageContainer.getChildCount(); i++) {
                ImageItemView itemView = (ImageItemView)imageContainer.getChildAt(i);
                obj.put(""+i, itemView.getDesText().getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Descriptions travel as a single JSON string parameter, not as separate fields.
        params.put("atc_descripts", obj.toString());


        PublishStoryErrorListener errorListener = new PublishStoryErrorListener(this);
        PublishStoryRequest publishRequest = new PublishStoryRequest(this, Request.Method.POST, apiUrl, new PublishStoryResponseListener(this),
                errorListener);
        queue.add(publishRequest);
    }

    private void openImageSelector() {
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
        startActivityForResult(intent, 2);
    }

    /**
     * The container is cleared first, so picking again rebuilds every row, and any descriptions
     * typed earlier are lost.
     */
    public void showImages(){

        System.out.println("---selct image"+selectedImages);

        imageEntities = new ArrayList<PostImageEntity>();
        imageContainer.removeAllViews();

        for(int i=0;i<selectedImages.size();i++) {
            PostImageEntity entity = new PostImageEntity();
            entity.setSrc(selectedImages.get(i));
            imageEntities.add(entity);
            ImageItemView itemView= new ImageItemView(this, entity, 1);
            imageContainer.addView(itemView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous images and their rows.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("select_result");
            showImages();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn){
            submit();
        }else if(v.getId() == R.id.back_btn){
            finish();
        }else if(v.getId() == R.id.propose_btn || v.getId() == R.id.tour_btn){
            // the tapped category is the story's
            proposeButton.setSelected(v.getId() == R.id.propose_btn);
            tourButton.setSelected(v.getId() == R.id.tour_btn);
            topicId = proposeButton.isSelected() ? proposeType : tourType;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_story_activity);
        // The picker opens before the views are looked up, but its result arrives only after
        // onCreate returns, so imageContainer is set by then.
        openImageSelector();
        contentEdit = (EditText) findViewById(R.id.story_content);
        titleEdit = (EditText) findViewById(R.id.story_title);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        imageContainer = (LinearLayout)findViewById(R.id.story_images);
        proposeButton = (ImageButton)findViewById(R.id.propose_btn);
        tourButton = (ImageButton)findViewById(R.id.tour_btn);
        proposeButton.setOnClickListener(this);
        tourButton.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null){
            topicId = intent.getStringExtra("fid");
            // Any fid other than "11", including a missing one, selects the tour button.
            if (proposeType.equals(topicId)){
                proposeButton.setSelected(true);
                tourButton.setSelected(false);
            }else{
                proposeButton.setSelected(false);
                tourButton.setSelected(true);
            }
        }

        // Turns topicId into "11" or "12" whatever the intent held; with no intent neither button
        // is selected, so it becomes "12".
        topicId = proposeButton.isSelected() ? proposeType : tourType;
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatchers so queued requests are no longer processed after the screen goes
        // away, then drops the reference.
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }
}
