/*
 * Connects OrderDetailAdapter.ViewHolder to the row inflated by the adapter: bind finds fifteen
 * views by id in the source view, casts each to its field's type and assigns it, and unbind nulls
 * the same fifteen fields. It is reached through ButterKnife.bind in the holder's constructor, so
 * every holder has all fields filled before onBindViewHolder uses them. A missing id makes
 * findRequiredView throw, with the quoted field name in the message.
 */
package shopping.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView casts to the target field's type, here the SimpleDraweeView the adapter loads the
    // thumbnail into; a view of another type in the row fails at this point rather than later.
    target.sdvGoodsOrder = finder.castView((View) finder.findRequiredView(source, R.id.sdv_goods_order, "field 'sdvGoodsOrder'"), R.id.sdv_goods_order, "field 'sdvGoodsOrder'");
    target.tvGoodsNameOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name_order, "field 'tvGoodsNameOrder'"), R.id.tv_goods_name_order, "field 'tvGoodsNameOrder'");
    target.tvGoodsInfoOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_info_order, "field 'tvGoodsInfoOrder'"), R.id.tv_goods_info_order, "field 'tvGoodsInfoOrder'");
    target.tvGoodsNumberOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_number_order, "field 'tvGoodsNumberOrder'"), R.id.tv_goods_number_order, "field 'tvGoodsNumberOrder'");
    target.tvGoodsPriceOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price_order, "field 'tvGoodsPriceOrder'"), R.id.tv_goods_price_order, "field 'tvGoodsPriceOrder'");
    target.tvGoodsCarriageOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_carriage_order, "field 'tvGoodsCarriageOrder'"), R.id.tv_goods_carriage_order, "field 'tvGoodsCarriageOrder'");
    target.llGoodsOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_goods_order, "field 'llGoodsOrder'"), R.id.ll_goods_order, "field 'llGoodsOrder'");
    target.tvFenqiNumPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_fenqi_num_price, "field 'tvFenqiNumPrice'"), R.id.tv_fenqi_num_price, "field 'tvFenqiNumPrice'");
    // llContact and llTel are the two layouts the adapter gives click listeners on every bind, so
    // each row must contain them.
    target.llContact = finder.castView((View) finder.findRequiredView(source, R.id.ll_contact, "field 'llContact'"), R.id.ll_contact, "field 'llContact'");
    target.llTel = finder.castView((View) finder.findRequiredView(source, R.id.ll_tel, "field 'llTel'"), R.id.ll_tel, "field 'llTel'");
    target.tvCopy = finder.castView((View) finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'");
    target.tvCopyOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_copy_order, "field 'tvCopyOrder'"), R.id.tv_copy_order, "field 'tvCopyOrder'");
    target.tvAlipayNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_no, "field 'tvAlipayNo'"), R.id.tv_alipay_no, "field 'tvAlipayNo'");
    target.tvBuild = finder.castView((View) finder.findRequiredView(source, R.id.tv_build, "field 'tvBuild'"), R.id.tv_build, "field 'tvBuild'");
    target.tvClosingTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_closing_time, "field 'tvClosingTime'"), R.id.tv_closing_time, "field 'tvClosingTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views; after this, reading a
    // field before binding again yields null.
    target.sdvGoodsOrder = null;
    target.tvGoodsNameOrder = null;
    target.tvGoodsInfoOrder = null;
    target.tvGoodsNumberOrder = null;
    target.tvGoodsPriceOrder = null;
    target.tvGoodsCarriageOrder = null;
    target.llGoodsOrder = null;
    target.tvFenqiNumPrice = null;
    target.llContact = null;
    target.llTel = null;
    target.tvCopy = null;
    target.tvCopyOrder = null;
    target.tvAlipayNo = null;
    target.tvBuild = null;
    target.tvClosingTime = null;
  }
}
