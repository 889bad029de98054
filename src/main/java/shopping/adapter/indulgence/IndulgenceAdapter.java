/*
 * Feeds a RecyclerView with a fixed five-row shopping home screen: a top banner pager with dot
 * indicators, a daily discount block with its own narrow pager and four tiles, six hot categories,
 * twelve brand logos and ten recommended goods. The adapter keeps the lists handed to its
 * constructor and fills each row's views from them by index, so the layouts set the number of
 * slots and the list sizes only decide how many slots get filled. One onClick method serves every
 * tappable tile and routes to goods detail, category search, brand search or order confirmation
 * through the fragmentHost of the fragment given to the constructor. The holders holding the two
 * pagers are remembered so outside code can pause and resume their auto-scrolling.
 */
package shopping.adapter.indulgence;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import shopping.util.UiUtils;
import shopping.bean.BannersVP;
import shopping.bean.Goods;
import shopping.bean.GoodsBrand;
import shopping.bean.HotCategory;
import shopping.fragment.autosrcollviewpager.AutoScrollViewPager;
import shopping.fragment.autosrcollviewpager.ImagePagerBaseAdapter2;
import shopping.fragment.category.GoodsDetailFragment;
import shopping.fragment.category.OrderConfirmationFragment;
import shopping.fragment.category.SearchGoodsResult2Fragment;
import shopping.fragment.indulgence.IndulgenceHome;

/**
 * Implements View.OnClickListener itself so that the one adapter instance is registered on every
 * tile; onClick tells the tiles apart only by view id.
 */
public class IndulgenceAdapter extends RecyclerView.Adapter<IndulgenceAdapter.ViewHolder> implements View.OnClickListener {
		
	/**
	 * Created once in the constructor from the fragment's activity and reused for every row type.
	 */
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Image addresses for the top pager; its size also sets how many dots are drawn and is the
	 * divisor that maps pager positions onto dots.
	 */
	private List<String> bannerUrls;	
	/**
	 * At most the first four entries fill the discount tiles, and tapping one opens goods detail
	 * for that entry's product id.
	 */
	private List<BannersVP> everyDayDiscounts;	
	/**
	 * Image addresses for the narrow strip pager inside the discount row.
	 */
	private List<String> discountBannerUrls;	
	/**
	 * Only the first six entries are shown and can be tapped.
	 */
	private List<HotCategory> hotCategories;	
	/**
	 * Only the first twelve entries are shown and can be tapped.
	 */
	private List<GoodsBrand> brands;	
	/**
	 * Only the first ten entries are shown and can be tapped.
	 */
	private List<Goods> recommendedGoods;	
	/**
	 * Package-private and only read here: when it is non-null at bind time, each bound row also
	 * gets a row-level click listener.
	 */
	IndulgenceItemClickCallback itemClickListener;
	/**
	 * Created on the first bind of the top row and reused on later binds, so rebinding does not
	 * build another pager adapter.
	 */
	private ImagePagerBaseAdapter2 bannerPagerAdapter;
	/**
	 * Created on the first bind of the discount row and reused on later binds, like the top pager
	 * adapter.
	 */
	private ImagePagerBaseAdapter2 discountPagerAdapter;
	/**
	 * One image loader shared by every row that shows pictures through bitmapUtils.display.
	 */
	private BitmapUtils bitmapUtils;
	/**
	 * Replaced with a fresh list at the start of every top-row bind and then filled by addDotViews
	 * in container order.
	 */
	private List<ImageView> dotViews;
	/**
	 * Holder most recently created with a top pager; a later creation overwrites it, so only that
	 * holder's pager is reachable by start and stop.
	 */
	private ViewHolder currentViewHolder;
	/**
	 * Holder most recently created with a discount pager, overwritten in the same way.
	 */
	private ViewHolder discountViewHolder;
	/**
	 * Gives the activity for sizing, context and login, and is cast to IndulgenceHome whenever a
	 * tap navigates; a fragment of another type would throw ClassCastException on those taps.
	 */
	private Fragment fragment;
		
	public IndulgenceAdapter(Fragment fragment,
			List<String> bannerUrls,
			List<BannersVP> everyDayDiscounts,
			List<String> discountBannerUrls,
			List<HotCategory> hotCategories,
			List<GoodsBrand> brands,
			List<Goods> recommendedGoods) {
		this.fragment = fragment;
		this.bannerUrls = bannerUrls;
		this.everyDayDiscounts = everyDayDiscounts;
		this.discountBannerUrls = discountBannerUrls;
		this.hotCategories = hotCategories;
		this.brands = brands;
		this.recommendedGoods = recommendedGoods;
		// The fragment must already be attached here, because the context is read only once and
		// then reused for inflating rows, loading images and creating dot views.
		this.context = fragment.getActivity();

		inflater = LayoutInflater.from(context);
		
		bitmapUtils = new BitmapUtils(context);		
	}

	/**
	 * The row count is fixed at five whatever the list sizes; an empty list still produces its
	 * row, with its slots left unfilled.
	 */
	@Override
	public int getItemCount() {
		return 5;
	}
	
