/*
 * Main-thread handler for FeqieduActivity that joins two server lists. Message 2, sent once the
 * fen list has arrived, calls refreshCredit. Message 1, sent once the credit list has arrived,
 * copies credit statuses onto the fen entries that share a detail key and then applies the states
 * to the UI.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;

import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.entity.DarlingFenEntity;
import com.dalrarel.baitiao.util.AppLog;

class FeqieduMessageHandler extends Handler {

    private final FeqieduActivity activity;

    FeqieduMessageHandler(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // copy each credit status onto the matching fen entry
                if (activity.creditList != null && activity.creditList.size() > 0) {
                    for (int i = 0; i < activity.creditList.size(); i++) {
                        String status = activity.creditList.get(i).getStatus();
                        String PkBdDetail = activity.creditList.get(i).getPkbddetail();
                        // Each credit entry is compared with every fen entry by pkbddetail, so one
                        // key lights every fen entry that shares it. If two credits share a key,
                        // the later one wins: credits [A:1, A:0] leave fen entry A with 0.
                        for (int j = 0; j < activity.list.size(); j++) {
                            if (activity.list.get(j).getPkBdDetail().equals(PkBdDetail)) {
                                activity.list.get(j).setLight(status);
                            }
                        }
                    }
                }
                // Requires list to have been filled by DarlingFenListCallback before message 1
                // arrives, because logging and applyEntityStates run even when creditList is
                // empty.
                AppLog.logInfo(activity.list.toString());
                activity.applyEntityStates();
                break;
            case 2:
                activity.refreshCredit();
                break;
        }
        super.handleMessage(msg);
    }
}
