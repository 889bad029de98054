/*
 * Fills SearchGoodsFragment's hot search keywords from a search reply. The body's data array is
 * read with org.json, turned back into text, and mapped by Gson into a list of strings through
 * SearchKeywordTypeToken. That list replaces the fragment's keywords and is pushed into
 * mtvgHotSearchKey when that view exists. A body that is not an object, or lacks the data array,
 * is printed and leaves the keywords unchanged. Request failures are only logged.
 */
package shopping.fragment.category;

import com.google.gson.Gson;
import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchKeywordCallback extends RequestCallBack<String> {
    final SearchGoodsFragment searchGoodsFragment;

    SearchKeywordCallback(SearchGoodsFragment searchGoodsFragment) {
        this.searchGoodsFragment = searchGoodsFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        AppLog.logError("senderror" + httpException.toString() + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logInfo("搜索商品页面：responseInfo:" + responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            try {
                if (!json.getJSONArray("data").equals("[]")) {
                    JSONArray data = json.getJSONArray("data");
                    // Gson needs the TypeToken subclass to keep the List<String> element type at
                    // runtime, which a raw List class would not carry.
                    List list = (List) new Gson().fromJson(data.toString(), new SearchKeywordTypeToken(this).getType());
                    // The list is cleared and refilled in place, so other holders of the same list
                    // object see the new items.
                    this.searchGoodsFragment.keywords.clear();
                    this.searchGoodsFragment.keywords.addAll(list);
                    if (!(this.searchGoodsFragment.mtvgHotSearchKey == null || this.searchGoodsFragment.keywords == null)) {
                        this.searchGoodsFragment.mtvgHotSearchKey.setTextViews(this.searchGoodsFragment.keywords);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
