/*
 * Handles the boutique response for IndulgenceHome. It parses the JSON body into a BannersVP list,
 * replaces home.boutiques with it, refreshes the shared adapter and calls setTwoWayVisibility with
 * false. A failure only makes that visibility call and leaves earlier items in place.
 */
package shopping.fragment.indulgence;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.BannersVP;
import shopping.util.UiUtils;

/**
 * 精品callback
 */
class BoutiquesCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    BoutiquesCallback(IndulgenceHome indulgenceHome) {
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
        List<BannersVP> loaded = gson.fromJson(responseInfo.result, new BoutiquesTypeToken(this).getType());

        if (home.boutiques.size() > 0)
            home.boutiques.clear();

        home.boutiques.addAll(loaded);

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
