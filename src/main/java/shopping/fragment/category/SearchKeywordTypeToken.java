/*
 * Captures List<String> as a Gson TypeToken for SearchKeywordCallback, which creates one per
 * reply.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchKeywordTypeToken extends TypeToken<List<String>> {
    final SearchKeywordCallback callback;

    SearchKeywordTypeToken(SearchKeywordCallback searchKeywordCallback) {
        this.callback = searchKeywordCallback;
    }
}
