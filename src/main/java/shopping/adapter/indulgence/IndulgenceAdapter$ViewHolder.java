/*
 * Holds direct references to the views of one row layout, so the adapter can fill them without
 * repeated lookups. The constructor hands the row view to ButterKnife, which finds each annotated
 * id inside it and assigns the matching field. The groups cover ten product recommendation slots,
 * a banner pager with a dot container, four daily discount entries, six hot shop entries with an
 * extra text, a second pager and twelve brand images. Fields are package-private because
 * ButterKnife cannot bind private or static fields.
 */
package shopping.adapter.indulgence;

import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import shopping.fragment.autosrcollviewpager.AutoScrollViewPager;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Extends the support library's RecyclerView view holder, whose itemView is the row passed to the
 * constructor. Every field below is filled once there and stays tied to that row while the holder
 * is recycled.
 */
public class IndulgenceAdapter$ViewHolder extends RecyclerView$ViewHolder {
    /**
     * Recommendation slot 1 of 10 holds an image, a name, an old price, a new price and a buy-now
     * text. Slots 2 to 10 repeat the same five ids with their own number.
     */
    @Bind({R.id.iv_1_single_product_recommendation})
    SimpleDraweeView iv1SingleProductRecommendation;
    /**
     * Like every binding here, this one is required, so ButterKnife throws an
     * IllegalStateException in the constructor if the row layout lacks the id.
     */
    @Bind({R.id.tv_1_name_single_product_recommendation})
    TextView tv1NameSingleProductRecommendation;
    @Bind({R.id.tv_1_old_price_single_product_recommendation})
    TextView tv1OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_1_new_price_single_product_recommendation})
    TextView tv1NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_1_buy_now_single_product_recommendation})
    TextView tv1BuyNowSingleProductRecommendation;
    /**
     * Slot 2 starts here, with the same five kinds of view as slot 1 in the same order.
     */
    @Bind({R.id.iv_2_single_product_recommendation})
    SimpleDraweeView iv2SingleProductRecommendation;
    @Bind({R.id.tv_2_name_single_product_recommendation})
    TextView tv2NameSingleProductRecommendation;
    @Bind({R.id.tv_2_old_price_single_product_recommendation})
    TextView tv2OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_2_new_price_single_product_recommendation})
    TextView tv2NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_2_buy_now_single_product_recommendation})
    TextView tv2BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_3_single_product_recommendation})
    SimpleDraweeView iv3SingleProductRecommendation;
    @Bind({R.id.tv_3_name_single_product_recommendation})
    TextView tv3NameSingleProductRecommendation;
    @Bind({R.id.tv_3_old_price_single_product_recommendation})
    TextView tv3OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_3_new_price_single_product_recommendation})
    TextView tv3NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_3_buy_now_single_product_recommendation})
    TextView tv3BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_4_single_product_recommendation})
    SimpleDraweeView iv4SingleProductRecommendation;
    @Bind({R.id.tv_4_name_single_product_recommendation})
    TextView tv4NameSingleProductRecommendation;
    @Bind({R.id.tv_4_old_price_single_product_recommendation})
    TextView tv4OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_4_new_price_single_product_recommendation})
    TextView tv4NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_4_buy_now_single_product_recommendation})
    TextView tv4BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_5_single_product_recommendation})
    SimpleDraweeView iv5SingleProductRecommendation;
    @Bind({R.id.tv_5_name_single_product_recommendation})
    TextView tv5NameSingleProductRecommendation;
    @Bind({R.id.tv_5_old_price_single_product_recommendation})
    TextView tv5OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_5_new_price_single_product_recommendation})
    TextView tv5NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_5_buy_now_single_product_recommendation})
    TextView tv5BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_6_single_product_recommendation})
    SimpleDraweeView iv6SingleProductRecommendation;
    @Bind({R.id.tv_6_name_single_product_recommendation})
    TextView tv6NameSingleProductRecommendation;
    @Bind({R.id.tv_6_old_price_single_product_recommendation})
    TextView tv6OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_6_new_price_single_product_recommendation})
    TextView tv6NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_6_buy_now_single_product_recommendation})
    TextView tv6BuyNowSingleProductRecommendation;
    /**
     * Slots 7 to 10 follow. A slot removed from the layout must also lose its five fields here, or
     * binding fails.
     */
    @Bind({R.id.iv_7_single_product_recommendation})
    SimpleDraweeView iv7SingleProductRecommendation;
    @Bind({R.id.tv_7_name_single_product_recommendation})
    TextView tv7NameSingleProductRecommendation;
    @Bind({R.id.tv_7_old_price_single_product_recommendation})
    TextView tv7OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_7_new_price_single_product_recommendation})
    TextView tv7NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_7_buy_now_single_product_recommendation})
    TextView tv7BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_8_single_product_recommendation})
    SimpleDraweeView iv8SingleProductRecommendation;
    @Bind({R.id.tv_8_name_single_product_recommendation})
    TextView tv8NameSingleProductRecommendation;
    @Bind({R.id.tv_8_old_price_single_product_recommendation})
    TextView tv8OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_8_new_price_single_product_recommendation})
    TextView tv8NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_8_buy_now_single_product_recommendation})
    TextView tv8BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_9_single_product_recommendation})
    SimpleDraweeView iv9SingleProductRecommendation;
    @Bind({R.id.tv_9_name_single_product_recommendation})
    TextView tv9NameSingleProductRecommendation;
    @Bind({R.id.tv_9_old_price_single_product_recommendation})
    TextView tv9OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_9_new_price_single_product_recommendation})
    TextView tv9NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_9_buy_now_single_product_recommendation})
    TextView tv9BuyNowSingleProductRecommendation;
    @Bind({R.id.iv_10_single_product_recommendation})
    SimpleDraweeView iv10SingleProductRecommendation;
    @Bind({R.id.tv_10_name_single_product_recommendation})
    TextView tv10NameSingleProductRecommendation;
    @Bind({R.id.tv_10_old_price_single_product_recommendation})
    TextView tv10OldPriceSingleProductRecommendation;
    @Bind({R.id.tv_10_new_price_single_product_recommendation})
    TextView tv10NewPriceSingleProductRecommendation;
    @Bind({R.id.tv_10_buy_now_single_product_recommendation})
    TextView tv10BuyNowSingleProductRecommendation;
    /**
     * This is the first of two AutoScrollViewPager fields. Its type must match the view class used
     * in the layout, because ButterKnife casts the found view to it and fails if the class
     * differs.
     */
    @Bind({R.id.view_pager})
    AutoScrollViewPager viewPager;
    /**
     * This container is typed as LinearLayout, so the layout must use a LinearLayout or a subclass
     * for this id.
     */
    @Bind({R.id.ll_container_dot_indulgence})
    LinearLayout llContainerDotIndulgence;
    /**
     * Four daily discount entries follow, each a plain ImageView and a TextView, unlike the
     * recommendation and hot shop images, which are SimpleDraweeViews.
     */
    @Bind({R.id.iv_1_every_day_discount})
    ImageView iv1EveryDayDiscount;
    @Bind({R.id.tv_1_every_day_discount})
    TextView tv1EveryDayDiscount;
    @Bind({R.id.iv_2_every_day_discount})
    ImageView iv2EveryDayDiscount;
    @Bind({R.id.tv_2_every_day_discount})
    TextView tv2EveryDayDiscount;
    @Bind({R.id.iv_3_every_day_discount})
    ImageView iv3EveryDayDiscount;
    @Bind({R.id.tv_3_every_day_discount})
    TextView tv3EveryDayDiscount;
    @Bind({R.id.iv_4_every_day_discount})
    ImageView iv4EveryDayDiscount;
    @Bind({R.id.tv_4_every_day_discount})
    TextView tv4EveryDayDiscount;
    /**
     * Six hot shop entries follow, with three views each: a SimpleDraweeView image, a title text
     * and a sub text bound by the tv_sub ids.
     */
    @Bind({R.id.iv_1_hot_shop})
    SimpleDraweeView iv1HotShop;
    @Bind({R.id.tv_1_hot_shop})
    TextView tv1HotShop;
    @Bind({R.id.tv_sub_1_hot_shop})
    TextView tvSub1HotShop;
    @Bind({R.id.iv_2_hot_shop})
    SimpleDraweeView iv2HotShop;
    @Bind({R.id.tv_2_hot_shop})
    TextView tv2HotShop;
    @Bind({R.id.tv_sub_2_hot_shop})
    TextView tvSub2HotShop;
    @Bind({R.id.iv_3_hot_shop})
    SimpleDraweeView iv3HotShop;
    @Bind({R.id.tv_3_hot_shop})
    TextView tv3HotShop;
    @Bind({R.id.tv_sub_3_hot_shop})
    TextView tvSub3HotShop;
    @Bind({R.id.iv_4_hot_shop})
    SimpleDraweeView iv4HotShop;
    @Bind({R.id.tv_4_hot_shop})
    TextView tv4HotShop;
    @Bind({R.id.tv_sub_4_hot_shop})
    TextView tvSub4HotShop;
    @Bind({R.id.iv_5_hot_shop})
    SimpleDraweeView iv5HotShop;
    @Bind({R.id.tv_5_hot_shop})
    TextView tv5HotShop;
    @Bind({R.id.tv_sub_5_hot_shop})
    TextView tvSub5HotShop;
    @Bind({R.id.iv_6_hot_shop})
    SimpleDraweeView iv6HotShop;
    @Bind({R.id.tv_6_hot_shop})
    TextView tv6HotShop;
    @Bind({R.id.tv_sub_6_hot_shop})
    TextView tvSub6HotShop;
    /**
     * This is a single text view that sits outside the six numbered hot shop entries.
     */
    @Bind({R.id.tv_more_hot_shop})
    TextView tvMoreHotShop;
    /**
     * The second AutoScrollViewPager is bound by its own id, so it is a different view from
     * viewPager above.
     */
    @Bind({R.id.view_pager_every_day_discount})
    AutoScrollViewPager viewPagerEveryDayDiscount;
    /**
     * Twelve brand images follow, all plain ImageViews with no text fields, numbered 1 to 12 by
     * id.
     */
    @Bind({R.id.iv_1_brand_direct})
    ImageView iv1BrandDirect;
    @Bind({R.id.iv_2_brand_direct})
    ImageView iv2BrandDirect;
    @Bind({R.id.iv_3_brand_direct})
    ImageView iv3BrandDirect;
    @Bind({R.id.iv_4_brand_direct})
    ImageView iv4BrandDirect;
    @Bind({R.id.iv_5_brand_direct})
    ImageView iv5BrandDirect;
    @Bind({R.id.iv_6_brand_direct})
    ImageView iv6BrandDirect;
    @Bind({R.id.iv_7_brand_direct})
    ImageView iv7BrandDirect;
    @Bind({R.id.iv_8_brand_direct})
    ImageView iv8BrandDirect;
    @Bind({R.id.iv_9_brand_direct})
    ImageView iv9BrandDirect;
    @Bind({R.id.iv_10_brand_direct})
    ImageView iv10BrandDirect;
    @Bind({R.id.iv_11_brand_direct})
    ImageView iv11BrandDirect;
    @Bind({R.id.iv_12_brand_direct})
    ImageView iv12BrandDirect;

    /**
     * Binding happens inside the constructor, so every field is non-null once the constructor
     * returns.
     */
    public IndulgenceAdapter$ViewHolder(View view) {
        super(view);
        // super(view) must run first, as Java requires, and it sets itemView. ButterKnife then
        // searches only inside view, so every id must belong to this row.
        ButterKnife.bind(this, view);
    }
}
