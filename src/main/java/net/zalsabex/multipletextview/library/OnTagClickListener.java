package net.zalsabex.multipletextview.library;

import android.view.View;

/**
 * Callback fired when a tag view in the group is clicked.
 */
public interface OnTagClickListener {
    /**
     * on tag click
     * @param view The view that was clicked
     * @param position tag id
     */
    void onTagClick(View view, int position);
}
