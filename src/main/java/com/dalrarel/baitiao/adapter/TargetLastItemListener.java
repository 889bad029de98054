/*
 * Callback that TargetAdapter invokes when the last row of a list of at least five targets is
 * drawn.
 */
package com.dalrarel.baitiao.adapter;

public interface TargetLastItemListener {
	public void onLastOneTrigger();
}
