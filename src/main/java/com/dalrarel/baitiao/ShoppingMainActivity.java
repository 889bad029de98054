/*
 * Hosts the shopping home screen, swapping fragments inside R.id.id_contents from a bottom tab bar
 * and looking up the current address from location fixes. onCreate binds the tab buttons, starts
 * location requests and opens tab 4. onClick routes taps either to showTab, which lazily adds or
 * shows one of six fragments, or to switchFragment for the first two tabs. Each fix goes through
 * handleLocation, which starts a ReverseGeocodeTask thread whose reply is parsed by
 * handleGeocodeResponse and saved through PreferenceUtils. Chat events are heard from onResume to
 * onStop, and connection changes from onCreate to onDestroy.
 */
package com.dalrarel.baitiao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.squareup.okhttp.OkHttpClient;
import com.dalrarel.baitiao.activity.NoticeListActivity;
import com.dalrarel.baitiao.activity.SettingActivity;
import com.dalrarel.baitiao.activity.SlidingTabAddFragment;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.CategoryFragment;
import com.dalrarel.baitiao.view.MyWalletFragment;
import com.dalrarel.baitiao.view.ShoppingFragment;
import com.dalrarel.baitiao.view.TargetMainFragment;
import com.dalrarel.baitiao.view.TourFragment;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ShoppingMainActivity extends EaseBaseActivity implements View.OnClickListener, EMEventListener {
	/**
	 * Created on the first tap of tab_first and then reached through switchFragment; this field
	 * and the fragment fields below stay null until their tab is first opened.
	 */
	private SlidingTabAddFragment firstTabFragment;
	//消息按钮
	private NoticeListActivity noticeListFragment;
	//目标圈子Fragment
	private TargetMainFragment targetFragment;
	//钱包fragment
	private MyWalletFragment walletFragment;
	//设置
	private SettingActivity settingFragment;
	//消费
	private ShoppingFragment shoppingFragment;
	//产品分类
	private CategoryFragment categoryFragment;
	//旅游
	private TourFragment tourFragment;
	private ImageButton firstTabButton;
	private ImageButton secondTabButton;
	private ImageButton fourthTabButton;
	private ImageButton fifthTabButton;
	private ImageButton middleTabButton;
	private ImageButton sixthTabButton;
	private ImageButton shoppingTabButton;
	private ImageButton categoryTabButton;
	private ImageButton tourTabButton;
	/**
	 * Fragment last shown through switchFragment. showTab and onResumeFragments reset it to null,
	 * so the next switchFragment call never skips its target as already current.
	 */
	private Fragment currentFragment;
	/**
	 * Time of the last counted first back press, in ms. Starting at 0 makes the very first press
	 * always count as a first press, because the gap to the current time far exceeds 800 ms.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Set at the start of requestLocation, before any early return, so onDestroy can call
	 * removeUpdates on it.
	 */
	private LocationManager locationManager;
	//高德key
	private String mapKey = "";
	/**
	 * Static flag read and cleared by onResumeFragments; when it is true, the target fragment is
	 * rebuilt on the next resume.
	 */
	public static boolean reloadTarget = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		// Passes every activity result straight to CreditApp.onActivityResult.
		CreditApp.onActivityResult(requestCode, resultCode, data);
	};

	/**
	 * 位置变化监听
	 */
	LocationListener locationListener = new LocationListener() {
		// 当位置发生变化时调用
		@Override
		public void onLocationChanged(Location location) {
			// Fixes arrive on the main thread's looper, because requestLocationUpdates is called
			// from onCreate without a Looper argument; handleLocation moves the network work to a
			// new thread.
			handleLocation(location);
		}

		// Status and provider changes are ignored; only location fixes are acted on.
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {

		}
	};

	/**
	 * 请求位置信息
	 */
	private void requestLocation() {
		// 得到所有可用的LocationProvider
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Only enabled providers are listed. GPS is preferred and network is the fallback; with
		// neither enabled, no location is requested at all.
		List<String> providers = locationManager.getProviders(true);
		if (providers.contains(LocationManager.GPS_PROVIDER)) {
			locationProvider = LocationManager.GPS_PROVIDER;
		}else if(providers.contains(LocationManager.NETWORK_PROVIDER)){
			locationProvider = LocationManager.NETWORK_PROVIDER;
		}else{
			return;
		}

		// If neither fine nor coarse location permission is granted, the method returns before
		// reading the last known location or registering updates; no permission is requested here.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// A cached fix, if any, is processed at once, so an address lookup can start before the
		// first live update.
		Location location = locationManager.getLastKnownLocation(locationProvider);
		if (location != null) {
				handleLocation(location);
			}
		// When PreferenceUtils.getString2 returns a non-empty string, updates come no more often
		// than every 360000 ms (6 minutes); otherwise every 1000 ms. Both require at least 1 metre
		// of movement.
		if (!TextUtils.isEmpty(PreferenceUtils.getString2(this,""))) {
			locationManager.requestLocationUpdates(locationProvider,360000,1,locationListener);
		}else {
			locationManager.requestLocationUpdates(locationProvider, 1000, 1, locationListener);
		}
	}
	// 根据位置信息请求逆地理编码
	private void handleLocation(Location location) {
		String locationText;
		locationText = "维度：" + location.getLatitude() + "\n经度："
				+ location.getLongitude();
		AppLog.logInfo("获取的地理位置" +locationText);
		double lat = location.getLatitude();
		double lon = location.getLongitude();
		String url = "";
		// A coordinate of exactly 0 on either axis skips the lookup. Otherwise the query puts
		// longitude first, so lon 116.4 and lat 39.9 give "116.4,39.9".
		if (lon != 0 && lat != 0) {
			url = AppUtils.buildRegeoUrl(lon + "," + lat, mapKey);
		} else {
			return;
		}
		// A new client and a new thread are created for every fix, with a 300 second connect
		// timeout; the reply reaches handleGeocodeResponse on that worker thread, not on the UI
		// thread.
		OkHttpClient client = new OkHttpClient();
		client.setConnectTimeout(300, TimeUnit.SECONDS);
		new Thread(new ReverseGeocodeTask(this, url, client)).start();
	}

	/**
	 * 解析逆地理编码结果并保存当前地址
	 */
	void handleGeocodeResponse(String response) {
		// A missing regeocode or formatted_address throws JSONException, and so does a missing
		// streetNumber when addressComponent exists. The exception is caught and nothing is saved.
		try {
			JSONObject json = new JSONObject(response);
			String street = "";
			JSONObject addressComponent = json.getJSONObject("regeocode")
					.optJSONObject("addressComponent");
			// addressComponent is optional: when it is absent, street stays empty and only
			// formatted_address is stored. When it is present, a missing number field gives an
			// empty string through optString.
			if (addressComponent != null) {
				street = addressComponent.getJSONObject("streetNumber")
						.optString("number");
			}
			String address = json.getJSONObject("regeocode").getString(
					"formatted_address");
			AppLog.logInfo("当前位置-------->"+address+street);
			// The street number is appended with no separator, so formatted_address "A Road" with
			// number "12" is stored as "A Road12".
			PreferenceUtils.putString(this,"",address+street);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将所有的Tab按钮设为未选中状态
	 */
	private void resetTabSelection() {
		// Clears all nine tab buttons; callers select the right one afterwards.
		firstTabButton.setSelected(false);
		secondTabButton.setSelected(false);
		fourthTabButton.setSelected(false);
		fifthTabButton.setSelected(false);
		middleTabButton.setSelected(false);
		sixthTabButton.setSelected(false);
		shoppingTabButton.setSelected(false);
		categoryTabButton.setSelected(false);
		tourTabButton.setSelected(false);
	}

	/**
	 * Chosen in requestLocation, GPS or network, and used both for the last-known lookup and for
	 * update requests.
	 */
	private String locationProvider = "";

	/**
	 * 显示页面
	 *
	 * @param index
	 */
	public void showTab(int index) {
		// Hides every fragment, then shows the one for index 1 to 6, creating it and adding it to
		// R.id.id_contents on first use; any other index leaves all fragments hidden.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		// Cleared so that a later switchFragment call does not treat its target as already shown
		// and skip it.
		currentFragment = null;
		switch (index) {
			case 1:
				if (targetFragment != null) {
					transaction.show(targetFragment);
				} else {
					targetFragment = new TargetMainFragment();
					transaction.add(R.id.id_contents, targetFragment);
				}
				break;
			case 2:
				if (walletFragment != null) {
					transaction.show(walletFragment);
				} else {
					walletFragment = new MyWalletFragment();
					transaction.add(R.id.id_contents, walletFragment);
				}
				break;
			case 3:
				if (settingFragment != null) {
					transaction.show(settingFragment);
				} else {
					settingFragment = new SettingActivity();
					transaction.add(R.id.id_contents, settingFragment);
				}
				break;
			case 4:
				if (shoppingFragment != null) {
					transaction.show(shoppingFragment);
				} else {
					shoppingFragment = new ShoppingFragment();
					transaction.add(R.id.id_contents, shoppingFragment);
				}
				// Unlike cases 1 to 3, this case selects its own button. onCreate depends on that,
				// since it calls showTab(4) right after clearing every selection.
				shoppingTabButton.setSelected(true);
				break;
			case 5:
				if (categoryFragment != null) {
					transaction.show(categoryFragment);
				} else {
					categoryFragment = new CategoryFragment();
					transaction.add(R.id.id_contents, categoryFragment);
				}
				categoryTabButton.setSelected(true);
				break;
			case 6:
				if (tourFragment != null) {
					transaction.show(tourFragment);
				} else {
					tourFragment = new TourFragment();
					transaction.add(R.id.id_contents, tourFragment);
				}
				tourTabButton.setSelected(true);
				break;
			default:
				break;
		}
		// commit is asynchronous, so a newly added fragment is attached only when the transaction
		// runs.
		transaction.commit();
	}

	/**
	 * 切换Fragment
	 *
	 * @param from
	 * @param to
	 */
	public void switchFragment(Fragment from, Fragment to) {
		// Does nothing when to is already the current fragment. Otherwise it hides every fragment,
		// also hides from when it is non-null, then adds to if it is not yet added or shows it if
		// it is.
		if (currentFragment != to) {
			currentFragment = to;
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			hideFragments(transaction);
			if (!to.isAdded()) { // 先判断是否被add过
				(from == null ? transaction : transaction.hide(from)).add(R.id.id_contents, to).commit(); // 隐藏当前的fragment,add下一个到Activity中
			} else {
				(from == null ? transaction : transaction.hide(from)).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}

		}
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 *
	 * @param transaction 用于对Fragment执行操作的事务
	 */
	public void hideFragments(FragmentTransaction transaction) {
		// Covers the six fragments that showTab manages and the two that switchFragment switches.
		if (firstTabFragment != null) {
			// The null checks skip fragments whose tab has never been opened.
			transaction.hide(firstTabFragment);
		}
		if (noticeListFragment != null) {
			transaction.hide(noticeListFragment);
		}
		if (targetFragment != null) {
			transaction.hide(targetFragment);
		}
		if (walletFragment != null) {
			transaction.hide(walletFragment);
		}
		if (settingFragment != null) {
			transaction.hide(settingFragment);
		}
		if (shoppingFragment != null) {
			transaction.hide(shoppingFragment);
		}

		if (tourFragment != null) {
			transaction.hide(tourFragment);
		}

		if (categoryFragment != null) {
			transaction.hide(categoryFragment);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// This transaction is committed only when the first or second tab's fragment is created;
		// the other cases use showTab's own transaction.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		resetTabSelection();// 每次选中之前先清楚掉上次的选中状态
		switch (v.getId()) {
			case R.id.tab_first:
				firstTabButton.setSelected(true);
				if (firstTabFragment == null) {
					firstTabFragment = new SlidingTabAddFragment(2, "1");
					transaction.add(R.id.id_contents, firstTabFragment);
					// commitNow attaches the fragment at once, so switchFragment sees isAdded() as
					// true and shows it instead of adding it a second time.
					transaction.commitNow();
				}
				switchFragment(currentFragment, firstTabFragment);
				break;
			case R.id.tab_second:
				secondTabButton.setSelected(true);
				if (noticeListFragment == null) {
					noticeListFragment = new NoticeListActivity();
					transaction.add(R.id.id_contents, noticeListFragment);
					// Commits immediately for the same isAdded() check as the first tab.
					transaction.commitNow();
				}
				switchFragment(currentFragment, noticeListFragment);
				break;
			case R.id.tab_fourth:
				fourthTabButton.setSelected(true);
				showTab(1);
				break;
			case R.id.tab_fifth:
				fifthTabButton.setSelected(true);
				showTab(2);
				break;
			// The ll_ layout containers share cases with their tab buttons, so tapping either one
			// opens the same fragment.
			case R.id.ll_setting:
			case R.id.tab_sixth:
				sixthTabButton.setSelected(true);
				showTab(3);
				break;
			case R.id.ll_shopping:
			case R.id.tab_shopping:
				shoppingTabButton.setSelected(true);
				showTab(4);
				break;
			case R.id.ll_category:
			case R.id.tab_category:
				categoryTabButton.setSelected(true);
				showTab(5);
				break;
			case R.id.tab_tour:
				tourTabButton.setSelected(true);
				showTab(6);
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_shopping);
		// Added to the application's activity list here and removed in onDestroy.
		QYApplication.getInstance().getActivityList().add(this);
		// mapKey is read before requestLocation because a cached fix is handled synchronously
		// there and builds its lookup URL from mapKey.
		mapKey = getResources().getString(R.string.gaode_key);
		AppLog.logInfo("---deviceinfo--" + AppUtils.getDeviceInfo(this));
		// 请求位置信息
		requestLocation();
		AppLog.logInfo("获取手机当前位置=" + PreferenceUtils.getString2(this,""));
		// Tab按钮
		firstTabButton = (ImageButton) findViewById(R.id.tab_first);
		secondTabButton = (ImageButton) findViewById(R.id.tab_second);//消息
		fourthTabButton = (ImageButton) findViewById(R.id.tab_fourth);//目标圈子
		fifthTabButton = (ImageButton) findViewById(R.id.tab_fifth);//钱包
		middleTabButton = (ImageButton) findViewById(R.id.tab_middle);
		sixthTabButton = (ImageButton) findViewById(R.id.tab_sixth);//设置
		shoppingTabButton = (ImageButton) findViewById(R.id.tab_shopping);//消费
		categoryTabButton = (ImageButton) findViewById(R.id.tab_category);
		categoryTabButton.setOnClickListener(this);
		tourTabButton = (ImageButton) findViewById(R.id.tab_tour);
		tourTabButton.setOnClickListener(this);
		// resetTabSelection below clears this selection again, so the screen starts with only the
		// shopping button selected, by showTab(4).
		fourthTabButton.setSelected(true);
		// Tab按钮设置点击监听
		firstTabButton.setOnClickListener(this);
		secondTabButton.setOnClickListener(this);
		fourthTabButton.setOnClickListener(this);
		fifthTabButton.setOnClickListener(this);
		middleTabButton.setOnClickListener(this);
		sixthTabButton.setOnClickListener(this);
		shoppingTabButton.setOnClickListener(this);
		findViewById(R.id.ll_shopping).setOnClickListener(this);
		findViewById(R.id.ll_setting).setOnClickListener(this);
		findViewById(R.id.ll_category).setOnClickListener(this);
		// 默认显示消费Tab
		resetTabSelection();
		showTab(4);
		// This listener stays registered until onDestroy removes it; disconnects are handled by
		// ShoppingDisconnectRunnable on the UI thread.
		connectionListener = new ShoppingConnectionListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	private ShoppingConnectionListener connectionListener = null;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		QYApplication.getInstance().getActivityList().remove(this);
		if (locationManager != null) {
			// Stops fixes reaching locationListener, which would otherwise keep starting lookup
			// threads for this destroyed activity.
			locationManager.removeUpdates(locationListener);
		}
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(
			 connectionListener);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Delivered only between registration in onResume and unregistration in onStop. A
		// new-message event carries one EMMessage, passed to onNewMsg; an offline event carries a
		// List of them, passed to onNewMesg.
		switch (event.getEvent()) {
			case EventNewMessage: {
				EMMessage message = (EMMessage) event.getData();
				// 提示新消息
				easemob.helpdeskdemo.a_2.a().g().onNewMsg(message);
				break;
			}
			case EventOfflineMessage: {
				@SuppressWarnings("unchecked")
				List<EMMessage> messages = (List<EMMessage>) event.getData();
				easemob.helpdeskdemo.a_2.a().g().onNewMesg(messages);
				break;
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: presses at 10000 and 10500 ms differ by 500, which is not over 800, so the
			// app exits; presses 1000 ms apart only restart the wait.
			long currentTime = System.currentTimeMillis();
			// The first press only records the time and is consumed. A second press within 800 ms
			// calls QYApplication.getInstance().exit() and then falls through to the default handling.
			if ((currentTime - lastBackPressTime) > 800) {
				lastBackPressTime = currentTime;
				return true;
			} else {
				QYApplication.getInstance().exit();
			}

		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.e.b.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.e.b.b_2.b(this);
		easemob.helpdeskdemo.a_2.a().a(this);
		//注册接收消息广播
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] {EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		AppLog.logInfo("------onresume " + reloadTarget);
		AppLog.logInfo("------onresume");
		if (reloadTarget) {
			// The flag is cleared before rebuilding, so the target fragment is recreated once per
			// setting. The old instance is removed, a fresh TargetMainFragment is added, and the
			// fourth tab is selected.
			reloadTarget = false;
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			if (targetFragment != null) {
				transaction.remove(targetFragment);
			}
			// As in showTab, currentFragment is cleared so that the next switchFragment call goes
			// ahead.
			currentFragment = null;
			resetTabSelection();
			fourthTabButton.setSelected(true);
			targetFragment = new TargetMainFragment();
			transaction.add(R.id.id_contents, targetFragment);
			transaction.commit();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		easemob.helpdeskdemo.a_2.a().b(this);
		// Event listening stops here rather than in onPause, so events still arrive while the
		// activity is paused but visible.
		EMChatManager.getInstance().unregisterEventListener(this);
	}
}
