/*
 * Handles the hot-brand response for IndulgenceHome. It parses the JSON body into GoodsBrand
 * items, replaces home.brands with them, refreshes the shared adapter and calls
 * setTwoWayVisibility with false. A failure only makes that visibility call and keeps the previous
 * brands.
 */
package shopping.fragment.indulgence;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.GoodsBrand;
import shopping.util.UiUtils;

/**
 * 热门品牌callback
 */
class BrandsCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    BrandsCallback(IndulgenceHome indulgenceHome) {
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
        List<GoodsBrand> loaded = gson.fromJson(responseInfo.result, new BrandsTypeToken(this).getType());

        if (home.brands.size() > 0)
            home.brands.clear();

        home.brands.addAll(loaded);

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
