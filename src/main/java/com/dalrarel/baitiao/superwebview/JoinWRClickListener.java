/*
 * Opens JoinWhiteRabbitPlayActivity when JoinWRPayWebView's join button is clicked, leaving the
 * web page activity open beneath it.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.activity.JoinWhiteRabbitPlayActivity;

class JoinWRClickListener implements View.OnClickListener {
   final JoinWRPayWebView activity;

   JoinWRClickListener(JoinWRPayWebView activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
     Intent joinWRPIntent=new Intent(activity.getApplicationContext(),JoinWhiteRabbitPlayActivity.class);
      activity.startActivity(joinWRPIntent);
   }
}
