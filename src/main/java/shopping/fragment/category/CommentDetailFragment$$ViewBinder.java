/*
 * Copies five views of the comment detail layout into a CommentDetailFragment's fields, and clears
 * them again later. bind finds each id in the source, throws with the quoted field name when a
 * view is absent, and casts each view to its field's type. unbind nulls all five fields.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class CommentDetailFragment$$ViewBinder<T extends CommentDetailFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_goods_comment_number_comment_detail, "field 'tvGoodsCommentNumberCommentDetail'");
        target.tvGoodsCommentNumberCommentDetail = finder.castView(view, R.id.tv_goods_comment_number_comment_detail, "field 'tvGoodsCommentNumberCommentDetail'");
        view = finder.findRequiredView(source, R.id.tv_goods_comment_score_comment_detail, "field 'tvGoodsCommentScoreCommentDetail'");
        target.tvGoodsCommentScoreCommentDetail = finder.castView(view, R.id.tv_goods_comment_score_comment_detail, "field 'tvGoodsCommentScoreCommentDetail'");
        view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
        target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The divider field is declared as a plain View, so the found view is assigned without a
        // cast.
        target.line = view;
    }

    /**
     * Resets exactly the fields bind set; keep the two lists in step.
     */
    @Override public void unbind(T target) {
        target.tvGoodsCommentNumberCommentDetail = null;
        target.tvGoodsCommentScoreCommentDetail = null;
        target.prrcv = null;
        target.llComment = null;
        target.line = null;
    }
}
