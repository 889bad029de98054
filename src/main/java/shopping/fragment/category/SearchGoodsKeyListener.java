package shopping.fragment.category;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 键盘搜索事件
 */
class SearchGoodsKeyListener implements View.OnKeyListener {
    final SearchGoodsFragment fragment;

    SearchGoodsKeyListener(SearchGoodsFragment searchGoodsFragment) {
        this.fragment = searchGoodsFragment;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter is acted on when it is released so one press searches once.
        // Other keys return false, so typing in the box still works.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        this.fragment.keyword = this.fragment.etSearchGoodsName.getText().toString();
        // An empty box shows an error and consumes Enter, so no search is started.
        if (TextUtils.isEmpty(this.fragment.keyword)) {
            this.fragment.etSearchGoodsName.setError("不能为空");
            this.fragment.etSearchGoodsName.requestFocus();
            return true;
        }
        this.fragment.onKeywordChosen();
        SearchGoodsResultFragment.show(this.fragment.activity, this.fragment.keyword, true);
        return true;
    }
}
