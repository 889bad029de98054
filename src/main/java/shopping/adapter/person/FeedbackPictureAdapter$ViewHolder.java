/*
 * Keeps the image view of one uploaded feedback picture row. ButterKnife.bind fills it from the
 * generated binder when the holder is built.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 意见反馈上传图片展示ViewHolder
 */
public class FeedbackPictureAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sdv_feedback_picture)
    SimpleDraweeView sdvFeedbackPicture;

    public FeedbackPictureAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
