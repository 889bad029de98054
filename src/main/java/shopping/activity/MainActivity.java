/*
 * Main shell screen: a toolbar with a centred custom title, a fragment container and a bottom bar
 * with two tabs. selectTab first resets both tabs to their unselected look, then highlights the
 * chosen one and shows its fragment. onCreate must run in its fixed order, because each step
 * depends on the one before, and it finishes by opening the category tab. onActivityResult opens
 * order, address or points pages by request code, but only when a session exists.
 */
package shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

import shopping.fragment.category.CategoryHome;
import shopping.fragment.person.AddressManagerFragment;
import shopping.fragment.person.IntegralFragment;
import shopping.fragment.person.OrderFragment;
import shopping.fragment.person.PersonCenterHome;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.container)
    public FrameLayout mContainer;
    @Bind(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @Bind(R.id.ll_category_bottom)
    LinearLayout mLlCategoryBottom;
    @Bind(R.id.ll_person_bottom)
    LinearLayout mLlPersonBottom;
    @Bind(R.id.iv_category_bootom)
    ImageView ivCategoryBootom;
    @Bind(R.id.tv_category_bootom)
    TextView tvCategoryBootom;

    @Bind(R.id.iv_per_bootom)
    ImageView ivPerBootom;
    @Bind(R.id.tv_per_bootom)
    TextView tvPerBootom;

    /**
     * Added to the toolbar by setupToolbarTitle; it stays null until onCreate has run that step.
     */
    public TextView titleView;
    /**
     * Copied from BaseActivity's static fields once in onCreate; later changes to those fields do
     * not reach these copies.
     */
    public String headUrl;
    public String userName;
    public static String logTag="MainActivity";
    /**
     * Only tabCategory and tabPerson have branches in selectTab; passing 1, 3 or 4 leaves both
     * tabs unselected and shows no fragment.
     */
    public static int tabFirst=1;
    public static int tabCategory=2;
    public static int tabThird=3;
    public static int tabFourth=4;
    public static int tabPerson=5;


    private void bindViews(){
        ButterKnife.bind(this);
    }


    /**
     * The title is inflated with no parent, so layout params are set by hand; CENTER_HORIZONTAL
     * centres it in the toolbar. It needs mToolbar, so bindViews must run first.
     */
    private void setupToolbarTitle(){
        titleView= (TextView) LayoutInflater.from(this).inflate(R.layout.shopping_tv_title_toolbar, null);
        Toolbar.LayoutParams param = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);
        titleView.setLayoutParams(param);
        mToolbar.addView(titleView);
    }


    /**
     * For example, selectTab(2) greys both tabs, then turns the category icon and label red and
     * calls CategoryHome.show. Resetting first keeps just one tab highlighted.
     */
    public void selectTab(int tabId){

        ivCategoryBootom.setBackgroundResource(R.drawable.shopping_rb_catergory_home);
        tvCategoryBootom.setTextColor(getResources().getColor(R.color.common_gray));
        ivPerBootom.setBackgroundResource(R.drawable.shopping_rb_person_home);
        tvPerBootom.setTextColor(getResources().getColor(R.color.common_gray));
        if (tabId==tabCategory){
            ivCategoryBootom.setBackgroundResource(R.drawable.shopping_rb_catergory_home_selected);
            tvCategoryBootom.setTextColor(getResources().getColor(R.color.common_red));
            CategoryHome.show(this);
        }else if (tabId==tabPerson){
            ivPerBootom.setBackgroundResource(R.drawable.shopping_rb_person_home_selected);
            tvPerBootom.setTextColor(getResources().getColor(R.color.common_red));
            PersonCenterHome.show(this);
        }


    }
    /**
     * Both listeners point to this activity's onClick, which maps each bar item to its tab.
     */
    public void setBottomClickListeners(){
        mLlCategoryBottom.setOnClickListener(this);
        mLlPersonBottom.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dakta) {
        super.onActivityResult(requestCode, resultCode, dakta);
        // With no session the result is ignored, so none of the pages below open.
        if (TextUtils.isEmpty(sessionId)){
            return;
        }
        // 已登录时按请求码打开对应页面
        switch (requestCode){
            // Codes 20002 to 20006 open OrderFragment with indexes 0 to 4; for example 20004 gives
            // index 2. Codes without a case, such as 20007, do nothing.
            case 20002:
                OrderFragment.show(this,0);
                break;
            case 20003:
                OrderFragment.show(this,1);
                break;
            case 20004:
                OrderFragment.show(this,2);
                break;
            case 20005:
                OrderFragment.show(this,3);
                break;
            case 20006:
                OrderFragment.show(this,4);
                break;
            case 20008:
                AddressManagerFragment.showList(this);
                break;
            case 20010:
                IntegralFragment.show(this);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_category_bottom:
                selectTab(tabCategory);
                break;
            case R.id.ll_person_bottom:
                selectTab(tabPerson);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseActivity loads logoUrl and nickName, which are copied on the next
        // lines.
        super.onCreate(savedInstanceState);
        headUrl = logoUrl;
        userName = nickName;
        setContentView(R.layout.shopping_activity_main);
        // Binding must follow setContentView, and the listeners, toolbar and title need the bound
        // views.
        bindViews();
        setBottomClickListeners();
        setSupportActionBar(mToolbar);
        setupToolbarTitle();
        // Starts with the category tab selected and its fragment shown.
        selectTab(tabCategory);
    }
}
