/*
 * Parses the comments response with Gson into the fragment's shared comments field. It then
 * switches between the comment view and the empty-comment view, showing the first comment when
 * there is one. Failures are ignored, so the views stay as they were.
 */
package shopping.fragment.category;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.GoodsComment;

class CommentsResponseCallback extends RequestCallBack<String> {
    final GoodsDetailFragment fragment;

    CommentsResponseCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Gson gson = new Gson();
        // The TypeToken supplies the generic List<GoodsComment> type that Gson needs, and the raw
        // cast stores the result in fragment.comments.
        fragment.comments = (List) gson.fromJson(responseInfo.result, new CommentListTypeToken2(this).getType());
        if (fragment.comments.size() > 0) {
            // The first comment shows, or else the "no comment" view; the null checks allow the
            // views to be absent.
            if (fragment.llGoodsComment != null) {
                fragment.llGoodsComment.setVisibility(View.VISIBLE);
            }
            if (fragment.llEmptyComment != null) {
                fragment.llEmptyComment.setVisibility(View.GONE);
            }
            // Only element 0 is displayed; the rest stay in fragment.comments.
            fragment.showComment(fragment.comments.get(0));
            return;
        }
        if (fragment.llGoodsComment != null) {
            fragment.llGoodsComment.setVisibility(View.GONE);
        }
        if (fragment.llEmptyComment != null) {
            fragment.llEmptyComment.setVisibility(View.VISIBLE);
        }
    }
}
