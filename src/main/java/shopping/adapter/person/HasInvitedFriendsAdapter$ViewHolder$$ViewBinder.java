/*
 * Binds the avatar image view and the name text view of an invited-friend row into
 * HasInvitedFriendsAdapter$ViewHolder, and nulls both on unbind. Both ids are required: if one is
 * missing, bind throws with the field named in the message.
 */
package shopping.adapter.person;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class HasInvitedFriendsAdapter$ViewHolder$$ViewBinder<T extends HasInvitedFriendsAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.sdvFriendsHead = finder.castView(
                finder.findRequiredView(source, R.id.sdv_friends_head, "field 'sdvFriendsHead'"),
                R.id.sdv_friends_head, "field 'sdvFriendsHead'");
        target.tvFriendsName = finder.castView(
                finder.findRequiredView(source, R.id.tv_friends_name, "field 'tvFriendsName'"),
                R.id.tv_friends_name, "field 'tvFriendsName'");
    }

    @Override
    public void unbind(T target) {
        target.sdvFriendsHead = null;
        target.tvFriendsName = null;
    }
}
