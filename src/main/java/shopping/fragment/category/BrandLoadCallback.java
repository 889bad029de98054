/*
 * Loads brands for SearchGoodsResult2Fragment. The body is parsed by Gson into the fragment's
 * brandList, which the brand popup later shows; a failed request does nothing.
 */
package shopping.fragment.category;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * 品牌信息加载回调
 */
class BrandLoadCallback extends RequestCallBack<String> {
    final SearchGoodsResult2Fragment fragment;

    BrandLoadCallback(SearchGoodsResult2Fragment searchGoodsResult2Fragment) {
        this.fragment = searchGoodsResult2Fragment;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Entries are appended and nothing is cleared, so each successful load adds to whatever
        // brandList already holds.
        this.fragment.brandList.addAll((List) new Gson().fromJson(responseInfo.result, new BrandListTypeToken(this).getType()));
    }
}
