package com.dalrarel.baitiao.activity;

import android.os.Bundle;

/**
 * Shows the mailbox authorisation page given in the "url" extra, as LearningActivity shows the
 * student-record one: the back button steps back through the page history, then closes the screen.
 */
public class MailBoxActivity extends LearningActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txTitleName.setText("邮箱认证");
    }
}