	/**
	 * Positions 0 to 3 each get the type equal to their position, and any position from 4 up falls
	 * to type 4, the recommendation row; with five rows, position 4 is the only one that reaches
	 * the default.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType;
		switch (position) {
		case 0:
			viewType = 0;
			break;
		case 1:
			viewType = 1;
			break;
		case 2:
			viewType = 2;
			break;
		case 3:
			viewType = 3;
			break;

		default:
			viewType = 4;
			break;
		}
		return viewType;
	}
	
	/**
	 * Inflates the layout for the type; the holder then looks up every id of every section, and
	 * ids the layout lacks stay null, which is how the pager checks below tell the banner and
	 * discount holders apart.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
		case 0:
			view = inflater.inflate(R.layout.item_indulgence_viewpager, parent, false);
			break;

		case 1:
			view = inflater.inflate(R.layout.item_indulgence_every_day_discount, parent, false);
			break;

		case 2: 
			view = inflater.inflate(R.layout.item_indulgence_hot_shop, parent, false);
			break;

		case 3:
			view = inflater.inflate(R.layout.item_indulgence_brand_direct, parent, false);
			break;

		case 4:
			view = inflater.inflate(R.layout.item_indulgence_single_product_recommendation, parent, false);
			break;
		
		default:
			break;
		}
		// The holders that contain a banner pager are remembered, one per pager.
		// startAutoScroll and stopAutoScroll act on those holders' pagers.
		ViewHolder holder = new ViewHolder(view);
		if (holder.viewPager != null) {
			currentViewHolder = holder;
		}
		if (holder.viewPagerEveryDayDiscount != null) {
			discountViewHolder = holder;
		}
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Uses the same position-to-type mapping as getItemViewType, so each section's bind method
		// only touches the fields its own layout provides.
		switch (getItemViewType(position)) {
		case 0:
			bindViewPager(holder);
			break;

		case 1:
			bindDiscountSection(holder);
			break;
			
		case 2:
			bindHotShopSection(holder);
			break;

		case 3:
			bindBrandSection(holder);
			break;

		case 4: 
			bindRecommendSection(holder);
			break;
		default:
			break;
		}
		// The row listener is built anew on each bind with the current position; with
		// itemClickListener left null, only the tile listeners set by the bind methods react to
		// taps.
		if (itemClickListener != null) {
			holder.rootView.setOnClickListener(new IndulgenceItemClickListener(this, holder, position));
		}
	}	

	/** Resumes auto-scrolling of both banner pagers of the remembered holders. */
	public void startAutoScroll() {
		// Each remembered holder is null until a holder containing that pager is created,
		// which is why both are checked.
		if (currentViewHolder != null) {
			if (currentViewHolder.viewPager != null) {
				currentViewHolder.viewPager.startAutoScroll();
			}
		}
		// The discount holder is checked on its own because it belongs to a different row and can
		// exist while the banner holder is still null.
		if (discountViewHolder != null) {
			if (discountViewHolder.viewPagerEveryDayDiscount != null) {
				discountViewHolder.viewPagerEveryDayDiscount.startAutoScroll();
			}
		}
	}

	/** Stops auto-scrolling of both banner pagers of the remembered holders. */
	public void stopAutoScroll() {
		// Mirrors startAutoScroll; pagers bound again later restart scrolling by themselves,
		// because the setup methods start it on every bind.
		if (currentViewHolder != null) {
			if (currentViewHolder.viewPager != null) {
				currentViewHolder.viewPager.stopAutoScroll();
			}
		}
		if (discountViewHolder != null) {
			if (discountViewHolder.viewPagerEveryDayDiscount != null) {
				discountViewHolder.viewPagerEveryDayDiscount.stopAutoScroll();
			}
		}
	}
	
	/**
	 * Order matters: the dot list is replaced first, addDotViews fills it and setupViewPager hands
	 * that same list to the page listener. With no banner URLs nothing else runs, so no listener
	 * exists that could divide by a zero size in onPageSelected.
	 */
	private void bindViewPager(ViewHolder holder) {
		createDotList();
		if (bannerUrls.size() > 0) {
			addDotViews(holder);
			setupViewPager(holder);
		}
		
	}

