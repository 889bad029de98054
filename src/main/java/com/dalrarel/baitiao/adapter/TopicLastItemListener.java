/*
 * Callback that TopicAdapter2 invokes when the last row of a list of at least two topics is drawn.
 */
package com.dalrarel.baitiao.adapter;

public interface TopicLastItemListener {
	public void onLastOneTrigger();
}
