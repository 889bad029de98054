/*
 * Shows tour routes one per page in a ViewPager, with a city label, dot indicators and previous
 * and next buttons. onCreate wires the views and an adapter over pageFragments, then loadRoutes
 * posts a request whose TravelMainRouteCallback is given this activity. refreshList runs
 * filterRoutes, which keeps the allRoutes entries whose cid matches travelType and rebuilds
 * pageFragments, city names and page counters, and then rebuildIndicators. Tapping the selector
 * opens a PopupDialog whose three entries call selectTravelType to switch the type and refresh.
 * Page changes, from swipes or buttons, keep currentPage, the dots and the city label in step and
 * stop voice on the page being left.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TravelFragmentPagerAdapter;
import com.dalrarel.baitiao.dialog.PopupDialog;
import com.dalrarel.baitiao.entity.TourRouteEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.TravelViewPagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅游主界面
 */
public class TravelMainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Route list endpoint; loadRoutes posts to it.
     */
    private String listUrl = String.format("%s/list", "http://tour.example");
    private ViewPager viewPager;
    private TravelFragmentPagerAdapter pagerAdapter;
    /**
     * Number of routes in the current filter; set only by filterRoutes and used as the bound for
     * the indicator, city name and page loops.
     */
    private int pageCount;
    private List<TravelViewPagerFragment> pageFragments = new ArrayList<TravelViewPagerFragment>();
    private List<String> cityNames = new ArrayList<String>();
    private List<ImageView> indicatorViews = new ArrayList<ImageView>();
    private ImageButton cancelButton;
    private ImageButton previousButton;
    private ImageButton nextButton;
    private TextView orderText;
    private TextView cityText;
    private LinearLayout circlesLayout;
    /**
     * The page shown now, with lastPage as the page shown before the last change; onPageSelected
     * uses lastPage to stop the fragment being left.
     */
    private int currentPage = 0;
    private int lastPage = 0;

    private PopupDialog popupDialog;
    private View popupView;
    /**
     * Holds every loaded route; filterRoutes reads it, so it must be set before refreshList runs.
     */
    List<TourRouteEntity.DataEntity> allRoutes;
    /**
     * Routes of the current travelType, kept in allRoutes order; allocated in onCreate, then
     * emptied and refilled by filterRoutes.
     */
    private List<TourRouteEntity.DataEntity> filteredRoutes;

    private List<TourRouteEntity.DataEntity> secondaryRoutes;
    private List<TourRouteEntity.DataEntity> tertiaryRoutes;

    /**
     * (1)旅拍
     * (2)蜜月
     * (3)婚礼
     */
    int travelType = 1;

    @Bind(R.id.ll_pop)
    LinearLayout llPop;

    @Bind(R.id.tv_order)
    TextView tvOrder;

    @Bind(R.id.iv_sel)
    ImageView ivSel;

    @Bind(R.id.tv_sel)
    TextView tvSel;

    boolean popupAllowed = false; // 弹出选择框

    /**
     * Needs the views found and bound in onCreate first; llPop comes from ButterKnife.
     */
    private void setListeners() {
        cancelButton.setOnClickListener(this);
        orderText.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        llPop.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Draws pageCount dots of 20 × 20 pixels with 20-pixel margins, the first one filled to match
     * filterRoutes resetting to page 0.
     */
    private void rebuildIndicators() {
        circlesLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(20, 20, 20, 20);
        for (int i = 0; i < pageCount; i++) {
            indicatorViews.add(new ImageView(this));
            indicatorViews.get(i).setLayoutParams(params);
            if (i == 0) {
                indicatorViews.get(i).setImageResource(R.drawable.travel_kongxinyuan_shi);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.travel_kongxinyuan_xu);
            }
            circlesLayout.addView(indicatorViews.get(i));
        }
    }

    /**
     * Only 1, 2 and 3 do anything: each updates the selector label and icon, closes the popup,
     * stores the type and refreshes. popupDialog is non-null here because these ids only get this
     * listener after the ll_pop click creates the dialog.
     */
    private void selectTravelType(int i) {

        switch (i) {
            case 1: // 旅拍
                tvSel.setText("旅拍");
                ivSel.setImageResource(R.drawable.travel_camera_sel);
                popupDialog.dismiss();
                travelType = 1;
                refreshList();

                break;
            case 2: // 蜜月
                tvSel.setText("蜜月");
                ivSel.setImageResource(R.drawable.honeymoon_sel);
                popupDialog.dismiss();
                travelType = 2;
                refreshList();
                break;
            case 3: // 婚礼
                tvSel.setText("婚礼");
                ivSel.setImageResource(R.drawable.wedding_sel);
                popupDialog.dismiss();
                travelType = 3;
                refreshList();
                break;
        }
    }

    /**
     * 过滤结果
     * */
    private void filterRoutes() {
        // Removing a list from itself empties it.
        filteredRoutes.removeAll(filteredRoutes);
        // Maps type to cid: 1 keeps routes with cid "5", 2 keeps "4" and 3 keeps "6", and any
        // other type leaves the list empty. A route with a null cid would make equals throw.
        if (travelType == 1) {
            for (TourRouteEntity.DataEntity entity : allRoutes) {
                if (entity.getCid().equals("5")) {
                    filteredRoutes.add(entity);
                }
            }
        } else if (travelType == 2) {
            for (TourRouteEntity.DataEntity entity : allRoutes) {
                if (entity.getCid().equals("4")) {
                    filteredRoutes.add(entity);
                }
            }
        } else if (travelType == 3) {
            for (TourRouteEntity.DataEntity entity : allRoutes) {
                if (entity.getCid().equals("6")) {
                    filteredRoutes.add(entity);
                }
            }
        }

        // The counters restart at the first page before the pages are rebuilt.
        currentPage = 0;
        lastPage = 0;
        pageCount = filteredRoutes.size();
        loadCityNames();
        cityText.setVisibility(View.VISIBLE);
        // cityNames is empty when no route matches the selected type.
        if (pageCount > 0) {
            cityText.setText(cityNames.get(0));
        }
        // Refilled in place, so the list object handed to the adapter in onCreate is the one that
        // changes before notifyDataSetChanged.
        pageFragments.removeAll(pageFragments);
        for (int i = 0; i < pageCount; i++) {

            TravelViewPagerFragment travelViewPagerFragment = new TravelViewPagerFragment();

            travelViewPagerFragment.setDataEntity(filteredRoutes.get(i));
            pageFragments.add(travelViewPagerFragment);

        }
        pagerAdapter.notifyDataSetChanged();
        // Jumps to the first page; a pageCount of zero leaves an empty pager and no change to the
        // city text.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Does nothing until a PopupDialog exists. The popup's left edge is llPop's left edge minus
     * llPop's width plus 5dp, and its top is llPop's bottom: with llPop at x 400, y 100, 200 wide
     * and 60 tall, it opens at x 200 plus 5dp, y 160.
     */
    private void showPopup() {
        if (popupDialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int[] location = new int[2];
            View view = llPop;
            if (view!=null){
                view.getLocationOnScreen(location);
            }
            popupDialog.setAnimationStyle(R.style.AppBaseTheme);
            popupDialog.showAtLocation(view, Gravity.LEFT + Gravity.TOP,
                    location[0] - view.getWidth() +AppUtils.dpToPx(5), location[1] + view.getHeight());
        }
    }

    /**
     * loads all the travel routes
     */
    private void loadRoutes() {
        // Asks for JSON with a page size of 20, plus the common parameters; the result is handled
        // by TravelMainRouteCallback.
        Map<String, String> params = new HashMap<>();
        params.put("ajax", "json");
        params.put("psize", "20");
        AppUtils.addCommonParams(params, listUrl);
        new JsonResponseHandler(this).post(new TravelMainRouteCallback(this), listUrl, params);
    }

    /**
     * Order matters, because filterRoutes sets the pageCount that rebuildIndicators loops over.
     */
    final void refreshList() {
        filterRoutes();
        rebuildIndicators();
    }

    /**
     * Inserts at each index, so the names for the current filter occupy positions 0 to pageCount −
     * 1, the range every cityNames lookup uses.
     */
    private void loadCityNames() {
        for (int i = 0; i < pageCount; i++) {
            cityNames.add(i, filteredRoutes.get(i).getDestinations());
        }
    }

    /**
     * Fills the dot at currentPage and draws the others hollow; the parameter shadows the field of
     * the same name, and indicatorViews must hold at least pageCount dots.
     */
    public void updateIndicator(int currentPage) {
        if (currentPage == pageCount - 1) {

        } else if (currentPage == 0) {

        }
        for (int i = 0; i < pageCount; i++) {
            if (i == currentPage) {
                indicatorViews.get(i).setImageResource(R.drawable.travel_kongxinyuan_shi);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.travel_kongxinyuan_xu);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_cancle: { //退出旅游
                finish();
                break;
            }
            // Opens only once popupAllowed is true; a new PopupDialog is made on each tap, and its
            // three entries are routed back into this onClick.
            case R.id.ll_pop: {
                if (popupAllowed) {
                    popupDialog = new PopupDialog(this);
                    popupDialog.setOnDismissListener(this);
                    showPopup();
                    popupView = popupDialog.getPopupView();
                    //三个分类
                    popupView.findViewById(R.id.tv_pop_trave).setOnClickListener(this);
                    popupView.findViewById(R.id.tv_pop_honeymoon).setOnClickListener(this);
                    popupView.findViewById(R.id.tv_pop_wedding).setOnClickListener(this);

                }
                break;
            }
            case R.id.tv_order: { // 查看订单
                startActivity(new Intent(this, TarOrderActivity.class));
                break;
            }
            // Moves the counter first, then the pager; the resulting onPageSelected sets the same
            // page, dots and city again. The bounds checks keep currentPage within 0 to pageCount
            // − 1.
            case R.id.ibt_previous: { // 上一个
                if (currentPage > 0) {
                    viewPager.setCurrentItem(--currentPage);
                    updateIndicator(currentPage);
                    cityText.setText(cityNames.get(currentPage));
                }
                break;
            }
            case R.id.ibt_next: { // 下一个
                if (currentPage < pageCount - 1) {
                    viewPager.setCurrentItem(++currentPage);
                    updateIndicator(currentPage);
                    cityText.setText(cityNames.get(currentPage));
                }
                break;
            }

            case R.id.tv_pop_trave: // 旅拍
                selectTravelType(1);
                break;
            case R.id.tv_pop_honeymoon: // 蜜月
                selectTravelType(2);
                break;
            case R.id.tv_pop_wedding: // 婚礼
                selectTravelType(3);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_main);
        // Binding right after setContentView fills llPop, tvOrder, ivSel and tvSel, which
        // setListeners and selectTravelType use.
        ButterKnife.bind(this);
        cancelButton = (ImageButton) findViewById(R.id.ibt_cancle);
        previousButton = (ImageButton) findViewById(R.id.ibt_previous);
        nextButton = (ImageButton) findViewById(R.id.ibt_next);
        orderText = (TextView) findViewById(R.id.tv_order);
        cityText = (TextView) findViewById(R.id.tv_city);
        circlesLayout = (LinearLayout) findViewById(R.id.ll_circles);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        filteredRoutes = new ArrayList<TourRouteEntity.DataEntity>();
        secondaryRoutes = new ArrayList<TourRouteEntity.DataEntity>();
        tertiaryRoutes = new ArrayList<TourRouteEntity.DataEntity>();

        setListeners();

        // The adapter gets pageFragments, which is still empty at this point.
        pagerAdapter = new TravelFragmentPagerAdapter(getSupportFragmentManager(), pageFragments, this);
        pagerAdapter.notifyDataSetChanged(); //及时刷新界面
        viewPager.setAdapter(pagerAdapter);

        loadRoutes(); //加载所有旅游路线，返回后过滤
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;

        // Compared before lastPage moves, so stopVoice reaches the fragment of the page being
        // left.
        if (currentPage!= lastPage){
            pageFragments.get(lastPage).stopVoice();
        }

        lastPage = currentPage;
        updateIndicator(position);
        cityText.setText(cityNames.get(position));
    }


}
