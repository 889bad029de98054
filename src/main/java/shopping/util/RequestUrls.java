/*
 * Builds request URLs for a fixed HTTP host or for the base held in BaseActivity.channelCode,
 * adding shared parameters into the caller's own params; the map-based builders finish in
 * appendQuery, which URL-encodes the map into a query string.
 */
package shopping.util;

import android.content.Context;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import shopping.activity.BaseActivity;

/**
 * @description 生成Url
 */
public class RequestUrls {

    /**
     * Mutates the caller's RequestParams by adding ajax and tour_token body fields; the returned
     * URL carries no query string.
     */
    public static String buildRequestUrl(Context mContext, String api, RequestParams params) {
        params.addBodyParameter("ajax", "json");
        params.addBodyParameter("tour_token", PreferenceUtils.getString2(mContext, "tour_token"));
        String url = "http://tour.mallservice.example" + api;
        AppLog.logInfoNamed("url", url);
        return url;
    }

    public static String buildSignedUrl(Context mContext, String path, Map<String, String> paramsMap) {
        paramsMap.put("ajax", "json");
        paramsMap.put("tour_token", PreferenceUtils.getString2(mContext, "tour_token"));
        String url = "http://tour.mallservice.example" + path;

        return appendQuery(url, paramsMap);
    }

    /**
     * 根据url组装生成完整url 以及参数队列
     */
    public static String buildUrl(String path,HashMap<String,String> paramsMap){
        // Adds only ajax, no tour_token, and writes into the caller's map.
        paramsMap.put("ajax", "json");
        String url=BaseActivity.channelCode + path ;
        return appendQuery(url, paramsMap);
    }

    /**
     * 将参数拼接到URL之后
     */
    public static String appendQuery(String url, Map<String, String> paramsMap) {

        // A null map leaves the URL unchanged; an empty map still appends a lone question mark.
        if(paramsMap != null){
            List<NameValuePair> params = new LinkedList<NameValuePair>();
            for(Map.Entry<String, String> param : paramsMap.entrySet()) {
                String paramKey = param.getKey();
                String paramValue = param.getValue();
                params.add(new BasicNameValuePair(paramKey, paramValue));
            }
            // Pairs follow the map's iteration order and use form encoding, so a map holding q as
            // "a b" gives url?q=a+b.
            url = url + "?" + URLEncodedUtils.format(params, "utf-8");
        }
        Logger.log("url",url);
        return url;
    }
}
