/*
 * Watches load progress for JoinWRPayWebView and closes its loading dialog once progress reaches
 * 100; lower values are ignored.
 */
package com.dalrarel.baitiao.superwebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JoinWRChromeClient extends WebChromeClient {
   final JoinWRPayWebView activity;

   JoinWRChromeClient(JoinWRPayWebView activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      if (100 == newProgress) {
         // 说明界面已经加载完成
         activity.dismissLoading();
      }
   }
}
