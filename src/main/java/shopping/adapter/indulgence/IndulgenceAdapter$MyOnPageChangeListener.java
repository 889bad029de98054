/*
 * Keeps a row of indicator dots in step with a view pager. When a page is selected, it asks
 * IndulgenceAdapter.updateDots to update the dots for that page, and it ignores scroll progress
 * and scroll state.
 */
package shopping.adapter.indulgence;

import android.support.v4.view.ViewPager$OnPageChangeListener;
import android.widget.ImageView;

import java.util.List;

public class IndulgenceAdapter$MyOnPageChangeListener implements ViewPager$OnPageChangeListener {
    private List<ImageView> dots;
    private List<String> urls;

    final IndulgenceAdapter adapter;

    public IndulgenceAdapter$MyOnPageChangeListener(IndulgenceAdapter adapter, List urls,
                                                    List dots) {
        this.adapter = adapter;
        this.urls = urls;
        this.dots = dots;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo wraps positions that run past the list: with 3 urls, position 7 gives dot
        // index 1. urls must not be empty, or the modulo throws ArithmeticException.
        this.adapter.updateDots(position % this.urls.size(), this.dots);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
