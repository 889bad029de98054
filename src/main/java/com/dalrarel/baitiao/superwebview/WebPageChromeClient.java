/*
 * Reports full load progress to WebPageModule: at 100 it closes the loading dialog and sets
 * pageLoaded; lower values change nothing.
 */
package com.dalrarel.baitiao.superwebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebPageChromeClient extends WebChromeClient {
   final WebPageModule activity;

   WebPageChromeClient(WebPageModule activity)
   {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      if (100 == newProgress) {
         // 说明界面已经加载完成
         activity.dismissLoading();
         activity.pageLoaded = true;
      }
   }
}
