/*
 * Supplies Gson with List<BannersVP> as the target type for the boutique JSON array.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.BannersVP;

/**
 * 精品 type token
 */
class BoutiquesTypeToken extends TypeToken<List<BannersVP>> {

    final BoutiquesCallback callback;

    BoutiquesTypeToken(BoutiquesCallback boutiquesCallback) {
        this.callback = boutiquesCallback;
    }
}