	/**
	 * Sets the red dot at position and white on every other dot, so exactly one dot is red when
	 * position is within range; a position at or past the list size leaves all dots white.
	 */
	private void updateDots(int position, List<ImageView> dotViews) {
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == position) {
				dotViews.get(i).setBackgroundResource(R.drawable.dot_focused_red);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.dot_unfocused_white);
			}
		}
	}
	
	/**
	 * Clearing the container first keeps rebinds from stacking dots: binding three banners twice
	 * still shows three. Each dot is appended to dotViews and to the container in the same loop,
	 * so list index i is the i-th dot on screen.
	 */
	private void addDotViews(ViewHolder holder) {
		if (holder.llContainerDotIndulgence != null) {
			holder.llContainerDotIndulgence.removeAllViews();
		}
		for (int i = 0; i < bannerUrls.size(); i++) {
			ImageView dotImageView = new ImageView(context);
			dotImageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
			dotViews.add(dotImageView);
			// The first dot starts focused so the indicator matches the first page before any page
			// change is reported.
			if (i == 0) {
				dotViews.get(i).setBackgroundResource(R.drawable.dot_focused_red);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.dot_unfocused_white);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Five pixels on each side gives ten pixels between neighbouring dots and five at each
			// end of the row.
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			if (holder.llContainerDotIndulgence != null) {
				holder.llContainerDotIndulgence.addView(dotImageView, layoutParams);
			}
		}
	}
	
	/**
	 * Holds its own references to the URL list and dot list given at setup, so it updates the dots
	 * created by the bind that made it.
	 */
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int pos;
		private List<String> bannerUrls;
		private List<ImageView> dotViews;

		public MyOnPageChangeListener(List<String> bannerUrls, List<ImageView> dotViews) {
			this.bannerUrls = bannerUrls;
			this.dotViews = dotViews;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		/**
		 * The modulo maps any pager position onto a banner index: with three banners, position 7
		 * gives 7 % 3 = 1 and the second dot turns red.
		 */
		@Override
		public void onPageSelected(int position) {
			updateDots(position % bannerUrls.size(), dotViews);		
			pos = position;
		}
	}  
	
	/**
	 * Replacing rather than clearing means a listener left from an earlier bind keeps its old list
	 * and no longer touches the newly added dots.
	 */
	private void createDotList() {
		dotViews = new ArrayList<ImageView>();
	}
	
	/**
	 * Sizes the pager to the full screen width at a 2:1 ratio, installs the looping adapter and
	 * the dot listener, and starts scrolling on every bind, apart from any call to
	 * startAutoScroll.
	 */
	private void setupViewPager(ViewHolder holder) {
		if (bannerPagerAdapter == null) {
			bannerPagerAdapter = 
					new ImagePagerBaseAdapter2(fragment, bannerUrls);
		}
		
		// The cast needs the pager's parent in the banner layout to be a RelativeLayout; any other
		// parent type would throw ClassCastException here.
		RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) holder.viewPager.getLayoutParams();
		layoutParams.width = UiUtils.getScreenSize(fragment.getActivity()).x;
		// Integer division: a 1080 px wide screen gives a 540 px tall pager, and an odd width such
		// as 1081 also gives 540.
		layoutParams.height = layoutParams.width / 2;
		holder.viewPager.setLayoutParams(layoutParams);
		
		// The interval and cycling settings are applied again on each rebind, so both pagers stay
		// configured the same way after recycling.
		holder.viewPager.setInterval(4000);
		holder.viewPager.setCycle(true);
		holder.viewPager.setAdapter(bannerPagerAdapter.setInfiniteLoop(true));
		// The listener reduces positions with a modulo, so it keeps the right dot even when page
		// positions run past the banner count.
		holder.viewPager.setOnPageChangeListener(new MyOnPageChangeListener(bannerUrls, dotViews));
		
		holder.viewPager.startAutoScroll();
	}

	/**
	 * Pager first, then tile contents, then tile listeners; none of the three steps uses another's
	 * result.
	 */
	private void bindDiscountSection(ViewHolder holder) {
		setupDiscountPager(holder);
		bindDiscountItems(holder);
		bindDiscountClicks(holder);
	}
	
	/**
	 * Takes the same interval and cycling settings as the top pager but a different shape and no
	 * dot indicator.
	 */
	private void setupDiscountPager(ViewHolder holder) {
		if (discountPagerAdapter == null) {
			discountPagerAdapter = 
					new ImagePagerBaseAdapter2(fragment, discountBannerUrls);
		}
		
		// The cast assumes the discount pager sits directly in a LinearLayout in the discount row
		// layout.
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) holder.viewPagerEveryDayDiscount.getLayoutParams();
		// Width is the screen width less the padding resource on both sides: on a 1080 px screen
		// with the padding resolving to 30 px, the width is 1080 - 60 = 1020.
		layoutParams.width = UiUtils.getScreenSize(fragment.getActivity()).x - UiUtils.getDimensionPixelSize2(fragment.getActivity(), R.dimen.common_padding10) * 2;
		// A 10:1 strip: the 1020 px width above gives a 102 px height, with integer division
		// dropping any remainder.
		layoutParams.height = layoutParams.width / 10;
		holder.viewPagerEveryDayDiscount.setLayoutParams(layoutParams);
		
		holder.viewPagerEveryDayDiscount.setInterval(4000);
		holder.viewPagerEveryDayDiscount.setCycle(true);
		holder.viewPagerEveryDayDiscount.setAdapter(discountPagerAdapter.setInfiniteLoop(true));
		
        holder.viewPagerEveryDayDiscount.startAutoScroll();
	}

	/**
	 * Fills at most four tiles from the first four entries, titles into the text views and photos
	 * through bitmapUtils. A shorter list leaves the later tiles as the layout or an earlier bind
	 * drew them, and entries past the fourth are ignored.
	 */
	private void bindDiscountItems(ViewHolder holder) {
		if (everyDayDiscounts.size() >=1) {
			holder.tv1EveryDayDiscount.setText(everyDayDiscounts.get(0).getTitle());
			bitmapUtils.display(holder.iv1EveryDayDiscount, everyDayDiscounts.get(0).getPhoto());
		}
		if (everyDayDiscounts.size() >=2) {
			holder.tv2EveryDayDiscount.setText(everyDayDiscounts.get(1).getTitle());
			bitmapUtils.display(holder.iv2EveryDayDiscount, everyDayDiscounts.get(1).getPhoto());
		}
		if (everyDayDiscounts.size() >=3) {
			holder.tv3EveryDayDiscount.setText(everyDayDiscounts.get(2).getTitle());
			bitmapUtils.display(holder.iv3EveryDayDiscount, everyDayDiscounts.get(2).getPhoto());
		}
		if (everyDayDiscounts.size() >=4) {
			holder.tv4EveryDayDiscount.setText(everyDayDiscounts.get(3).getTitle());
			bitmapUtils.display(holder.iv4EveryDayDiscount, everyDayDiscounts.get(3).getPhoto());
		}
	}
	/**
	 * All four tiles get the listener even without an entry; onClick repeats the size check, so
	 * taps on empty tiles do nothing.
	 */
	private void bindDiscountClicks(ViewHolder holder) {
		holder.iv1EveryDayDiscount.setOnClickListener(this);
		holder.iv2EveryDayDiscount.setOnClickListener(this);
		holder.iv3EveryDayDiscount.setOnClickListener(this);
		holder.iv4EveryDayDiscount.setOnClickListener(this);
	}
	
	
	private void bindHotShopSection(ViewHolder holder) {
		bindHotShopItems(holder);
		bindHotShopClicks(holder);
	}	
	
	
	/**
	 * Fills name, subtitle and logo for up to six categories by index. getLogo must give a
	 * non-null string, because Uri.parse receives it directly.
	 */
	private void bindHotShopItems(ViewHolder holder) {
		if (hotCategories.size() >=1) {
			holder.tv1HotShop.setText(hotCategories.get(0).getName());
			holder.tvSub1HotShop.setText(hotCategories.get(0).getSubtitle());
			holder.iv1HotShop.setImageURI(Uri.parse(hotCategories.get(0).getLogo()));
		}
		if (hotCategories.size() >=2) {
			holder.tv2HotShop.setText(hotCategories.get(1).getName());
			holder.tvSub2HotShop.setText(hotCategories.get(1).getSubtitle());
			bitmapUtils.display(holder.iv2HotShop, hotCategories.get(1).getLogo());
			holder.iv2HotShop.setImageURI(Uri.parse(hotCategories.get(1).getLogo()));
		}
		if (hotCategories.size() >=3) {
			holder.tv3HotShop.setText(hotCategories.get(2).getName());
			holder.tvSub3HotShop.setText(hotCategories.get(2).getSubtitle());
			bitmapUtils.display(holder.iv3HotShop, hotCategories.get(2).getLogo());
			holder.iv3HotShop.setImageURI(Uri.parse(hotCategories.get(2).getLogo()));
		}
		if (hotCategories.size() >=4) {
			holder.tv4HotShop.setText(hotCategories.get(3).getName());
			holder.tvSub4HotShop.setText(hotCategories.get(3).getSubtitle());
			bitmapUtils.display(holder.iv4HotShop, hotCategories.get(3).getLogo());
			holder.iv4HotShop.setImageURI(Uri.parse(hotCategories.get(3).getLogo()));
		}
		if (hotCategories.size() >=5) {
			holder.tv5HotShop.setText(hotCategories.get(4).getName());
			holder.tvSub5HotShop.setText(hotCategories.get(4).getSubtitle());
			bitmapUtils.display(holder.iv5HotShop, hotCategories.get(4).getLogo());
			holder.iv5HotShop.setImageURI(Uri.parse(hotCategories.get(4).getLogo()));
		}
		if (hotCategories.size() >=6) {
			holder.tv6HotShop.setText(hotCategories.get(5).getName());
			holder.tvSub6HotShop.setText(hotCategories.get(5).getSubtitle());
			bitmapUtils.display(holder.iv6HotShop, hotCategories.get(5).getLogo());
			holder.iv6HotShop.setImageURI(Uri.parse(hotCategories.get(5).getLogo()));
		}
	}

	/**
	 * Every image reaches onClick, which opens the category search for the tapped slot's index
	 * when the list is long enough.
	 */
	private void bindHotShopClicks(ViewHolder holder) {
		holder.iv1HotShop.setOnClickListener(this);
		holder.iv2HotShop.setOnClickListener(this);
		holder.iv3HotShop.setOnClickListener(this);
		holder.iv4HotShop.setOnClickListener(this);
		holder.iv5HotShop.setOnClickListener(this);
		holder.iv6HotShop.setOnClickListener(this);
		
		holder.tvMoreHotShop.setOnClickListener(this);
	}
	
	
	private void bindBrandSection(ViewHolder holder) {
		bindBrandItems(holder);
		bindBrandClicks(holder);
	}	
	
	
	/**
	 * Brands show only a logo; the twelve checks mirror the twelve image slots, so a fifteen-brand
	 * list shows its first twelve.
	 */
	private void bindBrandItems(ViewHolder holder) {
		if (brands.size() >=1) {
			bitmapUtils.display(holder.iv1BrandDirect, brands.get(0).getLogo());
		}
		if (brands.size() >=2) {
			bitmapUtils.display(holder.iv2BrandDirect, brands.get(1).getLogo());
		}
		if (brands.size() >=3) {
			bitmapUtils.display(holder.iv3BrandDirect, brands.get(2).getLogo());
		}
		if (brands.size() >=4) {
			bitmapUtils.display(holder.iv4BrandDirect, brands.get(3).getLogo());
		}
		if (brands.size() >=5) {
			bitmapUtils.display(holder.iv5BrandDirect, brands.get(4).getLogo());
		}
		if (brands.size() >=6) {
			bitmapUtils.display(holder.iv6BrandDirect, brands.get(5).getLogo());
		}
		if (brands.size() >=7) {
			bitmapUtils.display(holder.iv7BrandDirect, brands.get(6).getLogo());
		}
		if (brands.size() >=8) {
			bitmapUtils.display(holder.iv8BrandDirect, brands.get(7).getLogo());
		}
		if (brands.size() >=9) {
			bitmapUtils.display(holder.iv9BrandDirect, brands.get(8).getLogo());
		}
		if (brands.size() >=10) {
			bitmapUtils.display(holder.iv10BrandDirect, brands.get(9).getLogo());
		}
		if (brands.size() >=11) {
			bitmapUtils.display(holder.iv11BrandDirect, brands.get(10).getLogo());
		}
		if (brands.size() >=12) {
			bitmapUtils.display(holder.iv12BrandDirect, brands.get(11).getLogo());
		}
	}

	/**
	 * Each logo opens a brand search in onClick; slots past the list size are registered but
	 * ignored there.
	 */
	private void bindBrandClicks(ViewHolder holder) {
		holder.iv1BrandDirect.setOnClickListener(this);
		holder.iv2BrandDirect.setOnClickListener(this);
		holder.iv3BrandDirect.setOnClickListener(this);
		holder.iv4BrandDirect.setOnClickListener(this);
		holder.iv5BrandDirect.setOnClickListener(this);
		holder.iv6BrandDirect.setOnClickListener(this);
		holder.iv7BrandDirect.setOnClickListener(this);
		holder.iv8BrandDirect.setOnClickListener(this);
		holder.iv9BrandDirect.setOnClickListener(this);
		holder.iv10BrandDirect.setOnClickListener(this);
		holder.iv11BrandDirect.setOnClickListener(this);
		holder.iv12BrandDirect.setOnClickListener(this);
	}	
	
	
	
	/**
	 * Each helper reads one fixed index, so a helper runs only when the list reaches its slot:
	 * with four goods, helpers 1 to 4 run and slots 5 to 10 keep whatever the layout or an earlier
	 * bind left in them.
	 */
	private void bindRecommendSection(ViewHolder holder) {
		int count = recommendedGoods.size();
		if (count >= 1) {
			bindRecommendItem1(holder);
		}
		if (count >= 2) {
			bindRecommendItem2(holder);
		}
		if (count >= 3) {
			bindRecommendItem3(holder);
		}
		if (count >= 4) {
			bindRecommendItem4(holder);
		}
		if (count >= 5) {
			bindRecommendItem5(holder);
		}
		if (count >= 6) {
			bindRecommendItem6(holder);
		}
		if (count >= 7) {
			bindRecommendItem7(holder);
		}
		if (count >= 8) {
			bindRecommendItem8(holder);
		}
		if (count >= 9) {
			bindRecommendItem9(holder);
		}
		if (count >= 10) {
			bindRecommendItem10(holder);
		}	
		// Listeners go on all ten slots regardless of count, and onClick guards each index.
		bindRecommendClicks(holder);
	}	

	/**
	 * Slot 1 shows index 0: the name, the current price and the struck-through old price, both
	 * prefixed with the currency string resource, and the logo set as an image URI.
	 */
	private void bindRecommendItem1(ViewHolder holder) {
		Goods goods = recommendedGoods.get(0);
		holder.tv1NameSingleProductRecommendation.setText(goods.getName());
		// The price is appended by string concatenation: if the resource text were "$" and
		// getPrice gave 19.9, the view would show "$19.9".
		holder.tv1NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		// The old price comes from getPrice1 and gets the same currency prefix.
		holder.tv1OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		// ORing the strike-through bit into the current flags keeps the paint's other flags, and
		// repeating it on a rebind changes nothing.
		holder.tv1OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv1OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv1SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	/**
	 * Slot 2 reads index 1; each later helper follows the same pattern, slot n reading index n -
	 * 1.
	 */
	private void bindRecommendItem2(ViewHolder holder) {
		Goods goods = recommendedGoods.get(1);
		holder.tv2NameSingleProductRecommendation.setText(goods.getName());
		holder.tv2NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv2OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv2OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv2OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv2SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	private void bindRecommendItem3(ViewHolder holder) {
		Goods goods = recommendedGoods.get(2);
		holder.tv3NameSingleProductRecommendation.setText(goods.getName());
		holder.tv3NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv3OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv3OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv3OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv3SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}

	private void bindRecommendItem4(ViewHolder holder) {
		Goods goods = recommendedGoods.get(3);
		holder.tv4NameSingleProductRecommendation.setText(goods.getName());
		holder.tv4NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv4OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv4OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv4OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv4SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}

	private void bindRecommendItem5(ViewHolder holder) {
		Goods goods = recommendedGoods.get(4);
		holder.tv5NameSingleProductRecommendation.setText(goods.getName());
		holder.tv5NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv5OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv5OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv5OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv5SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	private void bindRecommendItem6(ViewHolder holder) {
		Goods goods = recommendedGoods.get(5);
		holder.tv6NameSingleProductRecommendation.setText(goods.getName());
		holder.tv6NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv6OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv6OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv6OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv6SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	private void bindRecommendItem7(ViewHolder holder) {
		Goods goods = recommendedGoods.get(6);
		holder.tv7NameSingleProductRecommendation.setText(goods.getName());
		holder.tv7NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv7OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv7OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv7OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv7SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	private void bindRecommendItem8(ViewHolder holder) {
		Goods goods = recommendedGoods.get(7);
		holder.tv8NameSingleProductRecommendation.setText(goods.getName());
		holder.tv8NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv8OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv8OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv8OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv8SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	private void bindRecommendItem9(ViewHolder holder) {
		Goods goods = recommendedGoods.get(8);
		holder.tv9NameSingleProductRecommendation.setText(goods.getName());
		holder.tv9NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv9OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv9OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv9OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv9SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}

	/**
	 * Last slot: a list with more than ten goods shows only its first ten.
	 */
	private void bindRecommendItem10(ViewHolder holder) {
		Goods goods = recommendedGoods.get(9);
		holder.tv10NameSingleProductRecommendation.setText(goods.getName());
		holder.tv10NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
		holder.tv10OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice1());
		holder.tv10OldPriceSingleProductRecommendation.getPaint().setFlags(holder.tv10OldPriceSingleProductRecommendation.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.iv10SingleProductRecommendation.setImageURI(Uri.parse(goods.getLogo()));
	}
	
	/**
	 * The buy-now text views are registered next to the images; in onClick an image tap opens
	 * goods detail, while a buy-now tap goes through the login check and then the purchase path.
	 */
	private void bindRecommendClicks(ViewHolder holder) {
		holder.iv1SingleProductRecommendation.setOnClickListener(this);
		holder.iv2SingleProductRecommendation.setOnClickListener(this);
		holder.iv3SingleProductRecommendation.setOnClickListener(this);
		holder.iv4SingleProductRecommendation.setOnClickListener(this);
		holder.iv5SingleProductRecommendation.setOnClickListener(this);
		holder.iv6SingleProductRecommendation.setOnClickListener(this);
		holder.iv7SingleProductRecommendation.setOnClickListener(this);
		holder.iv8SingleProductRecommendation.setOnClickListener(this);
		holder.iv9SingleProductRecommendation.setOnClickListener(this);
		holder.iv10SingleProductRecommendation.setOnClickListener(this);
		holder.tv1BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv2BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv3BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv4BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv5BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv6BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv7BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv8BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv9BuyNowSingleProductRecommendation.setOnClickListener(this);
		holder.tv10BuyNowSingleProductRecommendation.setOnClickListener(this);
	}

	/**
	 * One holder class serves all five layouts: the constructor looks up every id of every
	 * section, so a holder has non-null fields only for the views its own layout contains.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The whole row view, which receives the optional row-level click listener.
		 */
		View rootView;
		
		LinearLayout llContainerDotIndulgence;
		AutoScrollViewPager viewPager;
		
		private LinearLayout llDiscountIndulgence;
		
		
		private TextView tvDayDiscount;
		private TextView tvMoreDayDiscount;
		
		ImageView iv1EveryDayDiscount;
		ImageView iv2EveryDayDiscount;
		ImageView iv3EveryDayDiscount;
		
		AutoScrollViewPager viewPagerEveryDayDiscount;
		
		ImageView iv4EveryDayDiscount;
		TextView tv1EveryDayDiscount;
		TextView tv2EveryDayDiscount;
		TextView tv3EveryDayDiscount;
		TextView tv4EveryDayDiscount;

		
		private TextView tvHotShop;
		ImageView iv1HotShop;
		TextView tv1HotShop;
		TextView tvSub1HotShop;
		ImageView iv2HotShop;
		TextView tv2HotShop;
		TextView tvSub2HotShop;
		ImageView iv3HotShop;
		TextView tv3HotShop;
		TextView tvSub3HotShop;
		ImageView iv4HotShop;
		TextView tv4HotShop;
		TextView tvSub4HotShop;
		ImageView iv5HotShop;
		TextView tv5HotShop;
		TextView tvSub5HotShop;
		ImageView iv6HotShop;
		TextView tv6HotShop;
		TextView tvSub6HotShop;
		TextView tvMoreHotShop;
		
		
		private LinearLayout llBrandDirect;
		ImageView iv1BrandDirect;
		ImageView iv2BrandDirect;
		ImageView iv3BrandDirect;
		ImageView iv4BrandDirect;
		ImageView iv5BrandDirect;
		ImageView iv6BrandDirect;
		ImageView iv7BrandDirect;
		ImageView iv8BrandDirect;
		ImageView iv9BrandDirect;
		ImageView iv10BrandDirect;
		ImageView iv11BrandDirect;
		ImageView iv12BrandDirect;
		
		private LinearLayout llRecommendIndulgence;
		ImageView iv1SingleProductRecommendation;
		TextView tv1NameSingleProductRecommendation;
		TextView tv1NewPriceSingleProductRecommendation;
		TextView tv1OldPriceSingleProductRecommendation;
		TextView tv1BuyNowSingleProductRecommendation;
		ImageView iv2SingleProductRecommendation;
		TextView tv2NameSingleProductRecommendation;
		TextView tv2OldPriceSingleProductRecommendation;
		TextView tv2NewPriceSingleProductRecommendation;
		TextView tv2BuyNowSingleProductRecommendation;
		ImageView iv3SingleProductRecommendation;
		TextView tv3NameSingleProductRecommendation;
		TextView tv3OldPriceSingleProductRecommendation;
		TextView tv3NewPriceSingleProductRecommendation;
		TextView tv3BuyNowSingleProductRecommendation;
		ImageView iv4SingleProductRecommendation;
		TextView tv4NameSingleProductRecommendation;
		TextView tv4OldPriceSingleProductRecommendation;
		TextView tv4NewPriceSingleProductRecommendation;
		TextView tv4BuyNowSingleProductRecommendation;
		ImageView iv5SingleProductRecommendation;
		TextView tv5NameSingleProductRecommendation;
		TextView tv5NewPriceSingleProductRecommendation;
		TextView tv5OldPriceSingleProductRecommendation;
		TextView tv5BuyNowSingleProductRecommendation;
		ImageView iv6SingleProductRecommendation;
		TextView tv6NameSingleProductRecommendation;
		TextView tv6NewPriceSingleProductRecommendation;
		TextView tv6OldPriceSingleProductRecommendation;
		TextView tv6BuyNowSingleProductRecommendation;
		ImageView iv7SingleProductRecommendation;
		TextView tv7NameSingleProductRecommendation;
		TextView tv7NewPriceSingleProductRecommendation;
		TextView tv7OldPriceSingleProductRecommendation;
		TextView tv7BuyNowSingleProductRecommendation;
		ImageView iv8SingleProductRecommendation;
		TextView tv8NameSingleProductRecommendation;
		TextView tv8NewPriceSingleProductRecommendation;
		TextView tv8OldPriceSingleProductRecommendation;
		TextView tv8BuyNowSingleProductRecommendation;
		ImageView iv9SingleProductRecommendation;
		TextView tv9NameSingleProductRecommendation;
		TextView tv9NewPriceSingleProductRecommendation;
		TextView tv9OldPriceSingleProductRecommendation;
		TextView tv9BuyNowSingleProductRecommendation;
		ImageView iv10SingleProductRecommendation;
		TextView tv10NameSingleProductRecommendation;
		TextView tv10NewPriceSingleProductRecommendation;
		TextView tv10OldPriceSingleProductRecommendation;
		TextView tv10BuyNowSingleProductRecommendation;
	
		
		public ViewHolder(View itemView) {
			super(itemView);
			if (itemView != null) {
				rootView = itemView;
				// findViewById returns null for ids the inflated layout lacks, and the adapter's
				// pager checks rely on that to identify the banner and discount holders.
				llContainerDotIndulgence = (LinearLayout) itemView.findViewById(R.id.ll_container_dot_indulgence);
				viewPager = (AutoScrollViewPager) itemView.findViewById(R.id.pager_indulgence_viewpager);
				llDiscountIndulgence = (LinearLayout) itemView.findViewById(R.id.ll_discount_indulgence);
				
				tvDayDiscount = (TextView) itemView.findViewById(R.id.tv_day_discount_indulgence);
				tvMoreDayDiscount = (TextView) itemView.findViewById(R.id.tv_more_day_discount_indulgence);
				
				iv1EveryDayDiscount = (ImageView) itemView.findViewById(R.id.iv_1_every_day_discount);
				iv2EveryDayDiscount = (ImageView) itemView.findViewById(R.id.iv_2_every_day_discount);
				iv3EveryDayDiscount = (ImageView) itemView.findViewById(R.id.iv_3_every_day_discount);
				viewPagerEveryDayDiscount = (AutoScrollViewPager) itemView.findViewById(R.id.pager_every_day_discount_every_day_discount);
				iv4EveryDayDiscount = (ImageView) itemView.findViewById(R.id.iv_4_every_day_discount);
				
				tv1EveryDayDiscount = (TextView) itemView.findViewById(R.id.tv_1_every_day_discount);
				tv2EveryDayDiscount = (TextView) itemView.findViewById(R.id.tv_2_every_day_discount);
				tv3EveryDayDiscount = (TextView) itemView.findViewById(R.id.tv_3_every_day_discount);
				tv4EveryDayDiscount = (TextView) itemView.findViewById(R.id.tv_4_every_day_discount);
				
				tvHotShop = (TextView) itemView.findViewById(R.id.tv_hot_shop_hot_shop);
				iv1HotShop = (ImageView) itemView.findViewById(R.id.iv_1_hot_shop);
				tv1HotShop = (TextView) itemView.findViewById(R.id.tv_1_hot_shop);
				tvSub1HotShop = (TextView) itemView.findViewById(R.id.tv_sub_1_hot_shop);
				iv2HotShop = (ImageView) itemView.findViewById(R.id.iv_2_hot_shop);
				tv2HotShop = (TextView) itemView.findViewById(R.id.tv_2_hot_shop);
				tvSub2HotShop = (TextView) itemView.findViewById(R.id.tv_sub_2_hot_shop);
				iv3HotShop = (ImageView) itemView.findViewById(R.id.iv_3_hot_shop);
				tv3HotShop = (TextView) itemView.findViewById(R.id.tv_3_hot_shop);
				tvSub3HotShop = (TextView) itemView.findViewById(R.id.tv_sub_3_hot_shop);
				iv4HotShop = (ImageView) itemView.findViewById(R.id.iv_4_hot_shop);
				tv4HotShop = (TextView) itemView.findViewById(R.id.tv_4_hot_shop);
				tvSub4HotShop = (TextView) itemView.findViewById(R.id.tv_sub_4_hot_shop);
				iv5HotShop = (ImageView) itemView.findViewById(R.id.iv_5_hot_shop);
				tv5HotShop = (TextView) itemView.findViewById(R.id.tv_5_hot_shop);
				tvSub5HotShop = (TextView) itemView.findViewById(R.id.tv_sub_5_hot_shop);
				iv6HotShop = (ImageView) itemView.findViewById(R.id.iv_6_hot_shop);
				tv6HotShop = (TextView) itemView.findViewById(R.id.tv_6_hot_shop);
				tvSub6HotShop = (TextView) itemView.findViewById(R.id.tv_sub_6_hot_shop);
				tvMoreHotShop = (TextView) itemView.findViewById(R.id.tv_more_hot_shop);
				
				llBrandDirect = (LinearLayout) itemView.findViewById(R.id.ll_brand_direct);
				iv1BrandDirect = (ImageView) itemView.findViewById(R.id.iv_1_brand_direct);
				iv2BrandDirect = (ImageView) itemView.findViewById(R.id.iv_2_brand_direct);
				iv3BrandDirect = (ImageView) itemView.findViewById(R.id.iv_3_brand_direct);
				iv4BrandDirect = (ImageView) itemView.findViewById(R.id.iv_4_brand_direct);
				iv5BrandDirect = (ImageView) itemView.findViewById(R.id.iv_5_brand_direct);
				iv6BrandDirect = (ImageView) itemView.findViewById(R.id.iv_6_brand_direct);
				iv7BrandDirect = (ImageView) itemView.findViewById(R.id.iv_7_brand_direct);
				iv8BrandDirect = (ImageView) itemView.findViewById(R.id.iv_8_brand_direct);
				iv9BrandDirect = (ImageView) itemView.findViewById(R.id.iv_9_brand_direct);
				iv10BrandDirect = (ImageView) itemView.findViewById(R.id.iv_10_brand_direct);
				iv11BrandDirect = (ImageView) itemView.findViewById(R.id.iv_11_brand_direct);
				iv12BrandDirect = (ImageView) itemView.findViewById(R.id.iv_12_brand_direct);
				
				llRecommendIndulgence = (LinearLayout) itemView.findViewById(R.id.ll_recommend_indulgence);
				iv1SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_1_single_product_recommendation);
				tv1NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_1_name_single_product_recommendation);
				tv1NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_1_new_price_single_product_recommendation);
				tv1OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_1_old_price_single_product_recommendation);
				tv1BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_1_buy_now_single_product_recommendation);
				iv2SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_2_single_product_recommendation);
				tv2NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_2_name_single_product_recommendation);
				tv2NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_2_new_price_single_product_recommendation);
				tv2OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_2_old_price_single_product_recommendation);
				tv2BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_2_buy_now_single_product_recommendation);
				iv3SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_3_single_product_recommendation);
				tv3NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_3_name_single_product_recommendation);
				tv3NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_3_new_price_single_product_recommendation);
				tv3OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_3_old_price_single_product_recommendation);
				tv3BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_3_buy_now_single_product_recommendation);
				iv4SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_4_single_product_recommendation);
				tv4NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_4_name_single_product_recommendation);
				tv4NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_4_new_price_single_product_recommendation);
				tv4OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_4_old_price_single_product_recommendation);
				tv4BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_4_buy_now_single_product_recommendation);
				iv5SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_5_single_product_recommendation);
				tv5NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_5_name_single_product_recommendation);
				tv5NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_5_new_price_single_product_recommendation);
				tv5OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_5_old_price_single_product_recommendation);
				tv5BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_5_buy_now_single_product_recommendation);
				iv6SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_6_single_product_recommendation);
				tv6NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_6_name_single_product_recommendation);
				tv6NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_6_new_price_single_product_recommendation);
				tv6OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_6_old_price_single_product_recommendation);
				tv6BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_6_buy_now_single_product_recommendation);
				iv7SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_7_single_product_recommendation);
				tv7NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_7_name_single_product_recommendation);
				tv7NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_7_new_price_single_product_recommendation);
				tv7OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_7_old_price_single_product_recommendation);
				tv7BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_7_buy_now_single_product_recommendation);
				iv8SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_8_single_product_recommendation);
				tv8NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_8_name_single_product_recommendation);
				tv8NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_8_new_price_single_product_recommendation);
				tv8OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_8_old_price_single_product_recommendation);
				tv8BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_8_buy_now_single_product_recommendation);
				iv9SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_9_single_product_recommendation);
				tv9NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_9_name_single_product_recommendation);
				tv9NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_9_new_price_single_product_recommendation);
				tv9OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_9_old_price_single_product_recommendation);
				tv9BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_9_buy_now_single_product_recommendation);
				iv10SingleProductRecommendation = (ImageView) itemView.findViewById(R.id.iv_10_single_product_recommendation);
				tv10NameSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_10_name_single_product_recommendation);
				tv10NewPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_10_new_price_single_product_recommendation);
				tv10OldPriceSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_10_old_price_single_product_recommendation);
				tv10BuyNowSingleProductRecommendation = (TextView) itemView.findViewById(R.id.tv_10_buy_now_single_product_recommendation);
			}	 
		}
	
	}

	/**
	 * Dispatches on the tapped view's id. For the n-th slot of a section the list index is n - 1,
	 * and the list must be larger than that index. Discount and recommendation images open goods
	 * detail, category images open a category search and brand logos a brand search, while buy-now
	 * taps pass the login check first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_1_every_day_discount:
			// The size guard turns a tap on a discount tile without an entry into a no-op.
			if (everyDayDiscounts.size() > 0) {
				openBannerDetail(everyDayDiscounts.get(0));
			}
			break;
			
		case R.id.iv_2_every_day_discount:
			if (everyDayDiscounts.size() > 1) {
				openBannerDetail(everyDayDiscounts.get(1));
			}
			break;
			
		case R.id.iv_3_every_day_discount:
			if (everyDayDiscounts.size() > 2) {
				openBannerDetail(everyDayDiscounts.get(2));
			}
			break;
			
		case R.id.iv_4_every_day_discount:
			if (everyDayDiscounts.size() > 3) {
				openBannerDetail(everyDayDiscounts.get(3));
			}
			break;
			
		case R.id.iv_1_hot_shop:
			if (hotCategories.size() > 0) {
				openCategory(hotCategories.get(0));
			}
			break;
			
		case R.id.iv_2_hot_shop:
			if (hotCategories.size() > 1) {
				openCategory(hotCategories.get(1));
			}
			break;
			
		case R.id.iv_3_hot_shop:
			if (hotCategories.size() > 2) {
				openCategory(hotCategories.get(2));
			}
			break;
			
		case R.id.iv_4_hot_shop:
			if (hotCategories.size() > 3) {
				openCategory(hotCategories.get(3));
			}
			break;	
		
		case R.id.iv_5_hot_shop:
			if (hotCategories.size() > 4) {
				openCategory(hotCategories.get(4));
			}
			break;	
			
		case R.id.iv_6_hot_shop:
			if (hotCategories.size() > 5) {
				openCategory(hotCategories.get(5));
			}
			break;	
			
		case R.id.iv_1_brand_direct: {
			if (brands.size() > 0) {
			GoodsBrand brand = brands.get(0);
			// The brand search receives the brand name, an empty string and the brand id.
			SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;
		}
		case R.id.iv_2_brand_direct:
			if (brands.size() > 1) {
				GoodsBrand brand = brands.get(1);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_3_brand_direct:
			if (brands.size() > 2) {
				GoodsBrand brand = brands.get(2);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_4_brand_direct:
			if (brands.size() > 3) {
				GoodsBrand brand = brands.get(3);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_5_brand_direct:
			if (brands.size() > 4) {
				GoodsBrand brand = brands.get(4);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_6_brand_direct:
			if (brands.size() > 5) {
				GoodsBrand brand = brands.get(5);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_7_brand_direct:
			if (brands.size() > 6) {
				GoodsBrand brand = brands.get(6);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_8_brand_direct:
			if (brands.size() > 7) {
				GoodsBrand brand = brands.get(7);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_9_brand_direct:
			// Every slot checks the list size before reading, so a tap on an unfilled slot does
			// nothing.
			if (brands.size()>=9 && brands.get(8) != null) {
				GoodsBrand brand = brands.get(8);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_10_brand_direct:
			if (brands.size()>=10 && brands.get(9) != null) {
				GoodsBrand brand = brands.get(9);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_11_brand_direct:
			if (brands.size()>=11 && brands.get(10) != null) {
				GoodsBrand brand = brands.get(10);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		case R.id.iv_12_brand_direct:
			if (brands.size()>=12 && brands.get(11) != null) {
				GoodsBrand brand = brands.get(11);
				SearchGoodsResult2Fragment.showForBrand(((IndulgenceHome) fragment).fragmentHost, brand.getName(), "", brand.getBrand_id());
			}
			break;	
		
		case R.id.iv_1_single_product_recommendation:
			if (recommendedGoods.size() > 0) {
				Goods indulgence1 = recommendedGoods.get(0);
				openGoodsDetail(indulgence1);
			}
			break;
		// When login is required, only the login screen starts; this tap makes no purchase, and
		// none is retried here.
		case R.id.tv_1_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 0) {
				Goods indulgence1_ =  recommendedGoods.get(0);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence1_);
			}
			break;
			
		case R.id.iv_2_single_product_recommendation:
			if (recommendedGoods.size() > 1) {
				Goods indulgence2 = recommendedGoods.get(1);
				openGoodsDetail(indulgence2);
			}
			break;
		case R.id.tv_2_buy_now_single_product_recommendation:
			if (recommendedGoods.size() > 1) {
				Goods indulgence2_ =  recommendedGoods.get(1);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence2_);
			}
			break;
			
		case R.id.iv_3_single_product_recommendation:
			if (recommendedGoods.size() > 2) {
				Goods indulgence3 = recommendedGoods.get(2);
				openGoodsDetail(indulgence3);
			}
			break;
		case R.id.tv_3_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 2) {
				Goods indulgence3_ =  recommendedGoods.get(2);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence3_);
			}
			break;
			
		case R.id.iv_4_single_product_recommendation: 
			if (recommendedGoods.size() > 3) {
				Goods indulgence4 = recommendedGoods.get(3);
				openGoodsDetail(indulgence4);
			}
			break;
		case R.id.tv_4_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 3) {
				Goods indulgence4_ =  recommendedGoods.get(3);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence4_);
			}
			break;
			
		case R.id.iv_5_single_product_recommendation:
			if (recommendedGoods.size() > 4) {
				Goods indulgence5 = recommendedGoods.get(4);
				openGoodsDetail(indulgence5);
			}
			break;
		case R.id.tv_5_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 4) {
				Goods indulgence5_ =  recommendedGoods.get(4);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence5_);
			}
			break;
			
		case R.id.iv_6_single_product_recommendation:
			if (recommendedGoods.size() > 5) {
				Goods indulgence6 = recommendedGoods.get(5);
				openGoodsDetail(indulgence6);
			}
			break;
		case R.id.tv_6_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 5) {
				Goods indulgence6_ =  recommendedGoods.get(5);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence6_);
			}
			break;
			
		case R.id.iv_7_single_product_recommendation:
			if (recommendedGoods.size() > 6) {
				Goods indulgence7 = recommendedGoods.get(6);
				openGoodsDetail(indulgence7);
			}
			break;
		case R.id.tv_7_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 6) {
				Goods indulgence7_ =  recommendedGoods.get(6);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence7_);
			}
			break;
			
		case R.id.iv_8_single_product_recommendation:
			if (recommendedGoods.size() > 7) {
				Goods indulgence8 = recommendedGoods.get(7);
				openGoodsDetail(indulgence8);
			}
			break;
		case R.id.tv_8_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 7) {
				Goods indulgence8_ =  recommendedGoods.get(7);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence8_);
			}
			break;
			
		case R.id.iv_9_single_product_recommendation:
			if (recommendedGoods.size() > 8) {
				Goods indulgence9 = recommendedGoods.get(8);
				openGoodsDetail(indulgence9);
			}
			break;
		case R.id.tv_9_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 8) {
				Goods indulgence9_ =  recommendedGoods.get(8);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence9_);
			}
			break;
			
		case R.id.iv_10_single_product_recommendation:
			if (recommendedGoods.size() > 9) {
				Goods indulgence10 = recommendedGoods.get(9);
				openGoodsDetail(indulgence10);
			}
			break;
		case R.id.tv_10_buy_now_single_product_recommendation: 
			if (recommendedGoods.size() > 9) {
				Goods indulgence10_ =  recommendedGoods.get(9);
				if (!redirectToLoginIfNeeded())
					buyGoods(indulgence10_);
			}
			break;
			
		default:
			break;
		}
		
	}

	/** Starts the login screen when the user is not logged in; returns true in that case. */
	private boolean redirectToLoginIfNeeded() {
		// The flag is true exactly when the user was not logged in, so callers skip the purchase
		// in that case.
		boolean if_login = false;
		if (!UiUtils.isLoggedIn()) {
			if_login = true;
			UiUtils.startLoginForResult(fragment, null, 6001);
		}
		return if_login;
	}
	
	/**
	 * Goods whose sku attribute is the empty string go straight to order confirmation with the
	 * product id and the string "1"; any other sku attribute opens the detail screen instead.
	 * getSku_attr must not return null, since equals is called on its result.
	 */
	private void buyGoods(Goods indulgence1_) {
		if (indulgence1_.getSku_attr().equals(""))
			OrderConfirmationFragment.show(((IndulgenceHome) fragment).fragmentHost, indulgence1_.getProduct_id(), "1");
		else
			GoodsDetailFragment.show(((IndulgenceHome) fragment).fragmentHost, indulgence1_.getProduct_id());
	}


	private void openBannerDetail(BannersVP banner) {
		// Joining the product id to an empty string passes it as text, whatever type getProduct_id
		// returns.
		GoodsDetailFragment.show(((IndulgenceHome) fragment).fragmentHost, "" + banner.getProduct_id());
	}
	
	/**
	 * Opens goods detail by product id, the same target as a discount tile but with the id taken
	 * from a recommended goods entry.
	 */
	private void openGoodsDetail(Goods goods) {
		GoodsDetailFragment.show(((IndulgenceHome) fragment).fragmentHost, goods.getProduct_id());
	}
	
	/**
	 * Opens a search result screen for the category, passing its name and cid.
	 */
	private void openCategory(HotCategory category) {
		SearchGoodsResult2Fragment.show(((IndulgenceHome) fragment).fragmentHost, category.getName(), category.getCid());
	}



}
