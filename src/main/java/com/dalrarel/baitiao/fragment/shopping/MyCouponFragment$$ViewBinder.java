/*
 * Binds and releases the two view fields of MyCouponFragment: bind looks both up in the inflated
 * source view, and unbind clears them again.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class MyCouponFragment$$ViewBinder<T extends MyCouponFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws, quoting the field name, when the id is absent, so a layout
        // lacking prrcv or rl_empty fails binding.
        target.prrcv = finder.castView((View) finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'"),
                                   R.id.prrcv, "field 'prrcv'");
        target.rlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"),
                                     R.id.rl_empty, "field 'rlEmpty'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling both fields drops references to the destroyed view hierarchy.
        target.prrcv = null;
        target.rlEmpty = null;
    }

}
