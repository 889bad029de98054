/*
 * Click listener that ImagePagerBaseAdapter2 attaches to each page ImageView, keeping a reference
 * to that adapter.
 */
package shopping.fragment.autosrcollviewpager;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final ImagePagerBaseAdapter2 adapter;

    ImageClickListener(ImagePagerBaseAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
