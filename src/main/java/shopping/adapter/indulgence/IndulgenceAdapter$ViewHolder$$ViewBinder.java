/*
 * Copies view references from an inflated layout into the fields of an
 * IndulgenceAdapter.ViewHolder, and later clears them. bind walks a fixed list of resource ids
 * from top to bottom. For each id, the Finder looks the view up in the source object, casts it to
 * the type of the receiving field, and stores it on the target, so a holder's fields can be used
 * only after bind has returned. unbind sets the same 92 fields back to null in the same order.
 * Neither method keeps state of its own; the only state either touches is the target holder's
 * fields, so a field added to or removed from one method must be matched in the other.
 */
package shopping.adapter.indulgence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import shopping.fragment.autosrcollviewpager.AutoScrollViewPager;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound on T lets this binder fill any subclass of IndulgenceAdapter.ViewHolder, because it
 * writes only fields reachable through that type. The class declares no fields, so one instance
 * can serve any number of holders and carries nothing from a bind to the matching unbind.
 */
public class IndulgenceAdapter$ViewHolder$$ViewBinder<T extends IndulgenceAdapter.ViewHolder>
  implements ViewBinder<T> {
  /**
   * Fills every view field of target by looking each id up in source. The lookups are not
   * all-or-nothing. If findRequiredView finds no view for an id, or castView cannot cast the view
   * to the field's type, ButterKnife throws an IllegalStateException that carries the description
   * string. By then every field above the failing pair has been written, and every field below it
   * keeps its old value. source goes to the finder unchanged, so the finder alone decides how it
   * is searched.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Local alias only; every write below goes through t and so lands on target itself.
    T t = target;
    // One scratch reference is reused by all 92 lookups and holds only the latest result; the
    // fields, not this local, keep the views once bind returns.
    View view;
    // Each field takes a pair of calls with the same id and the same description. findRequiredView
    // fails rather than return null, and castView uses the id and text in its error message. Keep
    // both arguments identical within a pair, or a failure report will name the wrong view.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView's return type is inferred from the field on the left, so the cast is checked
    // against whatever type ViewHolder declares for viewPager. Changing that field's type changes
    // the check without any edit here.
    t.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // A required binding like every other in this method; a layout that lacks this container makes
    // bind throw here, after viewPager is already set.
    view = finder.findRequiredView(source, R.id.ll_container_dot_indulgence, "field 'llContainerDotIndulgence'");
    t.llContainerDotIndulgence = finder.castView(view, R.id.ll_container_dot_indulgence, "field 'llContainerDotIndulgence'");
    // The four image slots of this group are matched by index: the id with _1_ fills field 1, the
    // id with _2_ fills field 2, and so on up to 4. The four text slots follow in the same order.
    view = finder.findRequiredView(source, R.id.iv_1_every_day_discount, "field 'iv1EveryDayDiscount'");
    t.iv1EveryDayDiscount = finder.castView(view, R.id.iv_1_every_day_discount, "field 'iv1EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.iv_2_every_day_discount, "field 'iv2EveryDayDiscount'");
    t.iv2EveryDayDiscount = finder.castView(view, R.id.iv_2_every_day_discount, "field 'iv2EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.iv_3_every_day_discount, "field 'iv3EveryDayDiscount'");
    t.iv3EveryDayDiscount = finder.castView(view, R.id.iv_3_every_day_discount, "field 'iv3EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.iv_4_every_day_discount, "field 'iv4EveryDayDiscount'");
    t.iv4EveryDayDiscount = finder.castView(view, R.id.iv_4_every_day_discount, "field 'iv4EveryDayDiscount'");
    // Text field n pairs with image field n above; for example, tv_3_every_day_discount fills
    // tv3EveryDayDiscount, the partner of iv3EveryDayDiscount.
    view = finder.findRequiredView(source, R.id.tv_1_every_day_discount, "field 'tv1EveryDayDiscount'");
    t.tv1EveryDayDiscount = finder.castView(view, R.id.tv_1_every_day_discount, "field 'tv1EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.tv_2_every_day_discount, "field 'tv2EveryDayDiscount'");
    t.tv2EveryDayDiscount = finder.castView(view, R.id.tv_2_every_day_discount, "field 'tv2EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.tv_3_every_day_discount, "field 'tv3EveryDayDiscount'");
    t.tv3EveryDayDiscount = finder.castView(view, R.id.tv_3_every_day_discount, "field 'tv3EveryDayDiscount'");
    view = finder.findRequiredView(source, R.id.tv_4_every_day_discount, "field 'tv4EveryDayDiscount'");
    t.tv4EveryDayDiscount = finder.castView(view, R.id.tv_4_every_day_discount, "field 'tv4EveryDayDiscount'");
    // A second pager with its own id, separate from view_pager. Both are required, so the inflated
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.view_pager_every_day_discount, "field 'viewPagerEveryDayDiscount'");
    t.viewPagerEveryDayDiscount = finder.castView(view, R.id.view_pager_every_day_discount, "field 'viewPagerEveryDayDiscount'");
    // A single text field with no image partner. Nothing in this method is optional, so a layout
    // variant without this id fails the whole bind at this point.
    view = finder.findRequiredView(source, R.id.tv_more_hot_shop, "field 'tvMoreHotShop'");
    t.tvMoreHotShop = finder.castView(view, R.id.tv_more_hot_shop, "field 'tvMoreHotShop'");
    // Six image slots, numbered 1 to 6. Each slot n also has two text fields below: tvn and
    // tvSubn.
    view = finder.findRequiredView(source, R.id.iv_1_hot_shop, "field 'iv1HotShop'");
    t.iv1HotShop = finder.castView(view, R.id.iv_1_hot_shop, "field 'iv1HotShop'");
    view = finder.findRequiredView(source, R.id.iv_2_hot_shop, "field 'iv2HotShop'");
    t.iv2HotShop = finder.castView(view, R.id.iv_2_hot_shop, "field 'iv2HotShop'");
    view = finder.findRequiredView(source, R.id.iv_3_hot_shop, "field 'iv3HotShop'");
    t.iv3HotShop = finder.castView(view, R.id.iv_3_hot_shop, "field 'iv3HotShop'");
    view = finder.findRequiredView(source, R.id.iv_4_hot_shop, "field 'iv4HotShop'");
    t.iv4HotShop = finder.castView(view, R.id.iv_4_hot_shop, "field 'iv4HotShop'");
    view = finder.findRequiredView(source, R.id.iv_5_hot_shop, "field 'iv5HotShop'");
    t.iv5HotShop = finder.castView(view, R.id.iv_5_hot_shop, "field 'iv5HotShop'");
    view = finder.findRequiredView(source, R.id.iv_6_hot_shop, "field 'iv6HotShop'");
    t.iv6HotShop = finder.castView(view, R.id.iv_6_hot_shop, "field 'iv6HotShop'");
    // Main text for hot-shop slots 1 to 6, in the same index order as the images above.
    view = finder.findRequiredView(source, R.id.tv_1_hot_shop, "field 'tv1HotShop'");
    t.tv1HotShop = finder.castView(view, R.id.tv_1_hot_shop, "field 'tv1HotShop'");
    view = finder.findRequiredView(source, R.id.tv_2_hot_shop, "field 'tv2HotShop'");
    t.tv2HotShop = finder.castView(view, R.id.tv_2_hot_shop, "field 'tv2HotShop'");
    view = finder.findRequiredView(source, R.id.tv_3_hot_shop, "field 'tv3HotShop'");
    t.tv3HotShop = finder.castView(view, R.id.tv_3_hot_shop, "field 'tv3HotShop'");
    view = finder.findRequiredView(source, R.id.tv_4_hot_shop, "field 'tv4HotShop'");
    t.tv4HotShop = finder.castView(view, R.id.tv_4_hot_shop, "field 'tv4HotShop'");
    view = finder.findRequiredView(source, R.id.tv_5_hot_shop, "field 'tv5HotShop'");
    t.tv5HotShop = finder.castView(view, R.id.tv_5_hot_shop, "field 'tv5HotShop'");
    view = finder.findRequiredView(source, R.id.tv_6_hot_shop, "field 'tv6HotShop'");
    t.tv6HotShop = finder.castView(view, R.id.tv_6_hot_shop, "field 'tv6HotShop'");
    // Second text for each hot-shop slot; slot 4, for example, is made up of iv_4_hot_shop,
    // tv_4_hot_shop and tv_sub_4_hot_shop, giving 6 × 3 = 18 fields for this group.
    view = finder.findRequiredView(source, R.id.tv_sub_1_hot_shop, "field 'tvSub1HotShop'");
    t.tvSub1HotShop = finder.castView(view, R.id.tv_sub_1_hot_shop, "field 'tvSub1HotShop'");
    view = finder.findRequiredView(source, R.id.tv_sub_2_hot_shop, "field 'tvSub2HotShop'");
    t.tvSub2HotShop = finder.castView(view, R.id.tv_sub_2_hot_shop, "field 'tvSub2HotShop'");
    view = finder.findRequiredView(source, R.id.tv_sub_3_hot_shop, "field 'tvSub3HotShop'");
    t.tvSub3HotShop = finder.castView(view, R.id.tv_sub_3_hot_shop, "field 'tvSub3HotShop'");
    view = finder.findRequiredView(source, R.id.tv_sub_4_hot_shop, "field 'tvSub4HotShop'");
    t.tvSub4HotShop = finder.castView(view, R.id.tv_sub_4_hot_shop, "field 'tvSub4HotShop'");
    view = finder.findRequiredView(source, R.id.tv_sub_5_hot_shop, "field 'tvSub5HotShop'");
    t.tvSub5HotShop = finder.castView(view, R.id.tv_sub_5_hot_shop, "field 'tvSub5HotShop'");
    view = finder.findRequiredView(source, R.id.tv_sub_6_hot_shop, "field 'tvSub6HotShop'");
    t.tvSub6HotShop = finder.castView(view, R.id.tv_sub_6_hot_shop, "field 'tvSub6HotShop'");
    // Twelve image slots with no text partners in this method; the ids run from iv_1_brand_direct
    // to iv_12_brand_direct in order.
    view = finder.findRequiredView(source, R.id.iv_1_brand_direct, "field 'iv1BrandDirect'");
    t.iv1BrandDirect = finder.castView(view, R.id.iv_1_brand_direct, "field 'iv1BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_2_brand_direct, "field 'iv2BrandDirect'");
    t.iv2BrandDirect = finder.castView(view, R.id.iv_2_brand_direct, "field 'iv2BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_3_brand_direct, "field 'iv3BrandDirect'");
    t.iv3BrandDirect = finder.castView(view, R.id.iv_3_brand_direct, "field 'iv3BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_4_brand_direct, "field 'iv4BrandDirect'");
    t.iv4BrandDirect = finder.castView(view, R.id.iv_4_brand_direct, "field 'iv4BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_5_brand_direct, "field 'iv5BrandDirect'");
    t.iv5BrandDirect = finder.castView(view, R.id.iv_5_brand_direct, "field 'iv5BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_6_brand_direct, "field 'iv6BrandDirect'");
    t.iv6BrandDirect = finder.castView(view, R.id.iv_6_brand_direct, "field 'iv6BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_7_brand_direct, "field 'iv7BrandDirect'");
    t.iv7BrandDirect = finder.castView(view, R.id.iv_7_brand_direct, "field 'iv7BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_8_brand_direct, "field 'iv8BrandDirect'");
    t.iv8BrandDirect = finder.castView(view, R.id.iv_8_brand_direct, "field 'iv8BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_9_brand_direct, "field 'iv9BrandDirect'");
    t.iv9BrandDirect = finder.castView(view, R.id.iv_9_brand_direct, "field 'iv9BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_10_brand_direct, "field 'iv10BrandDirect'");
    t.iv10BrandDirect = finder.castView(view, R.id.iv_10_brand_direct, "field 'iv10BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_11_brand_direct, "field 'iv11BrandDirect'");
    t.iv11BrandDirect = finder.castView(view, R.id.iv_11_brand_direct, "field 'iv11BrandDirect'");
    view = finder.findRequiredView(source, R.id.iv_12_brand_direct, "field 'iv12BrandDirect'");
    t.iv12BrandDirect = finder.castView(view, R.id.iv_12_brand_direct, "field 'iv12BrandDirect'");
    // Ten recommendation slots follow, each made of five views in a fixed order: image, name, new
    // price, old price, buy now. Slot n uses ids that carry _n_; for example, slot 7 reads
    // iv_7_single_product_recommendation and the four tv_7_ ids. That gives 10 × 5 = 50 of the 92
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_1_single_product_recommendation, "field 'iv1SingleProductRecommendation'");
    t.iv1SingleProductRecommendation = finder.castView(view, R.id.iv_1_single_product_recommendation, "field 'iv1SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_1_name_single_product_recommendation, "field 'tv1NameSingleProductRecommendation'");
    t.tv1NameSingleProductRecommendation = finder.castView(view, R.id.tv_1_name_single_product_recommendation, "field 'tv1NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_1_new_price_single_product_recommendation, "field 'tv1NewPriceSingleProductRecommendation'");
    t.tv1NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_1_new_price_single_product_recommendation, "field 'tv1NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_1_old_price_single_product_recommendation, "field 'tv1OldPriceSingleProductRecommendation'");
    t.tv1OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_1_old_price_single_product_recommendation, "field 'tv1OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_1_buy_now_single_product_recommendation, "field 'tv1BuyNowSingleProductRecommendation'");
    t.tv1BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_1_buy_now_single_product_recommendation, "field 'tv1BuyNowSingleProductRecommendation'");
    // Slot 2 repeats slot 1's five-view pattern; if slot 1 bound without error, a failure here
    // points to an id missing from the layout or to a field type mismatch.
    view = finder.findRequiredView(source, R.id.iv_2_single_product_recommendation, "field 'iv2SingleProductRecommendation'");
    t.iv2SingleProductRecommendation = finder.castView(view, R.id.iv_2_single_product_recommendation, "field 'iv2SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_2_name_single_product_recommendation, "field 'tv2NameSingleProductRecommendation'");
    t.tv2NameSingleProductRecommendation = finder.castView(view, R.id.tv_2_name_single_product_recommendation, "field 'tv2NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_2_new_price_single_product_recommendation, "field 'tv2NewPriceSingleProductRecommendation'");
    t.tv2NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_2_new_price_single_product_recommendation, "field 'tv2NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_2_old_price_single_product_recommendation, "field 'tv2OldPriceSingleProductRecommendation'");
    t.tv2OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_2_old_price_single_product_recommendation, "field 'tv2OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_2_buy_now_single_product_recommendation, "field 'tv2BuyNowSingleProductRecommendation'");
    t.tv2BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_2_buy_now_single_product_recommendation, "field 'tv2BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_3_single_product_recommendation, "field 'iv3SingleProductRecommendation'");
    t.iv3SingleProductRecommendation = finder.castView(view, R.id.iv_3_single_product_recommendation, "field 'iv3SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_3_name_single_product_recommendation, "field 'tv3NameSingleProductRecommendation'");
    t.tv3NameSingleProductRecommendation = finder.castView(view, R.id.tv_3_name_single_product_recommendation, "field 'tv3NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_3_new_price_single_product_recommendation, "field 'tv3NewPriceSingleProductRecommendation'");
    t.tv3NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_3_new_price_single_product_recommendation, "field 'tv3NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_3_old_price_single_product_recommendation, "field 'tv3OldPriceSingleProductRecommendation'");
    t.tv3OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_3_old_price_single_product_recommendation, "field 'tv3OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_3_buy_now_single_product_recommendation, "field 'tv3BuyNowSingleProductRecommendation'");
    t.tv3BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_3_buy_now_single_product_recommendation, "field 'tv3BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_4_single_product_recommendation, "field 'iv4SingleProductRecommendation'");
    t.iv4SingleProductRecommendation = finder.castView(view, R.id.iv_4_single_product_recommendation, "field 'iv4SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_4_name_single_product_recommendation, "field 'tv4NameSingleProductRecommendation'");
    t.tv4NameSingleProductRecommendation = finder.castView(view, R.id.tv_4_name_single_product_recommendation, "field 'tv4NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_4_new_price_single_product_recommendation, "field 'tv4NewPriceSingleProductRecommendation'");
    t.tv4NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_4_new_price_single_product_recommendation, "field 'tv4NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_4_old_price_single_product_recommendation, "field 'tv4OldPriceSingleProductRecommendation'");
    t.tv4OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_4_old_price_single_product_recommendation, "field 'tv4OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_4_buy_now_single_product_recommendation, "field 'tv4BuyNowSingleProductRecommendation'");
    t.tv4BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_4_buy_now_single_product_recommendation, "field 'tv4BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_5_single_product_recommendation, "field 'iv5SingleProductRecommendation'");
    t.iv5SingleProductRecommendation = finder.castView(view, R.id.iv_5_single_product_recommendation, "field 'iv5SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_5_name_single_product_recommendation, "field 'tv5NameSingleProductRecommendation'");
    t.tv5NameSingleProductRecommendation = finder.castView(view, R.id.tv_5_name_single_product_recommendation, "field 'tv5NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_5_new_price_single_product_recommendation, "field 'tv5NewPriceSingleProductRecommendation'");
    t.tv5NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_5_new_price_single_product_recommendation, "field 'tv5NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_5_old_price_single_product_recommendation, "field 'tv5OldPriceSingleProductRecommendation'");
    t.tv5OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_5_old_price_single_product_recommendation, "field 'tv5OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_5_buy_now_single_product_recommendation, "field 'tv5BuyNowSingleProductRecommendation'");
    t.tv5BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_5_buy_now_single_product_recommendation, "field 'tv5BuyNowSingleProductRecommendation'");
    // Slot 6; the ids and field names change only in their number, so a copy-paste error that
    // leaves a 5 in place would silently bind slot 5's view twice.
    view = finder.findRequiredView(source, R.id.iv_6_single_product_recommendation, "field 'iv6SingleProductRecommendation'");
    t.iv6SingleProductRecommendation = finder.castView(view, R.id.iv_6_single_product_recommendation, "field 'iv6SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_6_name_single_product_recommendation, "field 'tv6NameSingleProductRecommendation'");
    t.tv6NameSingleProductRecommendation = finder.castView(view, R.id.tv_6_name_single_product_recommendation, "field 'tv6NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_6_new_price_single_product_recommendation, "field 'tv6NewPriceSingleProductRecommendation'");
    t.tv6NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_6_new_price_single_product_recommendation, "field 'tv6NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_6_old_price_single_product_recommendation, "field 'tv6OldPriceSingleProductRecommendation'");
    t.tv6OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_6_old_price_single_product_recommendation, "field 'tv6OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_6_buy_now_single_product_recommendation, "field 'tv6BuyNowSingleProductRecommendation'");
    t.tv6BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_6_buy_now_single_product_recommendation, "field 'tv6BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_7_single_product_recommendation, "field 'iv7SingleProductRecommendation'");
    t.iv7SingleProductRecommendation = finder.castView(view, R.id.iv_7_single_product_recommendation, "field 'iv7SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_7_name_single_product_recommendation, "field 'tv7NameSingleProductRecommendation'");
    t.tv7NameSingleProductRecommendation = finder.castView(view, R.id.tv_7_name_single_product_recommendation, "field 'tv7NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_7_new_price_single_product_recommendation, "field 'tv7NewPriceSingleProductRecommendation'");
    t.tv7NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_7_new_price_single_product_recommendation, "field 'tv7NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_7_old_price_single_product_recommendation, "field 'tv7OldPriceSingleProductRecommendation'");
    t.tv7OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_7_old_price_single_product_recommendation, "field 'tv7OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_7_buy_now_single_product_recommendation, "field 'tv7BuyNowSingleProductRecommendation'");
    t.tv7BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_7_buy_now_single_product_recommendation, "field 'tv7BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_8_single_product_recommendation, "field 'iv8SingleProductRecommendation'");
    t.iv8SingleProductRecommendation = finder.castView(view, R.id.iv_8_single_product_recommendation, "field 'iv8SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_8_name_single_product_recommendation, "field 'tv8NameSingleProductRecommendation'");
    t.tv8NameSingleProductRecommendation = finder.castView(view, R.id.tv_8_name_single_product_recommendation, "field 'tv8NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_8_new_price_single_product_recommendation, "field 'tv8NewPriceSingleProductRecommendation'");
    t.tv8NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_8_new_price_single_product_recommendation, "field 'tv8NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_8_old_price_single_product_recommendation, "field 'tv8OldPriceSingleProductRecommendation'");
    t.tv8OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_8_old_price_single_product_recommendation, "field 'tv8OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_8_buy_now_single_product_recommendation, "field 'tv8BuyNowSingleProductRecommendation'");
    t.tv8BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_8_buy_now_single_product_recommendation, "field 'tv8BuyNowSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.iv_9_single_product_recommendation, "field 'iv9SingleProductRecommendation'");
    t.iv9SingleProductRecommendation = finder.castView(view, R.id.iv_9_single_product_recommendation, "field 'iv9SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_9_name_single_product_recommendation, "field 'tv9NameSingleProductRecommendation'");
    t.tv9NameSingleProductRecommendation = finder.castView(view, R.id.tv_9_name_single_product_recommendation, "field 'tv9NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_9_new_price_single_product_recommendation, "field 'tv9NewPriceSingleProductRecommendation'");
    t.tv9NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_9_new_price_single_product_recommendation, "field 'tv9NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_9_old_price_single_product_recommendation, "field 'tv9OldPriceSingleProductRecommendation'");
    t.tv9OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_9_old_price_single_product_recommendation, "field 'tv9OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_9_buy_now_single_product_recommendation, "field 'tv9BuyNowSingleProductRecommendation'");
    t.tv9BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_9_buy_now_single_product_recommendation, "field 'tv9BuyNowSingleProductRecommendation'");
    // Last slot. An eleventh slot would need five more pairs here, five more nulls in unbind,
    // matching ids in the layout and matching fields on ViewHolder.
    view = finder.findRequiredView(source, R.id.iv_10_single_product_recommendation, "field 'iv10SingleProductRecommendation'");
    t.iv10SingleProductRecommendation = finder.castView(view, R.id.iv_10_single_product_recommendation, "field 'iv10SingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_10_name_single_product_recommendation, "field 'tv10NameSingleProductRecommendation'");
    t.tv10NameSingleProductRecommendation = finder.castView(view, R.id.tv_10_name_single_product_recommendation, "field 'tv10NameSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_10_new_price_single_product_recommendation, "field 'tv10NewPriceSingleProductRecommendation'");
    t.tv10NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_10_new_price_single_product_recommendation, "field 'tv10NewPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_10_old_price_single_product_recommendation, "field 'tv10OldPriceSingleProductRecommendation'");
    t.tv10OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_10_old_price_single_product_recommendation, "field 'tv10OldPriceSingleProductRecommendation'");
    view = finder.findRequiredView(source, R.id.tv_10_buy_now_single_product_recommendation, "field 'tv10BuyNowSingleProductRecommendation'");
    // The final binding; once execution passes this line without an exception, all 92 fields of
    // target hold views from source.
    t.tv10BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_10_buy_now_single_product_recommendation, "field 'tv10BuyNowSingleProductRecommendation'");
  }

  /**
   * Undoes bind by writing null into each of the 92 fields that bind sets. It uses neither the
   * finder nor source and touches only target's fields. After it returns, any code that reads
   * these fields must check for null or bind again first. If bind stopped early on an exception,
   * unbind still nulls every field, including fields bind never reached.
   */
  @Override
  public void unbind(T target) {
    // Same local alias as in bind; every null below is written to target.
    T t = target;
    // The pager fields come first, mirroring bind. Each assignment is independent, so order has no
    // effect here, but a parallel order makes a missing line easy to spot.
    t.viewPager = null;
    t.llContainerDotIndulgence = null;
    // The every-day-discount images and texts, 8 fields, cleared in the same index order they were
    // bound in.
    t.iv1EveryDayDiscount = null;
    t.iv2EveryDayDiscount = null;
    t.iv3EveryDayDiscount = null;
    t.iv4EveryDayDiscount = null;
    t.tv1EveryDayDiscount = null;
    t.tv2EveryDayDiscount = null;
    t.tv3EveryDayDiscount = null;
    t.tv4EveryDayDiscount = null;
    t.viewPagerEveryDayDiscount = null;
    // The single text field, followed by the 18 hot-shop fields: six images, six main texts and
    // six second texts.
    t.tvMoreHotShop = null;
    t.iv1HotShop = null;
    t.iv2HotShop = null;
    t.iv3HotShop = null;
    t.iv4HotShop = null;
    t.iv5HotShop = null;
    t.iv6HotShop = null;
    t.tv1HotShop = null;
    t.tv2HotShop = null;
    t.tv3HotShop = null;
    t.tv4HotShop = null;
    t.tv5HotShop = null;
    t.tv6HotShop = null;
    t.tvSub1HotShop = null;
    t.tvSub2HotShop = null;
    t.tvSub3HotShop = null;
    t.tvSub4HotShop = null;
    t.tvSub5HotShop = null;
    t.tvSub6HotShop = null;
    // The twelve image-only slots, cleared from 1 to 12.
    t.iv1BrandDirect = null;
    t.iv2BrandDirect = null;
    t.iv3BrandDirect = null;
    t.iv4BrandDirect = null;
    t.iv5BrandDirect = null;
    t.iv6BrandDirect = null;
    t.iv7BrandDirect = null;
    t.iv8BrandDirect = null;
    t.iv9BrandDirect = null;
    t.iv10BrandDirect = null;
    t.iv11BrandDirect = null;
    t.iv12BrandDirect = null;
    // The recommendation slots are cleared five fields at a time: image, name, new price, old
    // price, buy now.
    t.iv1SingleProductRecommendation = null;
    t.tv1NameSingleProductRecommendation = null;
    t.tv1NewPriceSingleProductRecommendation = null;
    t.tv1OldPriceSingleProductRecommendation = null;
    t.tv1BuyNowSingleProductRecommendation = null;
    t.iv2SingleProductRecommendation = null;
    t.tv2NameSingleProductRecommendation = null;
    t.tv2NewPriceSingleProductRecommendation = null;
    t.tv2OldPriceSingleProductRecommendation = null;
    t.tv2BuyNowSingleProductRecommendation = null;
    t.iv3SingleProductRecommendation = null;
    t.tv3NameSingleProductRecommendation = null;
    t.tv3NewPriceSingleProductRecommendation = null;
    t.tv3OldPriceSingleProductRecommendation = null;
    t.tv3BuyNowSingleProductRecommendation = null;
    t.iv4SingleProductRecommendation = null;
    t.tv4NameSingleProductRecommendation = null;
    t.tv4NewPriceSingleProductRecommendation = null;
    t.tv4OldPriceSingleProductRecommendation = null;
    t.tv4BuyNowSingleProductRecommendation = null;
    t.iv5SingleProductRecommendation = null;
    t.tv5NameSingleProductRecommendation = null;
    t.tv5NewPriceSingleProductRecommendation = null;
    t.tv5OldPriceSingleProductRecommendation = null;
    t.tv5BuyNowSingleProductRecommendation = null;
    t.iv6SingleProductRecommendation = null;
    t.tv6NameSingleProductRecommendation = null;
    t.tv6NewPriceSingleProductRecommendation = null;
    t.tv6OldPriceSingleProductRecommendation = null;
    t.tv6BuyNowSingleProductRecommendation = null;
    t.iv7SingleProductRecommendation = null;
    t.tv7NameSingleProductRecommendation = null;
    t.tv7NewPriceSingleProductRecommendation = null;
    t.tv7OldPriceSingleProductRecommendation = null;
    t.tv7BuyNowSingleProductRecommendation = null;
    t.iv8SingleProductRecommendation = null;
    t.tv8NameSingleProductRecommendation = null;
    t.tv8NewPriceSingleProductRecommendation = null;
    t.tv8OldPriceSingleProductRecommendation = null;
    t.tv8BuyNowSingleProductRecommendation = null;
    t.iv9SingleProductRecommendation = null;
    t.tv9NameSingleProductRecommendation = null;
    t.tv9NewPriceSingleProductRecommendation = null;
    t.tv9OldPriceSingleProductRecommendation = null;
    t.tv9BuyNowSingleProductRecommendation = null;
    // Slot 10 closes the list. Count check: 2 + 8 + 1 + 1 + 18 + 12 + 50 = 92 entries, equal to
    // the number of pairs in bind.
    t.iv10SingleProductRecommendation = null;
    t.tv10NameSingleProductRecommendation = null;
    t.tv10NewPriceSingleProductRecommendation = null;
    t.tv10OldPriceSingleProductRecommendation = null;
    // The last field cleared; no other field of target is written by this method.
    t.tv10BuyNowSingleProductRecommendation = null;
  }
}
