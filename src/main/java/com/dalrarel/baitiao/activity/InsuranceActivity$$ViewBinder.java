/*
 * Binds InsuranceActivity's views and click handlers for ButterKnife, and is invoked when the
 * activity calls ButterKnife.bind and ButterKnife.unbind. bind looks up each required view by id,
 * assigns the twelve annotated fields, and attaches one listener object per clickable id, six in
 * all. unbind later clears those same fields so the activity stops holding view references after
 * it is destroyed.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * The type bound T is InsuranceActivity or a subclass, which lets bind write the activity's
 * package-private view fields directly.
 */
public class InsuranceActivity$$ViewBinder<T extends InsuranceActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each field is cast from it right after it is
        // found.
        View view;
        // findRequiredView fails with an exception when the id is absent from the inflated layout,
        // and the description string becomes part of that error message.
        view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
        target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
        view = finder.findRequiredView(source, R.id.radio_shi, "field 'radioShi' and method 'onClick'");
        target.radioShi = finder.castView(view, R.id.radio_shi, "field 'radioShi'");
        // Each clickable view gets its own listener object, built from this binder and the target
        // activity; the description on the lookup names onClick as the handler.
        view.setOnClickListener(new InsuranceClickOne(this,target));
        view = finder.findRequiredView(source, R.id.radio_wu, "field 'radioWu' and method 'onClick'");
        target.radioWu = finder.castView(view, R.id.radio_wu, "field 'radioWu'");
        view.setOnClickListener(new InsuranceClickTwo(this,target));
        view = finder.findRequiredView(source, R.id.radio_san, "field 'radioSan' and method 'onClick'");
        target.radioSan = finder.castView(view, R.id.radio_san, "field 'radioSan'");
        view.setOnClickListener(new InsuranceClickThree(this,target));
        view = finder.findRequiredView(source, R.id.shouyione, "field 'shouyione'");
        target.shouyione = finder.castView(view, R.id.shouyione, "field 'shouyione'");
        view = finder.findRequiredView(source, R.id.shouyitwo, "field 'shouyitwo'");
        target.shouyitwo = finder.castView(view, R.id.shouyitwo, "field 'shouyitwo'");
        view = finder.findRequiredView(source, R.id.shouyithree, "field 'shouyithree'");
        target.shouyithree = finder.castView(view, R.id.shouyithree, "field 'shouyithree'");
        view = finder.findRequiredView(source, R.id.tou_name, "field 'touName'");
        target.touName = finder.castView(view, R.id.tou_name, "field 'touName'");
        view = finder.findRequiredView(source, R.id.tou_mobil, "field 'touMobil'");
        target.touMobil = finder.castView(view, R.id.tou_mobil, "field 'touMobil'");
        view = finder.findRequiredView(source, R.id.tou_address, "field 'touAddress'");
        target.touAddress = finder.castView(view, R.id.tou_address, "field 'touAddress'");
        view = finder.findRequiredView(source, R.id.shou_name, "field 'shouName'");
        target.shouName = finder.castView(view, R.id.shou_name, "field 'shouName'");
        view = finder.findRequiredView(source, R.id.shou_id, "field 'shouId'");
        target.shouId = finder.castView(view, R.id.shou_id, "field 'shouId'");
        // These three ids have no field in the activity, so their views are looked up only to
        // attach listeners, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
        view.setOnClickListener(new InsuranceClickFour(this,target));
        view = finder.findRequiredView(source, R.id.radio, "method 'onClick'");
        view.setOnClickListener(new InsuranceClickFive(this,target));
        view = finder.findRequiredView(source, R.id.btn_xiayibu, "method 'onClick'");
        view.setOnClickListener(new InsuranceClickSix(this,target));
    }

    /**
     * Clears exactly the twelve fields assigned in bind; the listeners already attached to the
     * views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.txTitleName = null;
        target.radioShi = null;
        target.radioWu = null;
        target.radioSan = null;
        target.shouyione = null;
        target.shouyitwo = null;
        target.shouyithree = null;
        target.touName = null;
        target.touMobil = null;
        target.touAddress = null;
        target.shouName = null;
        target.shouId = null;
    }
}
