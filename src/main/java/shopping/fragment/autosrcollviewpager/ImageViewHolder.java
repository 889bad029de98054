/*
 * Tag object that ImagePagerBaseAdapter stores on each page it creates.
 */
package shopping.fragment.autosrcollviewpager;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
}
