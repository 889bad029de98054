/*
 * Base for fragments shown inside a ShoppingCacheActivity, letting each one drive the host's
 * shared toolbar, title TextView and bottom bar. onAttach keeps the host only if it is that
 * activity type, and onCreate then copies the host's views into fields. The title, toolbar and
 * bottom setters act on those fields and do nothing when they are null, as they are under any
 * other host. onPause hides the soft keyboard, and back navigation goes through BackClickListener,
 * which pops the back stack.
 */
package shopping.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import shopping.util.UiUtils;

public abstract class BaseFragment extends Fragment {

    private TextView titleView;

    private Toolbar toolbar;

    private RelativeLayout bottomLayout;

    private LinearLayout footerLayout;

    public ShoppingCacheActivity activity;

    //初始化View
    private void initViews() {
        // Each view is taken from the host only while its field is still null, so a later onCreate
        // keeps the first references.
        if (activity != null) {
            if (titleView == null) {
                titleView = activity.mTvTitle;
            }
            if (toolbar == null) {
                if (activity.mToolbar != null) {
                    toolbar = activity.mToolbar;
                    // Blanks the Toolbar's own title text; the visible title is set through
                    // titleView by setTitle instead.
                    toolbar.setTitle("");
                }
            }
            if (bottomLayout == null) {
                bottomLayout = activity.mRlBottom;
            }
            if (footerLayout == null) {

            }
        }
    }

    //设置Toolbar上的返回键
    public void setBackNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.shopping_back_btn);
            // A new BackClickListener is installed on each call, replacing any earlier navigation
            // listener.
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }

    //设置标题文本
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    //设置底部功能栏时候可见
    public void setFooterVisible(boolean visible) {
        if (visible) {
            if (footerLayout != null) {
                footerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (footerLayout != null) {
                footerLayout.setVisibility(View.GONE);
            }
        }
    }

    public boolean inflateMenu(int resId,
                                  Menu menu, MenuInflater inflater) {
        // A positive resId is inflated into the menu, adding to any items already there; 0 or a
        // negative id clears the menu instead. The result is always true.
        if (resId > 0) {
            inflater.inflate(resId, menu);
        } else {
            menu.clear();
        }
        return true;
    }

    //设置Toolbar是否可见
    public void setToolbarVisible(boolean visible) {
        if (visible) {
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    //设置底部tab是否可见
    public void setBottomVisible(boolean visible) {
        if (visible) {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    //设置返回键是否可见
    public void setBackButtonVisible(boolean visible) {
        // Hiding only removes the icon; showing calls setBackNavigation, which sets both the icon
        // and the listener again.
        if (visible) {
            setBackNavigation();
        } else if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    //设置Title是否可见
    public void setTitleVisible(boolean visible) {
        if (visible) {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves activity null, so initViews and onPause do nothing with it.
        if (activity instanceof ShoppingCacheActivity) {
            this.activity = (ShoppingCacheActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach has set activity, which initViews needs in order to find the host's
        // views.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activity != null) {
            //切换的时候隐藏掉键盘
            UiUtils.hideKeyboard(activity, getView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
