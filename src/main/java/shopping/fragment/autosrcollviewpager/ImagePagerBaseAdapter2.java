/*
 * Pages ImageViews for a ViewPager from a URL list, built from a Fragment, with looping off by
 * default and switchable through setInfiniteLoop. Recycled views bring their ImageViewHolder2 in
 * the tag; each bind sets an ImageClickListener and loads the wrapped URL.
 */
package shopping.fragment.autosrcollviewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class ImagePagerBaseAdapter2 extends RecyclingPagerAdapter {

    private Context context;
    private List<String> imageUrls;

    private int imageCount;
    private boolean infiniteLoop;

    private Fragment fragment;

    BitmapUtils bitmapUtils;

    public ImagePagerBaseAdapter2(Fragment fragment, List<String> imageUrls) {
        this.fragment = fragment;
        // The context comes from fragment.getActivity() at construction, so build the adapter
        // while the fragment is attached.
        this.context = fragment.getActivity();
        this.imageUrls = imageUrls;
        this.imageCount = imageUrls.size();
        this.infiniteLoop = false;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return infiniteLoop ? Integer.MAX_VALUE : imageUrls.size();
    }

    /**
     * Returns this, allowing a chained call such as new ImagePagerBaseAdapter2(f,
     * urls).setInfiniteLoop(true).
     */
    public ImagePagerBaseAdapter2 setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageViewHolder2 holder;
        if (view == null) {
            holder = new ImageViewHolder2();
            view = new ImageView(context);
            holder.imageView = (ImageView) view;
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder2) view.getTag();
        }
        holder.imageView.setOnClickListener(new ImageClickListener(this));
        // An empty list leaves the page blank and avoids the modulo by zero, which matters when
        // looping reports Integer.MAX_VALUE pages.
        if (imageUrls.size() != 0) {
            bitmapUtils.display(holder.imageView, imageUrls.get(position % imageUrls.size()));
        }
        return view;
    }

}
