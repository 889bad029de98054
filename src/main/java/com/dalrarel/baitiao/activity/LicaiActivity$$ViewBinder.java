/*
 * Binds a LicaiActivity: bind finds each required view by id and stores the title, the three
 * product cards and the list in the target, then attaches to each button a listener object built
 * from this binder and the target; unbind nulls the five view fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * Sets the activity's view fields and routes the five button clicks to one listener class each.
 */
public class LicaiActivity$$ViewBinder<T extends LicaiActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
        target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
        // The left, middle and right cards are cast to the ChooseProductItemView type of their
        // fields, so a view of another type fails here.
        view = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view = finder.findRequiredView(source, R.id.middle, "field 'middle'");
        target.middle = finder.castView(view, R.id.middle, "field 'middle'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.mylistview, "field 'mylistview'");
        target.mylistview = finder.castView(view, R.id.mylistview, "field 'mylistview'");
        // The activity's onClick also handles these ids; the back button and the three cards get
        // their listener in onCreate instead of here.
        view = finder.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
        view.setOnClickListener(new LicaiBuyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        view.setOnClickListener(new LicaiDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view.setOnClickListener(new LicaiMoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view.setOnClickListener(new LicaiRuleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view.setOnClickListener(new LicaiShareClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the field references are dropped.
        target.txTitleName = null;
        target.left = null;
        target.middle = null;
        target.right = null;
        target.mylistview = null;
    }
}
