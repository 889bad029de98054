/*
 * Declares one callback that receives a clicked view and an int position.
 */
package shopping.adapter.indulgence;

import android.view.View;

public interface IndulgenceItemClickCallback{
      void onItemClick(View view, int position);
}
