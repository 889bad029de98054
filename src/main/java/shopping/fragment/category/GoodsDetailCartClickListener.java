/*
 * Opens the shopping cart screen when the bound view on the goods detail fragment is clicked,
 * using the fragment's current host activity.
 */
package shopping.fragment.category;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import shopping.fragment.shoppingcart.ShoppingCartFragment;

class GoodsDetailCartClickListener implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailCartClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // The cast requires the host to be an AppCompatActivity, and getActivity() returns null
        // while the fragment is detached.
        ShoppingCartFragment.show((AppCompatActivity) activity);
    }
}
