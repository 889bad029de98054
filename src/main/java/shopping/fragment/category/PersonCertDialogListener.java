/*
 * Answers a two-button prompt for OrderPayFragment. The negative action turns installmentEnabled
 * off. The positive action opens PersonInfoCertificationAcitvity and leaves that flag as it is.
 */
package shopping.fragment.category;

import android.content.Intent;

import com.dalrarel.baitiao.activity.PersonInfoCertificationAcitvity;
import com.dalrarel.baitiao.dialog.PromptListener;

class PersonCertDialogListener implements PromptListener {
    final OrderPayFragment orderPayFragment;

    PersonCertDialogListener(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void negativeAction() {
        this.orderPayFragment.installmentEnabled = false;
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(this.orderPayFragment.getActivity(), PersonInfoCertificationAcitvity.class);
        this.orderPayFragment.startActivity(intent);
    }
}
