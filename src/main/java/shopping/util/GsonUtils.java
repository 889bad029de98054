/*
 * Hands out GsonHolder's shared Gson; fromJson instead builds a new Gson and returns null for null
 * or empty text.
 */
package shopping.util;

import android.text.TextUtils;

import com.google.gson.Gson;

public class GsonUtils {

    public static final Gson getGson(){
        return GsonHolder.gson;
    }

    /**
     * 反序列化
     */
    public static <T> T fromJson(String json,Class<?> entity){
        Gson gson=new Gson();
        if (gson!=null&&!TextUtils.isEmpty(json)) {
            return (T) gson.fromJson(json, entity);
        }
        return null;
    }

}
