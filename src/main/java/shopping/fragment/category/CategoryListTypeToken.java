/*
 * Gives Gson the List<Category> type that CategoryLoadCallback uses to parse the data field of the
 * category response.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Category;

class CategoryListTypeToken extends TypeToken<List<Category>> {
    final CategoryLoadCallback callback;

    CategoryListTypeToken(CategoryLoadCallback categoryLoadCallback) {
        this.callback = categoryLoadCallback;
    }
}
