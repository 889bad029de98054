package shopping.adapter.popwindow;

import android.view.View;

/**
 * Receives a tap on a brand of the brand popup, with the brand's position in the list.
 */
public interface PopupBrandClickListener {
    void onItemClick(View view, int position);
}
