/*
 * Caches a row's label TextView in the row's tag so SkuListAdapter skips repeated findViewById.
 */
package shopping.adapter.sku;

import android.widget.TextView;

class SkuViewHolder {
    TextView label;
}
