/*
 * Connects the CarProveActivity layout to the activity. It looks up the staff text, the image view
 * and the submit view, stores them in the target's fields, and sends clicks on the image and on
 * the submit view to the target's onClick. unbind clears the same three fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

/**
 * 此类由butterknife自动生成
 * @param <T> xxxActivity名称
 */
public class CarProveActivity$$ViewBinder<T extends CarProveActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the layout lacks the id, and the quoted description names the
     * field in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.staff_text, "field 'staffText'");
        target.staffText = finder.castView(view, R.id.staff_text, "field 'staffText'");
        view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onClick'");
        target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
        // Each listener holds the target, so clicks go to whichever activity was bound.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared, and the click listeners stay on the views.
     */
    @Override public void unbind(final T target) {
        target.staffText = null;
        target.sdv = null;
        target.tvSubmit = null;
    }
}
