/*
 * Hosts the shopping screen. Once the view is bound, it fetches the category list and turns each
 * entry into a child tab fragment behind a ViewPager with a sliding tab strip, showing a retry row
 * while offline. On the same start-up path it asks the server for the latest version; if that is
 * newer, it shows an update dialog whose OK action downloads the package on a background thread.
 * That thread reports progress, failure and completion through mHandler, which drives the progress
 * dialog and finally launches the package installer.
 */
package com.dalrarel.baitiao.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.ProgressDialog2;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.entity.ShoppingCategory;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCategoryFragment;
import com.dalrarel.baitiao.fragment.shopping.ShoppingVipFragment;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.flycotablayout.SlidingTabLayout;
import com.tracking.analytics.PageAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import shopping.bean.BannersVP;
import shopping.fragment.autosrcollviewpager.ImagePagerBaseAdapter2;
import shopping.util.RequestUrls;

/**
 * 商城
 *
 */
public class ShoppingFragment extends Fragment {


    /**
     * The generated binder injects these in onCreateView and nulls them in onDestroyView, so they
     * are valid only between those calls; the category callback uses llRefresh to tell whether the
     * view still exists.
     */
    @Bind(R.id.ll_refresh)
    LinearLayout llRefresh;
    @Bind(R.id.id_indicator)
    SlidingTabLayout viewPagerIndicator;
    @Bind(R.id.id_vp)
    ViewPager viewPager;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    private FragmentPagerAdapter mAdapter;
    /**
     * Tab titles kept index-aligned with mTabContents: both lists are filled in category order, so
     * getPageTitle(i) names page i.
     */
    List<String> mDatas = new ArrayList<String>();

    List<ShoppingCategory.DataEntity> mCategoryList;
    public static final String URL_MOBILE_ADS = "/ad/mobile-banners";
    private HttpUtils httpUtils;
    private String SHOPPING_CATEGORY_URL = String.format("%s/mall/navs", AppConstants.TOUR_URL);
    private String FEEDBACK_URL = String.format("%sapi-version-check", AppConstants.BASE_URL);

