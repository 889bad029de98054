/*
 * Click listener for banner images from ImagePagerBaseAdapter: each click shows a fixed toast text
 * using that adapter's context.
 */
package shopping.fragment.autosrcollviewpager;

import android.view.View;

import shopping.util.ToastUtils;

class BannerClickListener implements View.OnClickListener {
    final ImagePagerBaseAdapter adapter;

    BannerClickListener(ImagePagerBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(adapter.context, "你点击了ViewPager的轮播图");
    }
}
