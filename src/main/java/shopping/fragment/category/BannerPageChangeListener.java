package shopping.fragment.category;

import android.support.v4.view.ViewPager;

/**
 * Keeps the dots under the product photos in step with the photo pager, whose positions run past
 * the photo count because it loops.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodsDetailFragment fragment;

    BannerPageChangeListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.imageUrls.size() > 0) {
            fragment.updateDots(position % fragment.imageUrls.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