    private com.dalrarel.baitiao.dialog.PromptDialog dialog;
    List<Fragment> mTabContents = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        // Binding here and unbinding in onDestroyView ties the fields to the current view, since a
        // fragment can outlive and recreate its view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("ShoppingFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageAnalytics.onPageStart("ShoppingFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner lists are created only when null, so they survive a recreated view, while
        // HttpUtils is rebuilt each time.
        httpUtils = new HttpUtils();
        if (mListBannersVP == null) {
            mListBannersVP = new ArrayList<BannersVP>();
        }
        if (mListViewPager == null) {
            mListViewPager = new ArrayList<String>();
        }
        // pBar is created before updateVersion because the update dialog's action calls downFile,
        // which shows pBar.
        bindData();
        initRefreshlayout();
        getCategoryData();
        pBar = new ProgressDialog2(getActivity());
        pBar.setCanceledOnTouchOutside(false);
        updateVersion();
    }

    private void bindData() {
    }

    private void initRefreshlayout() {
        // The retry row appears only when offline; any category response hides it again.
        if (!AppUtils.isNetworkConnected(getContext())) {
            llRefresh.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 请求分类标题
     */
    long requestStartTime;
    long responseTime;

    /**
     * Logs the elapsed request time, rebuilds mDatas from the category names, and calls initData.
     * A null llRefresh means the view was unbound meanwhile, so the callback returns before
     * touching views. If parsing yields null, the old tabs stay, but the retry row is still
     * hidden.
     */
    private void getCategoryData() {
        HashMap<String, String> params = new HashMap<>();
        AppUtils.addCommonParams(params, SHOPPING_CATEGORY_URL);
        AppLog.logInfo(params.toString());
        JsonResponseHandler handler = new JsonResponseHandler(getActivity());
        AppLog.logError("请求标题开始");
        requestStartTime = System.currentTimeMillis();
        handler.post(new ResultCallback() {
            @Override
            public void displayResult(int statusCode, String result) {
                responseTime = System.currentTimeMillis();
                AppLog.logError("请求标题结束时间：" + (responseTime - requestStartTime));
                AppLog.logInfoTagged("标题", result);

                if (llRefresh == null) {
                    return;
                }
                mCategoryList = JSONArray.parseArray(result, ShoppingCategory.DataEntity.class);
                if (mCategoryList != null) {
                    // Cleared before refilling so that repeated retries don't append duplicate
                    // titles.
                    mDatas.clear();
                    for (ShoppingCategory.DataEntity s :
                            mCategoryList) {
                        mDatas.add(s.getName());
                    }
                    initData();
                }
                llRefresh.setVisibility(View.GONE);
            }
        }, SHOPPING_CATEGORY_URL, params);

    }

    /**
     * Expects state equal to success plus a data object holding server_version and update_content.
     * A missing key throws JSONException, which is only printed, so no dialog appears.
     */
    private void getVersion() {
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(getActivity(), false);
        HashMap<String, String> params = new HashMap<String, String>();
        AppUtils.addCommonParams(params, FEEDBACK_URL);
        jsonResponseHandler.post(new ResultCallback() {
            @Override
            public void displayResult(int statusCode, String result) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    if ("success".equals(jsonObject.getString("state"))) {
                        String serverVersion = jsonObject.getJSONObject("data").getString("server_version");
                        String updateContent = jsonObject.getJSONObject("data").getString("update_content");
                        String currentVersion = QYApplication.getInstance().getVersionName();
                        // Debug builds compare by their plain version; for example, 2.1.0-debug
                        // compares as 2.1.0.
                        if (currentVersion.contains("-debug")) {
                            currentVersion = currentVersion.replace("-debug", "");
                        }
                        if (AppUtils.isNewerVersion(currentVersion, serverVersion)) {
                            ShoppingFragment.this.showUpdateDialog(serverVersion, updateContent);
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

        }, FEEDBACK_URL, params);
    }

    /**
     * Entries whose is_special equals 1 become ShoppingVipFragment and all others
     * ShoppingCategoryFragment, each given its cid as a string; for example, [A(special), B] gives
     * pages VIP(A), Category(B). Requires a non-null mCategoryList and a bound view, and clears
     * mTabContents first so that a refresh replaces the pages instead of extending them.
     */
    final void initData() {

        mTabContents.clear();
        // 组装tab
        for (int a = 0; a < mCategoryList.size(); a++) {

            // frg_tab1 如果是特殊商品
            if (mCategoryList.get(a).getIs_special() == 1) {
                ShoppingVipFragment frg_tab1 = new ShoppingVipFragment("" + mCategoryList.get(a).getCid());
                mTabContents.add(frg_tab1);

            } else {
                ShoppingCategoryFragment fragment = new ShoppingCategoryFragment(
                        "" + mCategoryList.get(a).getCid());
                mTabContents.add(fragment);

            }

        }
        // A new adapter is built on each call and reads both lists live, so mTabContents and
        // mDatas must stay the same length for getPageTitle to stay in range.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDatas.get(position);
            }
        };

        viewPager.setAdapter(mAdapter);
        // The tab strip takes its count and titles from the pager, so it is attached after
        // setAdapter.
        viewPagerIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Opens the cache activity with type 7; the binder wires this method to iv_search directly,
     * bypassing the id switch.
     */
    @OnClick(R.id.iv_search)
    public void onClick() {
        Intent intent = new Intent(getContext(), ShoppingCacheActivity.class);
        intent.putExtra("type", "7");
        startActivity(intent);
    }


    /**
     * The retry row repeats the category request, and tv_indulgence opens the cache activity with
     * type 8. An indicator click matches no case and does nothing.
     */
    @OnClick({R.id.ll_refresh, R.id.id_indicator, R.id.tv_indulgence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                getCategoryData();
                break;
            case R.id.tv_indulgence:
                startActivity(new Intent(getContext(), ShoppingCacheActivity.class).putExtra("type", "8"));
                break;


        }
    }

    final void bindViewPager() {
        new ImagePagerBaseAdapter2(this, mListViewPager);

    }

    /**
     * 请求首页banner
     */

    List<BannersVP> mListBannersVP;
    List<String> mListViewPager;

    private void requestBanners() {
        HashMap<String, String> params = new HashMap<String, String>();

        String url = RequestUrls.buildSignedUrl(getContext(), ShoppingFragment.URL_MOBILE_ADS, params);
        httpUtils.send(HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                AppLog.logError("请求首页banner出错！"+msg);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AppLog.logError("responseInfo.result:" + responseInfo.result);
                JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                int code = jsonObject.getIntValue("code");
                if(code == 1) {
                    Gson gson = new Gson();
                    List<BannersVP> list = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<BannersVP>>() {
                    }.getType());
                    if (mListBannersVP.size() > 0) {
                        mListBannersVP.clear();
                    }
                    mListBannersVP.addAll(list);

                    int len = mListBannersVP.size();
                    for (int i = 0; i < len; i++) {
                        mListViewPager.add(mListBannersVP.get(i).getPhoto());
                    }
                    if (mListViewPager.size() > 0) {
                        bindViewPager();
                    }
                } else {
                    AppLog.logError("请求banner出错信息"+jsonObject.getString("message"));
                }
            }
        });
    }

    public static void setUpdateFlag(boolean flag) {
    }

    /**
     * The first argument fills the title, and getVersion passes the server's version there. In the
     * content, ## marks line breaks and is turned into newlines. The dialog is made non-cancelable
     * and shows only OK, which starts downFile.
     */
    final void showUpdateDialog(final String currentVersion, String content) {
        dialog = new com.dalrarel.baitiao.dialog.PromptDialog(getActivity(), String.format("可更新到最新版本:V%s", currentVersion), "", "提示");
        dialog.setListener(new PromptListener() {

            public void positiveAction() {
                downFile("http://www.shopapp.example/app/bfm.apk");

            }

            public void negativeAction() {

            }
        });
        dialog.show();
        dialog.setOkTextColor(R.color.shopping_person_pink_color);
        dialog.setOkText("立即更新");
        dialog.setTitleText("提示");
        content = content.replace("##", "\n");
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.showOkOnly();
    }

    /**
     * 处理版本更新
     */
    private void updateVersion() {
        long loginTime = PreferenceUtils.getLong2(getActivity(), "logintime");
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String t1 = sdf.format(Long.valueOf(loginTime));
        String t2 = sdf.format(Long.valueOf(currentTime));
        getVersion();
    }


    /**
     * Hands the downloaded file to the system installer through the package-archive MIME type. It
     * reads the same external-storage file name that downFile writes.
     */
    void update() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        intent.setDataAndType(
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        "dandanlicai.apk")),
                "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * Shown by downFile and dismissed by mHandler on message 0 or 1.
     */
    public ProgressDialog2 pBar;
    /**
     * Bytes written in the current download. downFile resets it to 0, and only the download thread
     * adds to it.
     */
    int hasRead = 0;
    /**
     * The latest percentage, written by the download thread and read by mHandler on message 2;
     * because it is static, all instances share it.
     */
    static int index1;

    /**
     * Runs on the download thread after the file is written: it queues message 1 to dismiss the
     * dialog, then posts update(), so both run on the handler's thread in that order.
     */
    void down() {
        mHandler.sendEmptyMessage(1);

        mHandler.post(new Runnable() {
            public void run() {
                update();
            }
        });
    }

    /**
     * Streams the response body into the external-storage file in 1024-byte chunks. After each
     * chunk it stores the percentage in index1 and sends message 2 when the content length is
     * known; for example, 512000 of 2048000 bytes gives 25. An unknown length (0 or -1) sends no
     * progress. On success it calls down(), and on protocol or I/O failure it sends message 0. The
     * finally block closes both streams and shuts down the connection manager.
     */
    public void downFile(final String url) {
        pBar.show();
        hasRead = 0;
        pBar.getProgressBar().setProgress(0);
        new Thread() {
            public void run() {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    long length = entity.getContentLength();
                    is = entity.getContent();
                    if (is != null) {

                        File file = new File(
                                Environment.getExternalStorageDirectory(),
                                "dandanlicai.apk");
                        fileOutputStream = new FileOutputStream(file);
                        byte[] b = new byte[1024];
                        int charb = -1;
                        while ((charb = is.read(b)) != -1) {
                            fileOutputStream.write(b, 0, charb);
                            hasRead += charb;
                            if (length > 0) {
                                // long arithmetic keeps the percentage right for files over ~21 MB
                                index1 = (int) ((hasRead * 100L) / length);
                                mHandler.sendEmptyMessage(2);
                            }

                        }
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    down();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(0);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(0);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    client.getConnectionManager().shutdown();
                }

            }

        }.start();

    }

    /**
     * Created with the looper of the thread that builds the fragment, and receives the download
     * thread's messages there: 0 dismisses the dialog and toasts a failure, 1 dismisses it after
     * success, and 2 moves the bar to index1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pBar.dismiss();
                    // getActivity() returns null once the fragment is detached, and the toast
                    // needs a context.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    pBar.dismiss();
                    break;
                case 2:
                    pBar.getProgressBar().setProgress(index1);
                    if (index1 >= 99) {
                        return;
                    }


                    break;

            }
        }

    };

}
