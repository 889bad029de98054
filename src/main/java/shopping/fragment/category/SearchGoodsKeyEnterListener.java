/*
 * Runs a new search from the result screen's box when Enter is released. It rereads the stored
 * preference, takes the keyword from the box and loads page 1 as a refresh.
 */
package shopping.fragment.category;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import shopping.util.Prefs;

class SearchGoodsKeyEnterListener implements View.OnKeyListener {
    final SearchGoodsResultFragment fragment;

    SearchGoodsKeyEnterListener(SearchGoodsResultFragment searchGoodsResultFragment) {
        this.fragment = searchGoodsResultFragment;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter is acted on when it is released so one press searches once;
        // other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // The preference stored under PREF_KEY is read again on every search.
        this.fragment.prefValue = Prefs.getPref(SearchGoodsResultFragment.PREF_KEY, this.fragment.getActivity());
        this.fragment.keyword = this.fragment.etSearchGoodsName.getText().toString();
        // An empty box puts an error on the field, and no request is sent.
        if (TextUtils.isEmpty(this.fragment.keyword)) {
            this.fragment.etSearchGoodsName.setError("不能为空");
            this.fragment.etSearchGoodsName.requestFocus();
            return false;
        }
        this.fragment.pageIndex = 1;
        // refreshing is set so the callback replaces the current results instead of appending.
        this.fragment.refreshing = true;
        this.fragment.loadGoods(this.fragment.pageIndex, this.fragment.pageSize, this.fragment.keyword);
        this.fragment.onSearchStarted();
        // Returning false, even after a search, leaves the key event to the view's default
        // handling as well.
        return false;
    }
}
