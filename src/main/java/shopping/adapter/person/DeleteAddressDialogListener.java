/*
 * When the user confirms the delete prompt, sends a signed GET to /address/remove with the address
 * id and hands the reply to the delete callback. Cancel does nothing.
 */
package shopping.adapter.person;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import shopping.util.RequestUrls;

class DeleteAddressDialogListener implements PromptListener {

    final DeleteAddressClickListener listener;

    DeleteAddressDialogListener(DeleteAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void positiveAction() {
        // 发送删除请求
        HashMap<String, String> params = new HashMap<String, String>();
        // Concatenating with an empty string turns the id into text, whatever its type.
        params.put("id", "" + listener.address.getId());
        String url = RequestUrls.buildSignedUrl(listener.adapter.fragment.getContext(), "/address/remove", params);

        // Passes itself so the callback can reach the adapter through listener.listener.adapter.
        listener.adapter.httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new DeleteAddressCallback(this));
    }

    @Override
    public void negativeAction() {
        // noop
    }
}
