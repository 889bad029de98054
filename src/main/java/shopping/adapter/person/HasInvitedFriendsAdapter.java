/*
 * Lists invited friends in a RecyclerView, using item_has_invited_friends rows. The framework
 * callbacks forward to createHolder and bindHolder. The row count follows the friends list, with
 * null treated as empty. Binding only wires a click listener that carries the row's position.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.util.List;

public class HasInvitedFriendsAdapter extends RecyclerView.Adapter<HasInvitedFriendsAdapter$ViewHolder> {

    private LayoutInflater inflater;
    /** 列表数据 */
    private List<String> friends;
    /** 条目点击监听回调接口 */
    InvitedFriendCallback listener;

    @Override
    public HasInvitedFriendsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HasInvitedFriendsAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    public HasInvitedFriendsAdapter$ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.item_has_invited_friends, parent, false);
        return new HasInvitedFriendsAdapter$ViewHolder(view);
    }

    public void bindHolder(HasInvitedFriendsAdapter$ViewHolder holder, int position)
    {
        // Without a listener the rows are not clickable. In either case the holder's views keep
        // what the layout inflated.
        if(listener != null){
            holder.itemView.setOnClickListener(new InvitedFriendClickListener(this, holder, position));
        }
    }

}
