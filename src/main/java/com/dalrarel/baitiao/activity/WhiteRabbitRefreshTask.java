/*
 * Runnable posted to the UI thread by WhiteRabbitInfoCallback; it calls onWhiteRabbitResponse on
 * the activity reached through that callback.
 */
package com.dalrarel.baitiao.activity;

class WhiteRabbitRefreshTask implements Runnable{
    final WhiteRabbitInfoCallback parent;
    WhiteRabbitRefreshTask(WhiteRabbitInfoCallback parent){
        this.parent=parent;
    }
    @Override
    public void run() {
        parent.activity.onWhiteRabbitResponse();
    }
}
