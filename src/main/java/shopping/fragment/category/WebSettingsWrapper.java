/*
 * Holds a WebView's settings for the fragment and exposes one setter that turns overview-mode
 * loading on or off.
 */
package shopping.fragment.category;

import android.webkit.WebSettings;

class WebSettingsWrapper {
    final GoodsDetailFragment fragment;
    final WebSettings settings;

    WebSettingsWrapper(GoodsDetailFragment fragment, WebSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    public void setOverviewMode(boolean load_with_overview_mode) {
        settings.setLoadWithOverviewMode(load_with_overview_mode);
    }
}
