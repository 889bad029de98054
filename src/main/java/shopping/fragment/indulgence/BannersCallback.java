/*
 * Handles the banner response for IndulgenceHome. It parses the JSON body into a BannersVP list
 * and replaces home.banners with it. It then rebuilds home.bannerPhotos from the photo of each
 * banner, in the same order. Finally it refreshes the shared adapter and calls setTwoWayVisibility
 * with false, which is also the only thing a failure does.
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
 * 轮播callback
 */
class BannersCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    BannersCallback(IndulgenceHome indulgenceHome) {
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
        List<BannersVP> loaded = gson.fromJson(responseInfo.result, new BannersTypeToken(this).getType());

        if (home.banners.size() > 0)
            home.banners.clear();

        home.banners.addAll(loaded);

        // The photo list is cleared and refilled on every success so that it matches banners one
        // to one; for example, three banners give three photo strings at indexes 0 to 2.
        home.bannerPhotos.clear();
        int size = home.banners.size();
        for (int i = 0; i < size; i++) {
            home.bannerPhotos.add(home.banners.get(i).getPhoto());
        }

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
