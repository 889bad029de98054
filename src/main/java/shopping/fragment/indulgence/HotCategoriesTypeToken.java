/*
 * Supplies Gson with List<HotCategory> as the target type, so the hot-category JSON array parses
 * into typed items.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.HotCategory;

/**
 * 热门分类 type token
 */
class HotCategoriesTypeToken extends TypeToken<List<HotCategory>> {

    final HotCategoriesCallback callback;

    HotCategoriesTypeToken(HotCategoriesCallback hotCategoriesCallback) {
        this.callback = hotCategoriesCallback;
    }
}
