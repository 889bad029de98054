/*
 * Finishes the RepeatRequestWebActivity it holds; that activity attaches it to the close image
 * only for its titled page names.
 */
package com.dalrarel.baitiao.superwebview;

import android.view.View;

class RepeatRequestClickListener implements View.OnClickListener {
   final RepeatRequestWebActivity activity;

   RepeatRequestClickListener(RepeatRequestWebActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
