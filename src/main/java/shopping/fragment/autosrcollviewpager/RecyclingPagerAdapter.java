/*
 * PagerAdapter that reuses page views through a ViewRecycler. destroyItem detaches a page and
 * files it as scrap under its position and view type. instantiateItem asks the recycler for scrap,
 * hands it to the subclass's getView as convertView, and adds the returned view to the container.
 * The page object is that View itself, matched by identity in isViewFromObject.
 */
package shopping.fragment.autosrcollviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // getViewTypeCount is called here, before subclass fields are initialised, so an override
        // must return a constant.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * Return the number of types of Views that will be created by this adapter.
     * Each type represents the set of views that can be converted
     * <p/>
     * Will only be called when the adapter is created.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        int viewType = getItemViewType(position);
        // Views typed ITEM_VIEW_TYPE_IGNORE are only removed, never kept for reuse.
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            View scrapView = recycler.getScrapView(position, viewType);
            view = getView(position, scrapView, container);
        } else {
            view = getView(position, null, container);
        }

        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before the pager asks for items again, so they are
        // available to instantiateItem.
        recycler.moveActiveToScrap();
        super.notifyDataSetChanged();
    }

}
