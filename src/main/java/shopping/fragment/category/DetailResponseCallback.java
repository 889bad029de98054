/*
 * Handles the goods-detail response. It trims any text before the JSON object, checks for code
 * "1", and parses the data field into fragment.goodDetail with Gson. It then copies each photo URL
 * into fragment.imageUrls and has the fragment build the banner dots, the banner and the detail
 * view. Two parsers are used: fastjson reads the envelope and Gson reads the payload. Transport
 * errors and parse failures are logged; a code other than "1" or a null result only leads to a
 * debug log at most.
 */
package shopping.fragment.category;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.GoodDetail;
import shopping.util.GsonUtils;

class DetailResponseCallback extends RequestCallBack<String> {
    final GoodsDetailFragment fragment;

    DetailResponseCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        AppLog.logError("HttpException:" + error + ";" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError(responseInfo.result);
        LogUtils.logErrorTagged("-------多余处理，需要删除------", "");
        String json = responseInfo.result;
        // Anything before the first "{" is cut off so the parser sees an object; a body with no
        // "{" is logged and ignored.
        if (!responseInfo.result.startsWith("{")) {
            int start = json.indexOf("{");
            if (start < 0) {
                AppLog.logError("goods detail response is not a JSON object");
                return;
            }
            json = json.substring(start);
        }
        // fastjson reads the envelope, and getString("data") returns the payload as a JSON string
        // so Gson can map it onto GoodDetail.
        JSONObject object = JSON.parseObject(json);
        if (object.getString("code").equals("1")) {
            json = object.getString("data");
            // A parse failure is logged and the response is ignored.
            try {
                fragment.goodDetail = GsonUtils.fromJson(json, GoodDetail.class);
            } catch (Exception e) {
                AppLog.logError("goods detail parse failed:" + e);
                return;
            }
            if (fragment.goodDetail != null) {
                LogUtils.logDebug("gsondatalog", "不等于null");
                List<GoodDetail.PhotosEntity> list = fragment.goodDetail.getPhotos();
                int size = list.size();
                // imageUrls is cleared first so that a repeated response replaces the banner URLs
                // instead of appending to them.
                fragment.imageUrls.clear();
                LogUtils.logDebug("gsondatalog", "size=" + size);
                for (int i = 0; i < size; i++) {
                    fragment.imageUrls.add(list.get(i).getUrl());
                }
                // The dots and the banner are built only when at least one photo exists;
                // showGoodsDetail runs either way.
                if (size > 0) {
                    fragment.initDots();
                    fragment.setupBanner();
                }
                fragment.showGoodsDetail();
            } else {
                LogUtils.logDebug("gsondatalog", "等于null");
            }
        }
    }
}
