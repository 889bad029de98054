/*
 * Starts ShoppingCacheActivity from the category home screen when the bound view is clicked.
 */
package shopping.fragment.category;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

class ShoppingCacheClickListener implements View.OnClickListener {
    final CategoryHome home;

    ShoppingCacheClickListener(CategoryHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.getContext(), ShoppingCacheActivity.class);
        // The activity receives the extra "type" as the string "7", not as an integer.
        intent.putExtra("type", "7");
        home.startActivity(intent);
    }
}
