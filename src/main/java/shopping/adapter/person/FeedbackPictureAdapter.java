/*
 * Shows the pictures chosen for a feedback submission in a RecyclerView, one item_feedback_picture
 * row per stored file path. The framework callbacks forward to createHolder and bindHolder.
 * bindHolder turns each path into a file URI for the image view.
 */
package shopping.adapter.person;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 意见反馈上传图片展示适配器
 */
public class FeedbackPictureAdapter extends RecyclerView.Adapter<FeedbackPictureAdapter$ViewHolder> {

    private LayoutInflater inflater;
    /** 列表数据 */
    private ArrayList<String> pictures;
    /** 条目点击监听回调接口 */
    FeedbackPictureCallback listener;

    @Override
    public FeedbackPictureAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FeedbackPictureAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null path list counts as zero rows.
        return pictures == null ? 0 : pictures.size();
    }

    public FeedbackPictureAdapter$ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.item_feedback_picture, parent, false);
        return new FeedbackPictureAdapter$ViewHolder(view);
    }

    public void bindHolder(FeedbackPictureAdapter$ViewHolder holder, int position)
    {
        if(listener != null){
            // Attached on every bind, so the click carries the row's current position.
            holder.itemView.setOnClickListener(new FeedbackPictureClickListener(this, holder, position));
        }
        // Each entry is a local file path, not a URI. Uri.fromFile builds a file: URI from it for
        // the image view.
        File file = new File(pictures.get(position));
        holder.sdvFeedbackPicture.setImageURI(Uri.fromFile(file));
    }
}
