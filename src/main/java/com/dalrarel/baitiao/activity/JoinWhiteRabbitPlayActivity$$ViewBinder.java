/*
 * Finds the title, rabbit-type radio group, promotion-type view, submit button and back view;
 * stores the first three in the activity's fields and gives each of the last three its own click
 * listener. unbind nulls the three fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * Sets the activity's view fields and routes clicks to one listener class per view.
 */
public class JoinWhiteRabbitPlayActivity$$ViewBinder<T extends JoinWhiteRabbitPlayActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
        target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
        view = finder.findRequiredView(source, R.id.rg_rabbit_type, "field 'rgRabbitType'");
        target.rgRabbitType = finder.castView(view, R.id.rg_rabbit_type, "field 'rgRabbitType'");
        // tv_wb is both a field and a click target, so its description string names the field and
        // the onClick method for the failure message.
        view = finder.findRequiredView(source, R.id.tv_wb, "field 'tvWb' and method 'onClick'");
        target.tvWb = finder.castView(view, R.id.tv_wb, "field 'tvWb'");
        view.setOnClickListener(new JoinWhiteRabbitViewClickListener(this, target));
        // Submit and back have no fields, only listeners, each handed this binder and the target.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new JoinWhiteRabbitSubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
        view.setOnClickListener(new JoinWhiteRabbitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.txTitleName = null;
        target.rgRabbitType = null;
        target.tvWb = null;
    }
}
