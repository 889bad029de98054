/*
 * On a delete tap, shows a prompt asking the user to confirm removing this row's address. The
 * prompt's buttons go to a dialog listener that keeps this click listener, so it can reach the
 * address and the adapter.
 */
package shopping.adapter.person;

import android.view.View;

import com.dalrarel.baitiao.dialog.PromptDialog;

import shopping.bean.Address;

class DeleteAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    final Address address;

    DeleteAddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        PromptDialog promptDialog = new PromptDialog(adapter.fragment.getContext(), "提示");
        promptDialog.show();
        promptDialog.setContent("确定删除该地址？");
        promptDialog.setListener(new DeleteAddressDialogListener(this));
    }
}
