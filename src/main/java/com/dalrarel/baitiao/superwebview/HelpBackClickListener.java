/*
 * Closes the HelpActivity it was built with when the back view is clicked; setBackListener
 * attaches it.
 */
package com.dalrarel.baitiao.superwebview;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
   final HelpActivity activity;

   HelpBackClickListener(HelpActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
