/*
 * Forwards a friend row click to the adapter's listener. It passes the holder's item view, not the
 * clicked view, and the position captured when this listener was built.
 */
package shopping.adapter.person;

import android.view.View;

class InvitedFriendClickListener implements View.OnClickListener {

    final HasInvitedFriendsAdapter adapter;

    final HasInvitedFriendsAdapter$ViewHolder holder;

    final int position;

    InvitedFriendClickListener(HasInvitedFriendsAdapter adapter, HasInvitedFriendsAdapter$ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
