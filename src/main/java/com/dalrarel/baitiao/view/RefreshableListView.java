/*
 * Implements a ListView whose first row is a pull-to-refresh header whose height follows the
 * finger. onInterceptTouchEvent records where each gesture starts. While the list sits at its top,
 * dispatchTouchEvent resizes the header through setHeaderHeight. On release, onTouchEvent posts
 * messages to mHandler, which step the height toward the full header height or toward zero.
 * Dragging past the full height while idle flips the arrow and caption, and releasing in that
 * state calls startRefreshing and the listener. The view starts in the refreshing state until the
 * caller runs completeRefreshing, which collapses the header after a short delay.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

/**
 * 可下拉刷新的ListView
 */
@SuppressLint("NewApi")
public class RefreshableListView extends ListView {

	/**
	 * Message codes for mHandler: REFRESH eases the header toward mHeaderHeight, NORMAL toward
	 * zero.
	 */
	private final static int REFRESH = 0;
	private final static int NORMAL = 1;
	/**
	 * 刷新区域的高度设计为62dp
	 */
	private final static int HEADER_HEIGHT_DP = 62;
	private static final String TAG = RefreshableListView.class.getSimpleName();
	private View mHeaderContainer = null;
	private View mFooterContainer = null;
	private View mHeaderView = null; // 下拉刷新提示区域
	ImageView mArrow = null;// 箭头图像
	ProgressBar mProgress = null; // 刷新时显示的进度条
	ImageView mSuccessProgress;
	private TextView mText = null; // 刷新的提示文字
	/**
	 * mY is the y of the gesture's ACTION_DOWN and mHistoricalY the y of the previous move;
	 * mInitialHeight is the header height at that down, to which a drag adds half the finger's
	 * travel.
	 */
	private float mY = 0;
	private float mHistoricalY = 0;
	private int mHistoricalTop = 0;
	private int mInitialHeight = 0;
	/**
	 * Set once an upward drag has turned a move into ACTION_DOWN, so that happens at most once per
	 * gesture; cleared on ACTION_UP.
	 */
	private boolean mFlag = false;
	/**
	 * True while the arrow is flipped and the caption asks for release; releasing with it true
	 * starts a refresh.
	 */
	private boolean mArrowUp = false;
	boolean mIsRefreshing = false; // 正在刷新
	int mHeaderHeight = 0; // 下拉刷新区域高度
	private OnRefreshListener mListener = null;
	/**
	 * False until the first startRefreshing, so completing the initial loading state shows no
	 * success message.
	 */
	private boolean showComplete;
	private Drawable mProgressDrawable = null;

	public RefreshableListView(Context context) {
		super(context);
		initialize();
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public RefreshableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * 初始化刷新区域，默认显示为加载中状态
	 */
	private void initialize() {
		mHeaderContainer = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.refreshable_list_header, null);

		mHeaderView = mHeaderContainer
				.findViewById(R.id.refreshable_list_header);

		mArrow = (ImageView) mHeaderContainer
				.findViewById(R.id.refreshable_list_arrow);
		mProgress = (ProgressBar) mHeaderContainer
				.findViewById(R.id.refreshable_list_progress);
		mProgressDrawable = mProgress.getIndeterminateDrawable();
		mProgress.setVisibility(View.VISIBLE);
		mSuccessProgress = (ImageView) mHeaderContainer
				.findViewById(R.id.refreshable_success_progress);
		mText = (TextView) mHeaderContainer
				.findViewById(R.id.refreshable_list_text);
		// Added first and non-selectable, so the header is adapter position 0, which
		// performItemClick relies on.
		addHeaderView(mHeaderContainer, null, false);
		// 62 dp in pixels, e.g. 124 px at density 2.0; this is both the open height and the
		// release-to-refresh threshold.
		mHeaderHeight = (int) (HEADER_HEIGHT_DP * getContext().getResources()
				.getDisplayMetrics().density);
		setHeaderHeight(mHeaderHeight);
		mArrow.setVisibility(View.INVISIBLE);
		mProgress.setVisibility(View.VISIBLE);
		mSuccessProgress.setVisibility(View.GONE);
		mText.setText("加载中...");
		mIsRefreshing = true;
	}

	/**
	 * Draws the current arrow drawable rotated 180 degrees about its centre into a new bitmap and
	 * installs it, so each call flips the arrow relative to its previous look.
	 */
	private void rotateArrow() {
		final Drawable arrowDrawable = mArrow.getDrawable();
		Bitmap arrowBitmap = Bitmap.createBitmap(
				arrowDrawable.getIntrinsicWidth(),
				arrowDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas arrowCanvas = new Canvas(arrowBitmap);
		arrowCanvas.save();
		arrowCanvas.rotate(180, arrowCanvas.getWidth() / 2.0F,
				arrowCanvas.getHeight() / 2.0F);
		arrowDrawable
				.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(),
						arrowDrawable.getIntrinsicHeight());
		arrowDrawable.draw(arrowCanvas);
		arrowCanvas.restore();
		mArrow.setImageBitmap(arrowBitmap);
	}

