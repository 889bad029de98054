/*
 * Supplies Gson with List<BannersVP> as the target type for the third-ad JSON array.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.BannersVP;

/**
 * third-ads 广告 type token
 */
class ThirdAdsTypeToken extends TypeToken<List<BannersVP>> {

    final ThirdAdsCallback callback;

    ThirdAdsTypeToken(ThirdAdsCallback thirdAdsCallback) {
        this.callback = thirdAdsCallback;
    }
}
