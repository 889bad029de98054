/*
 * Runs the main screen: a row of image-button tabs swaps fragments inside the R.id.id_contents
 * container, and the activity also passes incoming chat messages on. Four fragments are chosen by
 * index through showFragment, which hides everything and shows one. The first and second tabs'
 * fragments are added once and then swapped through switchFragment. Both paths keep
 * currentFragment pointing at the fragment last shown. Chat event listening runs from onResume to
 * onStop, while the connection listener and the application's activity-list entry last from
 * onCreate to onDestroy.
 */
package com.dalrarel.baitiao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.dalrarel.baitiao.activity.NoticeListActivity;
import com.dalrarel.baitiao.activity.SettingActivity;
import com.dalrarel.baitiao.activity.SlidingTabAddFragment;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.MyWalletFragment;
import com.dalrarel.baitiao.view.ShoppingFragment;
import com.dalrarel.baitiao.view.TargetMainFragment;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseBaseActivity;

import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends EaseBaseActivity implements View.OnClickListener, EMEventListener {
	
	/**
	 * Public and static, so it can be set from outside this instance; when true, the next
	 * onResumeFragments rebuilds the target fragment once.
	 */
	public static boolean showTargetOnResume = false;

	/**
	 * Each fragment is created on first use and then kept; a null field means that fragment was
	 * never created, which hideAllFragments relies on.
	 */
	private SlidingTabAddFragment tabAddFragment;
	private NoticeListActivity noticeFragment;
	private TargetMainFragment targetFragment;
	private MyWalletFragment walletFragment;
	private SettingActivity settingActivity;
	private ShoppingFragment shoppingFragment;
	private ImageButton firstTab;
	private ImageButton secondTab;
	private ImageButton fourthTab;
	private ImageButton fifthTab;
	private ImageButton middleTab;
	private ImageButton sixthTab;
	private ImageButton shoppingTab;
	
	/**
	 * Clears the selected state of all seven tab buttons, including middleTab, so the caller can
	 * then mark a single tab.
	 */
	private void deselectAllTabs() {

		firstTab.setSelected(false);
		secondTab.setSelected(false);
		fourthTab.setSelected(false);
		fifthTab.setSelected(false);
		middleTab.setSelected(false);
		sixthTab.setSelected(false);
		shoppingTab.setSelected(false);
	}

	/**
	 * The fragment last shown. switchFragment hides it as its from argument and compares against
	 * it to skip a switch to the fragment already current.
	 */
	private Fragment currentFragment;

	/**
	 * 最后点击返回键的时间 ，间隔太短则退出应用
	 */
	private long lastBackPressTime = 0;
	
	/**
	 * Hides all the fragments, then shows the one of the four this method manages for the index,
	 * creating and adding it on first use. Index 4 is shopping, 1 target, 2 wallet and 3 settings.
	 * Any other index leaves them all hidden. Only index 4 selects its tab here, so callers select the
	 * others.
	 */
	public void showFragment (int index) {
		// One transaction hides everything and then shows or adds the chosen fragment, so the swap
		// is committed as a single step.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        
        switch (index) {
        case 4:
            // A non-null field means an earlier call already added this fragment, so it only needs
            // showing; on the first call it is added instead.
            if (shoppingFragment != null)  {
          	  transaction.show(shoppingFragment);
            } else {
          	  shoppingFragment = new ShoppingFragment();
              transaction.add(R.id.id_contents, shoppingFragment);
            }
            currentFragment = shoppingFragment;
            
            shoppingTab.setSelected(true);
        	
        	break;
        case 1:
        	if (targetFragment != null) {
            	transaction.show(targetFragment);
            } else {
              targetFragment = new TargetMainFragment();
              transaction.add(R.id.id_contents, targetFragment);
            }
            currentFragment = targetFragment;
        	
        	break;
        case 2:
        	if (walletFragment != null) {
            	transaction.show(walletFragment);
            } else {
              walletFragment = new MyWalletFragment();
              transaction.add(R.id.id_contents, walletFragment);
            }
            currentFragment = walletFragment;
        	
        	break;
        case 3:
        	if (settingActivity != null) {
            	transaction.show(settingActivity);
            } else {
              settingActivity = new SettingActivity();
              transaction.add(R.id.id_contents, settingActivity);
            }
            currentFragment = settingActivity;
        	
        	break;
        default:
    		break;
        }
        transaction.commit();
	}

	/**
	 * 切换fragment
	 * @param from
	 * @param to
	 */
	public void switchFragment(Fragment from, Fragment to) {
		// Tapping the tab whose fragment is already current does nothing, so that fragment is not
		// hidden and shown again.
		if (currentFragment != to) {
			currentFragment = to;
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (!to.isAdded()) { // 先判断是否被add过
				// Only from is hidden here, unlike showFragment, which hides all. This relies on
				// currentFragment being the one fragment left visible by the previous switch.
				transaction.hide(from).add(R.id.id_contents, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
		}
	}
	
	/**
	 * Hides every fragment that has been created; null fields are skipped because those fragments
	 * were never created.
	 */
	public void hideAllFragments(FragmentTransaction transaction) {
		if (tabAddFragment != null) {
			transaction.hide(tabAddFragment);
		}
		if (noticeFragment != null) {
			transaction.hide(noticeFragment);
		}
		
		if (targetFragment != null) {
        	transaction.hide(targetFragment);
        }
		if (walletFragment != null) {
        	transaction.hide(walletFragment);
        }
		if (settingActivity != null) {
        	transaction.hide(settingActivity);
        }
		if (shoppingFragment != null) {
      	  transaction.hide(shoppingFragment);
        }
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// ft is used only by the first and second tab branches, to add their fragment the first
		// time.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		
		
		deselectAllTabs();
		
		switch (v.getId()) {
		// ll_shopping and ll_setting share cases with their tab buttons, so both views open the
		// same fragment.
		case R.id.ll_shopping:
		case R.id.tab_shopping:

			// showFragment(4) selects this tab again; setting it twice has no further effect.
			shoppingTab.setSelected(true);
			showFragment(4);
			break;
		case R.id.tab_first:
			
			firstTab.setSelected(true);

			if (tabAddFragment == null) {
				tabAddFragment = new SlidingTabAddFragment(1);
				ft.add(R.id.id_contents, tabAddFragment);
				ft.commit();
				// Runs the add at once so tabAddFragment.isAdded() is already true in
				// switchFragment. Otherwise switchFragment would see it as not added and add it to
				// the container a second time.
				getSupportFragmentManager().executePendingTransactions();
			}
			switchFragment(currentFragment, tabAddFragment);
			
			break;
		case R.id.tab_fourth:

            fourthTab.setSelected(true);
            showFragment(1);
			
			break;
		case R.id.tab_fifth:

			fifthTab.setSelected(true);
			showFragment(2);
			
			break;
		case R.id.ll_setting:
		case R.id.tab_sixth:
			
			sixthTab.setSelected(true);
			showFragment(3);
			break;
			
		case R.id.tab_second:
			
			secondTab.setSelected(true);
			// Same pattern as the first tab: create and add once, run the add at once, then switch
			// to it.
			if (noticeFragment == null) {
				noticeFragment = new NoticeListActivity();
				ft.add(R.id.id_contents, noticeFragment);
				ft.commit();
				getSupportFragmentManager().executePendingTransactions();
			}
			switchFragment(currentFragment, noticeFragment);
			break;
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_main);
	
		// Puts this activity in the application's list; onDestroy removes it again.
		QYApplication.getInstance().getActivityList().add(this);
		
		AppLog.logInfo("---deviceinfo--" + AppUtils.getDeviceInfo(this));

		firstTab = (ImageButton) findViewById(R.id.tab_first);
		secondTab = (ImageButton) findViewById(R.id.tab_second);
		fourthTab = (ImageButton) findViewById(R.id.tab_fourth);
		fifthTab = (ImageButton) findViewById(R.id.tab_fifth);
		middleTab = (ImageButton) findViewById(R.id.tab_middle);
		sixthTab = (ImageButton) findViewById(R.id.tab_sixth);
		shoppingTab = (ImageButton) findViewById(R.id.tab_shopping);

		// Shopping is the first screen. Its tab is selected, and showFragment(4) below adds
		// ShoppingFragment and sets currentFragment before any tab is clicked.
		shoppingTab.setSelected(true);
		
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		fourthTab.setOnClickListener(this);
		fifthTab.setOnClickListener(this);
		middleTab.setOnClickListener(this);
		sixthTab.setOnClickListener(this);
		shoppingTab.setOnClickListener(this);
		
		findViewById(R.id.ll_shopping).setOnClickListener(this);
		findViewById(R.id.ll_setting).setOnClickListener(this);
		
		showFragment(4);

		//注册一个监听连接状态的listener
        connectionListener = new MainConnectionListener(this);
        // Added here and removed in onDestroy, so the listener stays registered for the life of
        // the activity.
        EMChatManager.getInstance().addConnectionListener(connectionListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		QYApplication.getInstance().getActivityList().remove(this);
		if (connectionListener != null)
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}
	
	private MainConnectionListener connectionListener = null;
	@Override
	public void onEvent(EMNotifierEvent event) {
		// onResume registers only EventNewMessage and EventOfflineMessage, so any other event
		// reaches default and is ignored.
		switch (event.getEvent()) {
		case EventNewMessage:
			//获取到message
			EMMessage message = (EMMessage) event.getData();
			
			//设置通知栏之类
			easemob.helpdeskdemo.a_2.a().g().onNewMsg(message);
			
			break;
		case EventOfflineMessage:
			
			// Offline delivery carries a list of messages rather than the single EMMessage of
			// EventNewMessage, so the data is cast to a List.
			List<EMMessage> offmessages = (List<EMMessage>) event.getData();
			//设置通知栏之类
			easemob.helpdeskdemo.a_2.a().g().onNewMesg(offmessages);
			break;
		
		default:
			break;
		}
				
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();

			// A press more than 800 ms after the previous one only records its time and is
			// consumed. A second press within 800 ms calls QYApplication.getInstance().exit() and then reaches
			// super. For example, presses at 1000 and 1500 ms are 500 ms apart, so the second goes
			// on. Because lastBackPressTime starts at 0, the first press is always consumed.
			if (now - lastBackPressTime > 800) {
				lastBackPressTime = now;
				return true;
			}

			QYApplication.getInstance().exit();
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
		// Registered on each resume and unregistered in onStop, so new and offline message events
		// reach onEvent only between those two calls.
		EMChatManager.getInstance().registerEventListener(this,
	            new EMNotifierEvent.Event[] {
	            		EMNotifierEvent.Event.EventNewMessage,
	            		EMNotifierEvent.Event.EventOfflineMessage });
	}
	
	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		System.out.println("------onresume " + showTargetOnResume);
		System.out.println("------onresume");
		
		if (showTargetOnResume) {
			
			// Cleared first so that one request causes one rebuild. Any existing
			// TargetMainFragment is removed and a new instance is added, so the target screen
			// starts fresh. No tab's selected state is changed here.
			showTargetOnResume = false;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			hideAllFragments(ft);
			if (targetFragment != null) {
				ft.remove(targetFragment);
			}
			targetFragment = new TargetMainFragment();
			ft.add(R.id.id_contents, targetFragment);
			currentFragment = targetFragment;
			ft.commit();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		easemob.helpdeskdemo.a_2.a().b(this);
		EMChatManager.getInstance().unregisterEventListener(this);
	}
}
