/*
 * Binds the four required views of a comment row into a CommentDetailAdapter.ViewHolder: the head
 * picture as a SimpleDraweeView and the user name, comment time and comment text as TextViews.
 * Each lookup throws if its id is missing from the row, and unbind nulls all four fields so the
 * holder drops its view references.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class CommentDetailAdapter$ViewHolder$$ViewBinder<T extends CommentDetailAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One view local is reused for every lookup, then cast to the type of the field it fills.
        View view;
        view = finder.findRequiredView(source, R.id.sdv_head_person_commtent_detail, "field 'sdvHeadPersonCommtentDetail'");
        target.sdvHeadPersonCommtentDetail = finder.castView(view, R.id.sdv_head_person_commtent_detail, "field 'sdvHeadPersonCommtentDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_name_commtent_detail, "field 'tvUserNameCommtentDetail'");
        target.tvUserNameCommtentDetail = finder.castView(view, R.id.tv_user_name_commtent_detail, "field 'tvUserNameCommtentDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_comment_time_commtent_detail, "field 'tvUserCommentTimeCommtentDetail'");
        target.tvUserCommentTimeCommtentDetail = finder.castView(view, R.id.tv_user_comment_time_commtent_detail, "field 'tvUserCommentTimeCommtentDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_comment_commtent_detail, "field 'tvUserCommentCommtentDetail'");
        target.tvUserCommentCommtentDetail = finder.castView(view, R.id.tv_user_comment_commtent_detail, "field 'tvUserCommentCommtentDetail'");
    }

    @Override
    public void unbind(T target) {
        target.sdvHeadPersonCommtentDetail = null;
        target.tvUserNameCommtentDetail = null;
        target.tvUserCommentTimeCommtentDetail = null;
        target.tvUserCommentCommtentDetail = null;
    }
}
