/*
 * Clears the adapter's entire search history through clearHistory each time the view it is
 * attached to is clicked.
 */
package shopping.adapter.category;

import android.view.View;

class HistoryClearListener implements View.OnClickListener {
    final HistorySearchGoodsAdapter adapter;

    HistoryClearListener(HistorySearchGoodsAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        adapter.clearHistory();
    }
}
