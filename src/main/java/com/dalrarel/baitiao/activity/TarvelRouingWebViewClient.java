package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.baitiao.util.LogUtils;

/**
 * Watches the tour calendar page. Picking a day makes the page load a link carrying "date" (and
 * the day's "price"); those are kept on the booking screen as the travel date and the price, and
 * the link itself is not loaded. Any other link loads in the page as usual.
 */
class TarvelRouingWebViewClient extends WebViewClient
{
  final TarvelRouingActivity activity;

  TarvelRouingWebViewClient(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    LogUtils.logInfo("当前的路径", url);
    Uri uri = Uri.parse(url);
    if (!uri.isHierarchical())
    {
      return false;
    }
    String date = uri.getQueryParameter("date");
    if (date == null || date.length() < 1)
    {
      return false;
    }
    this.activity.date = date;
    String price = uri.getQueryParameter("price");
    if (price != null)
    {
      this.activity.extraText = price;
    }
    return true;
  }
}