	final void setHeaderHeight(int height) {

		if (height <= 1) {
			mHeaderView.setVisibility(View.GONE);
		} else {
			mHeaderView.setVisibility(View.VISIBLE);
		}
		AbsListView.LayoutParams layoutParams = (LayoutParams) mHeaderContainer
				.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		layoutParams.height = height;
		mHeaderContainer.setLayoutParams(layoutParams);
		LinearLayout.LayoutParams linearLayoutParams = (android.widget.LinearLayout.LayoutParams) mHeaderView
				.getLayoutParams();
		if (linearLayoutParams == null) {
			linearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		// The inner view is pulled up by the missing height, e.g. a 124 px header at height 40
		// gets a top margin of -84, so its bottom edge shows first.
		linearLayoutParams.topMargin = -mHeaderHeight + height;
		mHeaderView.setLayoutParams(linearLayoutParams);
		// Arrow and caption change only when the height crosses mHeaderHeight, and mArrowUp stops
		// one crossing from flipping twice; a height equal to the threshold changes nothing.
		if (!mIsRefreshing) {
			if (height > mHeaderHeight && !mArrowUp) {
				mArrow.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.rotate));
				mText.setText("释放进行刷新");
				rotateArrow();
				mArrowUp = true;
			} else if (height < mHeaderHeight && mArrowUp) {
				mArrow.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.rotate));
				mText.setText("下拉刷新");
				rotateArrow();
				mArrowUp = false;
			}
		}
	}

	/**
	 * 开始刷新，开始载入动画，显示刷新状态
	 */
	@SuppressLint("NewApi")
	private void startRefreshing() {

		System.out.println("-------------refreshstart");

		mProgress.setIndeterminateDrawable(mProgressDrawable);
		mProgress.setIndeterminate(true);
		mProgress.setBackgroundDrawable(null);
		mArrow.setVisibility(View.INVISIBLE);
		mProgress.setVisibility(View.VISIBLE);
		mSuccessProgress.setVisibility(View.GONE);
		mText.setText("刷新中...");
		mIsRefreshing = true;
		if (mListener != null) {
			mListener.onRefresh(this);
		}
		showComplete = true;
	}

	/***
	 * 完成刷新，显示用户刷新完成的提示，并重置刷新区域的高度
	 */
	public void completeRefreshing() {
		System.out.println("---------completeRefreshing-----");
		if (showComplete) {
			refreshSuccess();
		}
		// After 400 ms the header collapses from full height via NORMAL; mIsRefreshing is cleared
		// before the handler runs that message, so a collapse passing below mHeaderHeight with the
		// arrow up flips it back and resets the caption.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mProgress.setVisibility(View.GONE);
				mSuccessProgress.setVisibility(View.GONE);
				mArrow.setVisibility(View.VISIBLE);
				mHandler.sendMessage(mHandler.obtainMessage(NORMAL, mHeaderHeight, 0));
				invalidateViews();
				mIsRefreshing = false;
			}
		}, 400);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& getFirstVisiblePosition() == 0) {
			final float historicalY = event.getY() - mHistoricalY;
			// Half the finger travel plus the height at ACTION_DOWN, floored at zero: from 0, a
			// 200 px drag gives 100.
			int height = (int) (event.getY() - mY) / 2 + mInitialHeight;
			if (height < 0) {
				height = 0;
			}
			if (Math.abs(mY - event.getY()) > ViewConfiguration.get(
					getContext()).getScaledTouchSlop()) {
				if (historicalY > 0) {
					if (getChildAt(0) != null && getChildAt(0).getTop() == 0) {
						if (mHistoricalTop < 0) {
						}
						setHeaderHeight(height);
						// Cancelling the event keeps the list from also scrolling while the header
						// grows.
						event.setAction(MotionEvent.ACTION_CANCEL);
						mFlag = false;
					}
				} else if (historicalY < 0) {
					if (getChildAt(0) != null && getChildAt(0).getTop() == 0) {
						setHeaderHeight(height);
						// Once the header has shrunk so the next row reaches the top, the move
						// becomes a down, once per gesture, so the list starts scrolling afresh
						// from here.
						if (getChildAt(1) != null
								&& getChildAt(1).getTop() <= 1 && !mFlag) {
							event.setAction(MotionEvent.ACTION_DOWN);
							mFlag = true;
						}
					}
				}
			}
			mHistoricalY = event.getY();
		}
		// Any exception from the list's own dispatch is swallowed and the event reported as
		// unhandled.
		try {
			return super.dispatchTouchEvent(event);
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch during refresh keeps the header and records the start of the drag.
			if (mIsRefreshing) {
				mHandler.removeMessages(REFRESH);
				mHistoricalY = mY = event.getY();
				if (mHeaderContainer.getLayoutParams() != null) {
					mInitialHeight = mHeaderContainer.getLayoutParams().height;
				}
			} else {
				// Outside a refresh, both animations are stopped so the finger takes over the
				// header at its current height.
				mHandler.removeMessages(REFRESH);
				mHandler.removeMessages(NORMAL);
				mHistoricalY = mY = event.getY();
				if (mHeaderContainer.getLayoutParams() != null) {
					mInitialHeight = mHeaderContainer.getLayoutParams().height;
				}
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			mHistoricalTop = getChildAt(0).getTop();
			break;
		case MotionEvent.ACTION_UP:
			if (!mIsRefreshing) {
				// Released past the threshold: the refresh starts and the header eases from the
				// release height, computed as during the drag, back to mHeaderHeight.
				if (mArrowUp) {
					startRefreshing();
					mHandler.sendMessage(mHandler.obtainMessage(REFRESH,
							(int) (event.getY() - mY) / 2 + mInitialHeight, 0));
				} else {
					if (getChildAt(0).getTop() == 0) {
						mHandler.sendMessage(mHandler.obtainMessage(NORMAL,
								(int) (event.getY() - mY) / 2 + mInitialHeight,
								0));
						System.out.println("-------------refreshstart222221");
					}
				}
				System.out.println("-------------refreshstart33333");
			} else {
				// During a refresh, any release returns the header to full height, whether it was
				// dragged above or below it.
				mHandler.sendMessage(mHandler.obtainMessage(REFRESH,
						(int) (event.getY() - mY) / 2 + mInitialHeight, 0));
				System.out.println("-------------refreshstart1111");
			}
			mFlag = false;
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Each message applies arg1 and, while arg1 is at least the target, posts arg1 moved half the
	 * remaining distance, or one pixel when that half rounds to zero. For REFRESH from 100 to 62:
	 * 100, 81, 72, 67, 65, 64, 63, 62, then 61 falls below the target and ends the chain.
	 */
	final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int to = 0;
			switch (msg.what) {
			case REFRESH:
				to = mHeaderHeight;
				break;

			case NORMAL:
			default:
				to = 0;
				break;
			}
			if (msg.arg1 >= to) {
				setHeaderHeight(msg.arg1);
				int margin = (msg.arg1 - to) / 2;
				// For NORMAL from 62 the steps are 62, 31, 16, 8, 4, 2, 1, 0, ending with the
				// header content hidden.
				if (margin == 0) {
					mHandler.sendMessage(mHandler.obtainMessage(msg.what,
							msg.arg1 - 1, 0));
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(msg.what,
							msg.arg1 - margin, 0));
				}
			}
		}

	};

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Position 0 is the header, so its click is consumed; other positions are passed on one
		// lower.
		return position == 0 ? true : super.performItemClick(view,
				position - 1, id);
	}

	public void refreshSuccess() {
		// Clearing the indeterminate drawable stops the spinner; startRefreshing and setinitStatus
		// restore mProgressDrawable.
		mProgress.setIndeterminateDrawable(null);
		mProgress.setVisibility(View.GONE);
		mSuccessProgress.setVisibility(View.VISIBLE);
		mSuccessProgress.setBackgroundResource(R.drawable.refresh_success_icon);
		System.out.println("-------------refreshSuccess");
		mText.setText("刷新成功");
	}

	/**
	 * 当下拉到可刷新状态并松开时，将调用此监听器
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		this.mListener = listener;
	}

	/**
	 * 设置最初可见状态
	 */
	public void setinitStatus() {
		// Reopens the header in the loading state without calling the listener, recomputing
		// mHeaderHeight from the current density.
		mHeaderHeight = (int) (HEADER_HEIGHT_DP * getContext().getResources()
				.getDisplayMetrics().density);
		setHeaderHeight(mHeaderHeight);
		mArrow.setVisibility(View.INVISIBLE);
		mProgress.setIndeterminateDrawable(mProgressDrawable);
		mProgress.setVisibility(View.VISIBLE);
		mSuccessProgress.setVisibility(View.GONE);
		mText.setText("加载中...");
		mIsRefreshing = true;
	}

	/**
	 * 下拉刷新的监听器
	 */
	public interface OnRefreshListener {

		/***
		 * 刷新数据
		 * @param view
		 */
		public void onRefresh(RefreshableListView view);

	}

}
