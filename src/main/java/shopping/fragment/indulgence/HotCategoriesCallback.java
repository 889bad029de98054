/*
 * Handles the hot-category response for IndulgenceHome. It parses the JSON body into HotCategory
 * items, replaces home.hotCategories with them, refreshes the shared adapter and calls
 * setTwoWayVisibility with false. A failure only makes that visibility call and keeps the
 * categories already shown.
 */
package shopping.fragment.indulgence;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.HotCategory;
import shopping.util.UiUtils;

/**
 * 热门分类callback
 */
class HotCategoriesCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    HotCategoriesCallback(IndulgenceHome indulgenceHome) {
        super();
        this.home = indulgenceHome;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Gson gson = new Gson();
        List<HotCategory> loaded = gson.fromJson(responseInfo.result, new HotCategoriesTypeToken(this).getType());

        if (home.hotCategories.size() > 0)
            home.hotCategories.clear();

        home.hotCategories.addAll(loaded);

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
