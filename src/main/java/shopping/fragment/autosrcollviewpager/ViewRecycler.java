/*
 * Keeps detached page views for reuse, in one SparseArray per view type keyed by the position each
 * view last held. setViewTypeCount must run first: it builds the arrays and points singleTypeCache
 * at the first one, which the one-type paths use. addScrapView files a view and getScrapView takes
 * one back. moveActiveToScrap empties the activeViews slots into scrap, then trims each cache to
 * activeViews.length entries.
 */
package shopping.fragment.autosrcollviewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

    private SparseArray<View> singleTypeCache;
    private SparseArray<View>[] viewTypeCaches;

    private int viewTypeCount;

    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    @SuppressLint("InlinedApi")
    static View retrieveFromScrap(SparseArray<View> views, int position) {
        // Prefers the view last shown at the requested position, else the one with the highest
        // key, since SparseArray keys are sorted ascending; either way it is removed. With keys 2,
        // 5 and 9, position 5 returns that view and position 4 returns the 9 view; an empty array
        // gives null.
        int size = views.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fromPosition = views.keyAt(i);
                View view = views.get(fromPosition);
                if (fromPosition == position) {
                    views.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = views.valueAt(index);
            views.remove(views.keyAt(index));
            return r;
        }

        return null;
    }

    private void trimScrap() {
        // Counts array slots, nulls included, and removes excess from the highest keys down: 5
        // scrap views with count 2 lose 3, and count 0 removes all.
        int count = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] cache = viewTypeCaches;

        for (int i = 0; i < typeCount; i++) {
            SparseArray<View> scrap = cache[i];
            final int scrapCount = scrap.size();
            int excess = scrapCount - count;

            int j = scrapCount - 1;
            for (int k = 0; k < excess; k++) {
                scrap.remove(scrap.keyAt(j));
                j--;
            }
        }
    }

    View getScrapView(int position, int type) {
        // With one type, the type argument is ignored; with several, an out-of-range type gets
        // null, so getView makes a fresh view.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(singleTypeCache,
                    position);
        } else {
            int whichScrap = type;
            if (whichScrap >= 0 && whichScrap < viewTypeCaches.length) {
                return retrieveFromScrap(viewTypeCaches[whichScrap],
                        position);
            }
        }

        return null;
    }

    protected boolean isValidViewType(int viewType) {
        // Negative types, such as the -1 written into cleared slots, are not stored.
        return viewType >= 0;
    }

    @SuppressLint("NewApi")
    void moveActiveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final int count = activeViews.length;
        final boolean multipleTypes = viewTypeCount > 1;

        SparseArray<View> scrap = singleTypeCache;

        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                // Slots are cleared before the type check, so a view of invalid type still leaves
                // the active list and is dropped.
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isValidViewType(whichScrap)) {
                    continue;
                }

                if (multipleTypes) {
                    scrap = viewTypeCaches[whichScrap];
                }

                scrap.put(i, victim);
                // setAccessibilityDelegate exists from API 14 on, hence the version check; the
                // view goes to scrap without its delegate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrap();
    }

    public void setViewTypeCount(int viewTypes) {
        if (viewTypes < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        SparseArray<View>[] scrapViews = new SparseArray[viewTypes];
        for (int i = 0; i < viewTypes; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        viewTypeCount = viewTypes;
        singleTypeCache = scrapViews[0];
        viewTypeCaches = scrapViews;
    }

    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            singleTypeCache.put(position, scrap);
        } else {
            // Indexes the array directly, so viewType must lie in 0..viewTypeCount-1; a put at an
            // occupied position replaces the earlier scrap view.
            viewTypeCaches[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }
}
