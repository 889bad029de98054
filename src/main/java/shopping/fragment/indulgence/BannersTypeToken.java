/*
 * Gives Gson the generic type List<BannersVP>, so the banner JSON array parses into typed items.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.BannersVP;

/**
 *  轮播图 type token
 */
class BannersTypeToken extends TypeToken<List<BannersVP>> {

    final BannersCallback callback;

    BannersTypeToken(BannersCallback bannersCallback) {
        this.callback = bannersCallback;
    }
}
