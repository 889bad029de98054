package shopping.adapter.person;

import android.content.Intent;
import android.view.View;

/**
 * Phone link of an order line: opens the phone dialer so the member can call customer service.
 */
class TelClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;

    TelClickListener(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_DIAL));
    }
}
