/*
 * Opens the customer-service chat for one line of an order. It builds a track card from the order
 * and the tapped detail entry and starts the chat login screen with it. Without a network
 * connection it shows a toast instead.
 */
package shopping.adapter.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import easemob.helpdeskdemo.domain.ChatTrackInfo;
import easemob.helpdeskdemo.ui.LoginActivity;

import shopping.bean.OrderDetail;

class ContactServiceClickListener implements View.OnClickListener {

    final OrderDetailAdapter adapter;

    final int position;

    ContactServiceClickListener(OrderDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The entry is read before the network check, so an out-of-range position throws even when
        // offline.
        OrderDetail.DetailsEntity detailsEntity = adapter.details.get(position);
        if (AppUtils.isNetworkConnected(adapter.context)) {
            Intent intent = new Intent();
            intent.putExtra("img_selected", 3);
            ChatTrackInfo track = new ChatTrackInfo();
            track.setTitle("订单编号:" + adapter.orderDetail.getOrder().getOrder_id() + "售后咨询：");
            // The card shows the down payment for instalment orders (flag 1) and the unit price
            // for full-payment orders (flag 0); any other flag leaves the price unset.
            if (adapter.orderDetail.getOrder().getIs_instalment() == 1) {
                // Parsing and then concatenating normalises the text, so "99" becomes "99.0";
                // non-numeric text throws NumberFormatException.
                track.setPrice("" + Double.valueOf(detailsEntity.getShoufu()));
            } else if (adapter.orderDetail.getOrder().getIs_instalment() == 0) {
                track.setPrice("" + Double.valueOf(detailsEntity.getPrice()));
            }
            track.setDescription(adapter.orderDetail.getOrder().getSubject());
            track.setImageUrl(detailsEntity.getThumb());
            track.setItemUrl("");
            Bundle bundle = new Bundle();
            // The card is sent as a Serializable extra under the key mytrack, next to img_selected
            // set to 3.
            bundle.putSerializable("mytrack", track);
            intent.putExtras(bundle);
            intent.setClass(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        } else {
            ToastUtils2.showToast("网络不可用，请检查网络");
        }
    }
}
