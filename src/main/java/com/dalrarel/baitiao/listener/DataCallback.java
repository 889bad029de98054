/*
 * Receives a money value and a size, both passed as strings.
 */
package com.dalrarel.baitiao.listener;

public interface DataCallback {
	public void onData(String money, String size);
}
