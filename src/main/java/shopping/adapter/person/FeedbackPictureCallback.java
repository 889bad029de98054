/*
 * Receives a tap on one picture row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface FeedbackPictureCallback {

    void onItemClick(View view, int position);
}
