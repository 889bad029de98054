/*
 * Wires a LearningActivity to its layout: bind looks up each required view by id, casts it into
 * the target's field and puts a listener object on the back button; unbind clears the two fields
 * again.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * Sets the title and web view fields; the back button calls onClick() with no view argument.
 */
public class LearningActivity$$ViewBinder<T extends LearningActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the layout has no view with this id, so
        // a missing view stops binding at once.
        view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
        target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
        view.setOnClickListener(new LearningClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the back button keeps its listener.
        target.txTitleName = null;
        target.webView = null;
    }
}
