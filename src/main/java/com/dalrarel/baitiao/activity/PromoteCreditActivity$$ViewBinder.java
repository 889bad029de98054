/*
 * Connects PromoteCreditActivity's view fields to the views in its layout through ButterKnife.
 * bind looks up nine ids in source, casts each view to its field's type and stores it on the
 * target. unbind sets the same nine fields back to null.
 */
package com.dalrarel.baitiao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.showDataView;

public class PromoteCreditActivity$$ViewBinder<T extends PromoteCreditActivity> implements ViewBinder<T> {

    /**
     * Each lookup is required, so a layout lacking any of these ids fails here. The failure's
     * message uses the quoted field description. The second castView argument repeats the id so
     * that a cast error can also name it.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.rcvBasic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_basic, "field 'rcvBasic'"), R.id.rcv_basic, "field 'rcvBasic'");
        target.llRemote = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_remote, "field 'llRemote'"), R.id.ll_remote, "field 'llRemote'");
        target.rcvSociety = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_society, "field 'rcvSociety'"), R.id.rcv_society, "field 'rcvSociety'");
        target.rcvFinancial = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_financial, "field 'rcvFinancial'"), R.id.rcv_financial, "field 'rcvFinancial'");
        target.rcvOther = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_other, "field 'rcvOther'"), R.id.rcv_other, "field 'rcvOther'");
        target.llRemoteBlock = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_remote_block, "field 'llRemoteBlock'"), R.id.ll_remote_block, "field 'llRemoteBlock'");
        // The field name llOther does not follow its id, linearlayout_other, so searches for
        // "ll_other" will not find this binding.
        target.llOther = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearlayout_other, "field 'llOther'"), R.id.linearlayout_other, "field 'llOther'");
        target.showDataView = (showDataView) finder.castView((View) finder.findRequiredView(source, R.id.show_progress, "field 'showDataView'"), R.id.show_progress, "field 'showDataView'");
    }

    /**
     * Runs through ButterKnife.unbind in the activity's onDestroy, after which the activity's view
     * fields are null.
     */
    @Override
    public void unbind(T target) {
        target.tvTotal = null;
        target.rcvBasic = null;
        target.llRemote = null;
        target.rcvSociety = null;
        target.rcvFinancial = null;
        target.rcvOther = null;
        target.llRemoteBlock = null;
        target.llOther = null;
        target.showDataView = null;
    }
}
