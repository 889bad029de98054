/*
 * Copies seven views of the address chooser layout into the fields of a ChooseAdressFragment, and
 * clears them again later. bind finds each id in the given source, throws with the quoted field
 * name when a view is absent, and casts it to the field's type. unbind sets the same seven fields
 * to null. The fragment's setup code dereferences these fields right after binding, so bind has to
 * finish first.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class ChooseAdressFragment$$ViewBinder<T extends ChooseAdressFragment> implements ViewBinder<T> {
    /**
     * The store-address field receives the pull-to-refresh wrapper rather than its inner
     * RecyclerView; the fragment reaches the list through getRefreshableView.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
        target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
        view = finder.findRequiredView(source, R.id.tv_tore_address, "field 'tvToreAddress'");
        target.tvToreAddress = finder.castView(view, R.id.tv_tore_address, "field 'tvToreAddress'");
        view = finder.findRequiredView(source, R.id.tv_person_address, "field 'tvPersonAddress'");
        target.tvPersonAddress = finder.castView(view, R.id.tv_person_address, "field 'tvPersonAddress'");
        view = finder.findRequiredView(source, R.id.prrcv_store_address, "field 'prrcvStoreAddress'");
        target.prrcvStoreAddress = finder.castView(view, R.id.prrcv_store_address, "field 'prrcvStoreAddress'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress'");
        target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    }

    /**
     * Keep in step with bind: each field it assigns is reset here.
     */
    @Override public void unbind(T target) {
        target.ivBackActionbar = null;
        target.tvToreAddress = null;
        target.tvPersonAddress = null;
        target.prrcvStoreAddress = null;
        target.lv = null;
        target.tvAddAddress = null;
        target.btnAdd = null;
    }
}
