/*
 * Receives the result of the love request; displayResult ignores both code and message, so a
 * completed request changes nothing on screen.
 */
package com.dalrarel.baitiao.adapter;

import com.dalrarel.baitiao.net.ResultCallback;

class GroupMemberResultListener implements ResultCallback {
    final GroupMemberAdapter outer;

    GroupMemberResultListener(GroupMemberAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void displayResult(int code, String message) {

    }
}
