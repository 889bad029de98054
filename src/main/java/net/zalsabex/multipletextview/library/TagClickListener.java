package net.zalsabex.multipletextview.library;

import android.view.View;

/**
 * class that handles a tag click
 * Simple proxy to dispatch click on TextView to Tag click callback.
 *
 */
class TagClickListener implements View.OnClickListener {

    final MultipleTextViewGroup	group;

    TagClickListener(MultipleTextViewGroup aGroup) {
        group = aGroup;
    }

    @Override
    public void onClick(View v) {
        if (group.onTagClickListener != null) {
            // Each tag view must carry an Integer tag holding its position, or this cast fails.
            group.onTagClickListener.onTagClick(v, (Integer) v.getTag());
        }
    }

}
