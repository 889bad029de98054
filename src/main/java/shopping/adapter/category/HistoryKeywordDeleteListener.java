/*
 * Removes one keyword from the '#'-separated search history stored in preferences, then has the
 * fragment reload and redraw the list. The keyword comes from the adapter's list at the captured
 * position. If the stored string does not contain that keyword, nothing happens.
 */
package shopping.adapter.category;

import android.text.TextUtils;
import android.view.View;

import shopping.fragment.category.SearchGoodsFragment;
import shopping.util.Prefs;

class HistoryKeywordDeleteListener implements View.OnClickListener {
    final HistorySearchGoodsAdapter adapter;
    final int position;

    HistoryKeywordDeleteListener(HistorySearchGoodsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // the search history is stored as one '#'-separated string
        String history = Prefs.getPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, adapter.context);
        final String word = adapter.historyList.get(position);
        if (history.contains(word)) {
            // With exactly two entries, the whole history is cleared instead of being rewritten.
            if (adapter.historyList.size() == 2) {
                adapter.clearHistory();
                return;
            }
            String updatedHistory;
            if (position == 0) {
                // Matched between separators, so a keyword inside another one stays.
                updatedHistory = ("#" + history).replace("#" + word + "#", "#").substring(1);
            }
            else if (position == -1 + adapter.historyList.size()) {
                // The last entry has no trailing '#', so removing "#c" from "a#b#c" leaves "a#b".
                updatedHistory = history.replace((new StringBuilder()).append("#").append(word).toString(), "");
            } else {
                // For example, history "a#b#c" and word "b" gives "#a#b#c", then "#a#c", then
                // "a#c".
                updatedHistory = ("#" + history).replace("#" + word + "#", "#").substring(1);
            }
            // An empty result is not stored, and the list is not reloaded.
            if (!TextUtils.isEmpty(updatedHistory)) {
                Prefs.putPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, updatedHistory, adapter.context);
                adapter.historyList.clear();
                adapter.fragment.loadHistory();
                adapter.fragment.refreshHistory();
            }
        }
    }
}
