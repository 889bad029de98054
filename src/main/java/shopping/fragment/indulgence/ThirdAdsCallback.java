/*
 * Handles the third-ad response for IndulgenceHome. It parses the JSON body into BannersVP items
 * and replaces home.thirdAds with them. It then rebuilds home.thirdAdPhotos from the photo of each
 * ad, in the same order. Finally it refreshes the shared adapter and calls setTwoWayVisibility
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
 *  third-ads 广告callback
 */
class ThirdAdsCallback extends RequestCallBack<String> {

    final IndulgenceHome home;

    ThirdAdsCallback(IndulgenceHome indulgenceHome) {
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
        List<BannersVP> loaded = gson.fromJson(responseInfo.result, new ThirdAdsTypeToken(this).getType());

        if (home.thirdAds.size() > 0)
            home.thirdAds.clear();

        home.thirdAds.addAll(loaded);

        // Cleared on every success so that the photos match the ads one to one; for example, two
        // ads give two photos at indexes 0 and 1.
        home.thirdAdPhotos.clear();
        int size = home.thirdAds.size();
        for (int i = 0; i < size; i++) {
            home.thirdAdPhotos.add(home.thirdAds.get(i).getPhoto());
        }

        home.adapter.notifyDataSetChanged();

        UiUtils.setTwoWayVisibility(home.pb, home.rcv, false);
    }
}
