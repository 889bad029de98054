/*
 * Handles a tap on a sku in the goods-detail dialog. A sku with stock "0" only gets a toast.
 * Otherwise it becomes the selected sku and only its row is highlighted. Its attribute name, id
 * and data are pushed into the fragment, and the down payment is reset to the minimum ratio of its
 * price times the quantity, with the fee line refreshed.
 */
package shopping.fragment.category;

import android.view.View;
import android.widget.AdapterView;

import shopping.util.ToastUtils;

class SkuItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailDialogFragment fragment;

    SkuItemClickListener(GoodsDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.skus.get(position).getStock().equals("0")) {
            ToastUtils.showToast(fragment.getActivity(), "库存为0");
            return;
        }
        fragment.listAdapter.setSelectedPosition(position);
        // Selection is cleared on every visible row first, so only the tapped row stays
        // highlighted.
        int i = 0;
        while (i < fragment.lv.getChildCount()) {
            fragment.lv.getChildAt(i).setSelected(false);
            i++;
        }

        view.setSelected(true);
        fragment.tvChoose.setText((CharSequence) fragment.attrNames.get(position));
        fragment.skuId = fragment.skus.get(position).getSku_id();
        fragment.skus.get(position).getPrice();
        fragment.updateSku(fragment.skus.get(position));
        int num = Integer.valueOf(fragment.skuGoodsNumber.getText().toString().trim());
        // The down payment is price × minimum ratio × quantity, e.g. price 1000, ratio 0.25 and
        // quantity 2 give 500.0. The same position indexes goodDetail's skus, and without skus the
        // goods price is used.
        if (null != fragment.goodDetail.getSkus() && fragment.goodDetail.getSkus().size() > 0) {
            fragment.shoufuText.setText("￥" + GoodsDetailDialogFragment.formatMoney(Double.parseDouble(fragment.goodDetail.getSkus().get(position).getPrice()) * fragment.goodDetail.getShoufu_min_ratio() * ((double) num)));
            fragment.downPayment = Double.parseDouble(fragment.goodDetail.getSkus().get(position).getPrice()) * fragment.goodDetail.getShoufu_min_ratio() * ((double) num);
            fragment.footFenqiText.setText(GoodsDetailDialogFragment.formatMoney(fragment.calcInstalmentFee()) + " X " + fragment.instalments + "期");
        } else {
            fragment.shoufuText.setText("￥" + GoodsDetailDialogFragment.formatMoney(Double.parseDouble(fragment.goodDetail.getPrice()) * fragment.goodDetail.getShoufu_min_ratio() * ((double) num)));
            fragment.downPayment = ((double) num) * (Double.parseDouble(fragment.goodDetail.getPrice()) * fragment.goodDetail.getShoufu_min_ratio());
            fragment.footFenqiText.setText(GoodsDetailDialogFragment.formatMoney(fragment.calcInstalmentFee()) + " X " + fragment.instalments + "期");
        }
    }
}
