/*
 * Coupon screen with three pager tabs. loadData calls getCoupons, which posts to the coupon index
 * endpoint with MyCouponResultCallback. That callback calls classifyCoupons and then rebuilds the
 * fragments and titles lists that MyCouponPagerAdapter reads. The title bar's right button opens
 * GetCouponActivity through MyCouponRightClickListener.
 */
package com.dalrarel.baitiao.activity;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
	// 券页面标题
	private TitleLayout titleLayout;
	// tab按钮布局
	@ViewInject(R.id.slidingTabLayout)
	public SlidingTabLayout stl;
	// Viewpager
	@ViewInject(R.id.viewpager)
	public ViewPager vp;
	protected List<Fragment> mFragments;
	// list存放优惠券：未使用，已过期，已使用
	public List<CouponProtocol> availableCoupons;
	public List<CouponProtocol> expiredCoupons;
	public List<CouponProtocol> usedCoupons;
	public MyCouponPagerAdapter pagerAdapter;
	/**
	 * Shared with MyCouponPagerAdapter, which reads its size and items by position;
	 * MyCouponResultCallback clears and refills it.
	 */
	public List<Fragment> fragments = new ArrayList<>();
	/**
	 * Tab titles, kept in the same order and at the same length as fragments.
	 */
	public List<String> titles = new ArrayList<>();

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_my_coupon;
	}

	@Override
	protected void afterLoadResource(Bundle savedInstanceState) {
		// 在标题栏中找到button和title
		titleLayout = (TitleLayout) findViewById(R.id.title_layout);
		titleLayout.setRightVisible(View.VISIBLE);
		titleLayout.setTitleText("优惠券");
		titleLayout.setRightText("领优惠券");
		titleLayout.setRightListener(new MyCouponRightClickListener(this));

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(MyCouponFragment.newInstance(availableCoupons, 0));
		fragments.add(MyCouponFragment.newInstance(expiredCoupons, 1));
		fragments.add(MyCouponFragment.newInstance(usedCoupons, 2));
	}

	@Override
	public void loadData() {
		getCoupons();
	}

	@SuppressWarnings("unchecked")
	private void getCoupons() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				PreferenceUtils.USER_PREFERENCE, Context.MODE_PRIVATE);
		String id = sharedPreferences.getString("id", "");
		String apilink=ServiceUrls.SERVICE_HOST+"/wemall/openapi/coupon/index";
		new HttpUtil().executeRemoteTask(getApplicationContext(), apilink,new RequestParams(), new MyCouponResultCallback(this), null, true);
	}

	/**
	 * Rebuilds all three lists from scratch on each call, so earlier results are dropped. Status 1
	 * goes to available, 2 to used, and 3 or any other value to expired. For example, statuses 1,
	 * 2 and 5 give one coupon in each list, the 5 landing in expired.
	 */
	void classifyCoupons(List<CouponProtocol> coupons) {
		availableCoupons = new ArrayList<>();
		expiredCoupons = new ArrayList<>();
		usedCoupons = new ArrayList<>();
		for (CouponProtocol coupon : coupons) {
			switch (coupon.getStatus()){
				case 1:
					availableCoupons.add(coupon);
					break;
				case 2:
					usedCoupons.add(coupon);
					break;
				case 3:
				default:
					expiredCoupons.add(coupon);
					break;
			}
		}
	}
}
