/*
 * Looks up the title, photo, submit and back views in the source, stores the first three in the
 * activity's fields and gives each of the last three its own click listener; unbind clears those
 * three fields again.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * Sets the activity's view fields and routes clicks to one listener class per view.
 */
public class AccuFundCertificationActivity$$ViewBinder<T extends AccuFundCertificationActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
        target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
        view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onClick'");
        target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
        view.setOnClickListener(new AccuFundClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new AccuFundClickListener2(this, target));
        // The back view gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
        view.setOnClickListener(new AccuFundClickListener3(this, target));
    }

    @Override
    public void unbind(T target) {
        // With the fields nulled, the activity's handler sees sdv as null after unbind and skips
        // the image update.
        target.txTitleName = null;
        target.sdv = null;
        target.tvSubmit = null;
    }
}
