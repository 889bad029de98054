/*
 * Fills CommentDetailFragment's comments from a response parsed by Gson. A refresh replaces the
 * list, any other load appends a page, and then the adapter is notified; failures change nothing.
 */
package shopping.fragment.category;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * 评论数据加载回调
 */
class CommentLoadCallback extends RequestCallBack<String> {
    final CommentDetailFragment fragment;

    CommentLoadCallback(CommentDetailFragment commentDetailFragment) {
        this.fragment = commentDetailFragment;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        List list = (List) new Gson().fromJson(responseInfo.result, new CommentListTypeToken(this).getType());
        // isRefreshing chooses replace or append. For example, two loads of 10 comments without a
        // refresh leave 20 in the list.
        if (this.fragment.isRefreshing) {
            this.fragment.comments.clear();
        }
        this.fragment.comments.addAll(list);
        // Notify runs after the list change so the rows match the data.
        this.fragment.adapter.notifyDataSetChanged();
        // llComment is hidden after every successful load, even an empty one. The
        // null check covers an unbound view.
        if (this.fragment.llComment != null) {
            this.fragment.llComment.setVisibility(View.GONE);
        }
    }
}
