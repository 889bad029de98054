/*
 * Handles the product-list response for IndulgenceHome. It parses the JSON body into Goods items,
 * replaces home.goods with that page, refreshes the shared adapter and calls setTwoWayVisibility
 * with false. A failure only makes that visibility call and keeps the earlier goods.
 */
package shopping.fragment.indulgence;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.Goods;
import shopping.util.UiUtils;

/**
 * 商品列表callback
 */
class ProductsCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    ProductsCallback(IndulgenceHome indulgenceHome) {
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
        List<Goods> loaded = gson.fromJson(responseInfo.result, new ProductsTypeToken(this).getType());

        if (home.goods.size() > 0)
            home.goods.clear();

        home.goods.addAll(loaded);

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
