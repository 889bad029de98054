/*
 * Runnable that WhiteRabbitInfoCallback posts with runOnUiThread after a response with code "1";
 * it copies the parsed buyer count into the activity's personNumber and logs it.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.entity.WhiteRabbitInfoEntity;
import com.dalrarel.baitiao.util.AppLog;

class BuyerCountUpdateTask implements Runnable{
    final WhiteRabbitInfoCallback parent;
    final WhiteRabbitInfoEntity entity;
    BuyerCountUpdateTask(WhiteRabbitInfoCallback parent, WhiteRabbitInfoEntity entity){
        this.parent=parent;
        this.entity=entity;
    }
    @Override
    public void run() {
        parent.activity.personNumber = entity.getData().getBuyer_count();
        AppLog.logInfoWithTag("wcccc", "######" + parent.activity.personNumber);

    }
}
