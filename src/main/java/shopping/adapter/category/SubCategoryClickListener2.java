/*
 * Answers every tap with the same fixed "not yet open" toast and performs no navigation.
 */
package shopping.adapter.category;

import android.view.View;

import com.dalrarel.baitiao.util.ToastUtils2;

class SubCategoryClickListener2 implements View.OnClickListener {
    final SubCategoryAdapter adapter;

    SubCategoryClickListener2(SubCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtils2.showToast("暂末开放！");
    }
}
