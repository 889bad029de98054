/*
 * Subclasses TypeToken so that getType() yields List<GoodsComment>, which CommentsResponseCallback
 * hands to Gson to parse a comment array.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.GoodsComment;

class CommentListTypeToken2 extends TypeToken<List<GoodsComment>> {
    final CommentsResponseCallback callback;

    CommentListTypeToken2(CommentsResponseCallback callback) {
        this.callback = callback;
    }
}
