/*
 * Serves banner pages for a ViewPager, each an ImageView filled from a URL list by xUtils
 * BitmapUtils and given a BannerClickListener. With infiniteLoop set, the page count is
 * Integer.MAX_VALUE and positions wrap over the list; otherwise there is one page per URL.
 */
package shopping.fragment.autosrcollviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class ImagePagerBaseAdapter extends RecyclingPagerAdapter {

    BitmapUtils bitmapUtils;

    Context context;
    private List<String> imageUrls;

    private boolean infiniteLoop;

    @Override
    public int getCount() {
        return infiniteLoop ? Integer.MAX_VALUE : imageUrls.size();
    }


    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageViewHolder holder;
        if (view == null) {
            holder = new ImageViewHolder();
            view = new ImageView(context);
            holder.imageView = (ImageView) view;
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.setAdjustViewBounds(true);
        holder.imageView.setOnClickListener(new BannerClickListener(this));
        // The modulo wraps the page index onto the list: with 3 URLs, position 7 shows URL 7 % 3 =
        // 1.
        bitmapUtils.display(holder.imageView, imageUrls.get(position % imageUrls.size()));
        return view;
    }

}
