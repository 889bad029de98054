/*
 * Reports the outcome of a QQ share from the Tencent SDK as a toast on the invite screen, with one
 * message each for cancel, completion and error. The completion payload is not read, so any
 * completion counts as success.
 */
package shopping.fragment.person;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import shopping.util.ToastUtils;

class QqShareListener implements IUiListener
{
    final InviteFriendsFragment inviteFriendsFragment;

    QqShareListener(InviteFriendsFragment inviteFriendsFragment)
    {
        this.inviteFriendsFragment = inviteFriendsFragment;
    }

    @Override
    public void onCancel()
    {
        ToastUtils.showToast(inviteFriendsFragment.getActivity(), "已取消分享!");
    }

    @Override
    public void onComplete(Object o)
    {
        ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享成功!");
    }

    @Override
    public void onError(UiError uiError)
    {
        ToastUtils.showToast(inviteFriendsFragment.getActivity(), "分享失败!");
    }
}
