/*
 * Connects each annotated view field of the order-detail fragment to the view with the matching
 * layout id, and clears those fields again. bind runs against the inflated layout and unbind runs
 * when the view is torn down, so the fields are non-null only between the two calls. The pay
 * button is not handled here; the fragment looks it up by id itself.
 */
package shopping.fragment.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ViewBinder<T> {
    /**
     * Each field is filled in two steps. findRequiredView throws an exception naming the field
     * when source has no view with that id. castView then casts the found view to the field's
     * declared type and fails with the same description on a mismatch.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
        target.tvStoreCommentsOrder = finder.castView(view, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
        view = finder.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder'");
        target.tvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'");
        view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
        target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    }

    /**
     * Nulling every field drops the references to the destroyed views; the fragment's update
     * methods check these fields for null before using them.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderName = null;
        target.tvOrderNumber = null;
        target.tvOrderPrice = null;
        target.rcv = null;
        target.ll = null;
        target.tvStoreCommentsOrder = null;
        target.tvDeleteOrder = null;
        target.llStatus = null;
        target.tvOrderState = null;
    }
}
