/*
 * Wires the views of HouseProveActivity for ButterKnife. bind finds the staff text, the photo view
 * and the submit button in the source, stores them in the target's fields and sends clicks on the
 * photo view and the button to target.onClick. unbind clears the fields again.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class HouseProveActivity$$ViewBinder<T extends HouseProveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the ID is missing from the
        // layout, so a renamed view is reported at bind time.
        target.staffText = finder.castView(finder.findRequiredView(source, R.id.staff_text, "field 'staffText'"), R.id.staff_text, "field 'staffText'");
        View view;
        view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onClick'");
        target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a double tap does not start the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    /**
     * Runs through ButterKnife.unbind in onDestroy. The activity's handler checks these nulled
     * fields before it touches the preview.
     */
    @Override public void unbind(T target) {
        target.staffText = null;
        target.sdv = null;
        target.tvSubmit = null;
    }
}
