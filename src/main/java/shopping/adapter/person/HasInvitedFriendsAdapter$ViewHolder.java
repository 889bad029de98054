/*
 * Holds the avatar image and name text of one invited-friend row. The constructor fills both
 * fields through ButterKnife, so the adapter can use them directly.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HasInvitedFriendsAdapter$ViewHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.sdv_friends_head)
    SimpleDraweeView sdvFriendsHead;
    @Bind(R.id.tv_friends_name)
    TextView tvFriendsName;

    public HasInvitedFriendsAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
