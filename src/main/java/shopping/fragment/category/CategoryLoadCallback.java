/*
 * Receives the category response for CategoryHome. With code "1" it resets the category lists,
 * parses the data field with Gson and splits it into top and sub categories, showing the first top
 * category's children. Any other code shows the server's message. Every outcome, failure included,
 * makes the same setTwoWayVisibility(pb, llRcv, false) call.
 */
package shopping.fragment.category;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.UiUtils;

/**
 * 分类信息加载回调
 */
class CategoryLoadCallback extends RequestCallBack<String> {
    final CategoryHome home;

    CategoryLoadCallback(CategoryHome categoryHome) {
        this.home = categoryHome;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
        UiUtils.setTwoWayVisibility(this.home.pb, this.home.llRcv, false);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError("responseInfo:" + responseInfo.result);
        JSONObject json = JSONObject.parseObject(responseInfo.result);
        if (json.getString("code").equals("1")) {
            UiUtils.setTwoWayVisibility(this.home.pb, this.home.llRcv, false);
            Gson gson = new Gson();
            // categoryList can be null before the first load, so it is checked before clearing; it
            // is reassigned below anyway.
            if (this.home.categoryList != null) {
                this.home.categoryList.clear();
            }
            this.home.topCategories.clear();
            this.home.subCategories.clear();
            // All derived lists are cleared before parsing, so a response with empty data leaves
            // the page with no categories.
            this.home.selectedSubCategories.clear();
            this.home.categoryList = (List) gson.fromJson(json.getString("data"), new CategoryListTypeToken(this).getType());
            if (this.home.categoryList != null && this.home.categoryList.size() > 0) {
                // This runs first because the next line reads the first entry of topCategories.
                this.home.distributeCategories(this.home.categoryList);
                // The first top category's cid is converted with toString, and its sub-categories
                // become the initial selection.
                this.home.filterSubCategories(this.home.topCategories.get(0).getCid().toString());
                return;
            }
            return;
        }
        UiUtils.setTwoWayVisibility(this.home.pb, this.home.llRcv, false);
        ToastUtils2.showToast(json.getString("message"));
    }
}
