/*
 * Receives a tap on one invited-friend row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface InvitedFriendCallback {

    void onItemClick(View view, int position);
}
