/*
 * Holds the List<GoodsComment> type that CommentLoadCallback passes to Gson when reading comment
 * JSON.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.GoodsComment;

class CommentListTypeToken extends TypeToken<List<GoodsComment>> {
    final CommentLoadCallback callback;

    CommentListTypeToken(CommentLoadCallback commentLoadCallback) {
        this.callback = commentLoadCallback;
    }
}
