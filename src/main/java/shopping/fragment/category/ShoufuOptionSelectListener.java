/*
 * Applies a picked down-payment option. It reads the amount at the clicked position in the price
 * list, strips the leading "￥" and stores the value as the fragment's down payment. It then
 * refreshes the down-payment text and the per-term fee line before closing the dialog.
 */
package shopping.fragment.category;

import android.view.View;
import android.widget.AdapterView;

import com.dalrarel.baitiao.view.OptionCenterDialog;

import java.util.ArrayList;

class ShoufuOptionSelectListener implements AdapterView.OnItemClickListener {
    final ShoufuOptionClickListener clickListener;
    final ArrayList priceList;
    final OptionCenterDialog dialog;

    ShoufuOptionSelectListener(ShoufuOptionClickListener clickListener, ArrayList arrayList, OptionCenterDialog optionCenterDialog) {
        this.clickListener = clickListener;
        this.priceList = arrayList;
        this.dialog = optionCenterDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // substring(1) drops the one-character "￥" prefix, so "￥600.0" parses to 600.0.
        clickListener.fragment.shoufuText.setText("￥" + GoodsDetailDialogFragment.formatMoney(Double.parseDouble(((String) priceList.get(position)).substring(1))));
        clickListener.fragment.downPayment = Double.parseDouble(((String) priceList.get(position)).substring(1));
        clickListener.fragment.footFenqiText.setText(GoodsDetailDialogFragment.formatMoney(clickListener.fragment.calcInstalmentFee()) + " X " + clickListener.fragment.instalments + "期");
        dialog.dismiss();
    }
}
