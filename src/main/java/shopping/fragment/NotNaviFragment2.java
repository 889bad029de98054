package shopping.fragment;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Base of the mall pages that are not bottom-navigation tabs: product detail, lists, orders,
 * addresses and so on. The page title goes to the host's title view through BaseFragment.
 *
 * activity and hostActivity are the host whatever its class, so a page can open the next one in
 * the same host (ShoppingCacheActivity or the mall MainActivity).
 */
public abstract class NotNaviFragment2 extends BaseFragment {

    public AppCompatActivity activity;

    public AppCompatActivity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) activity;
            this.hostActivity = (AppCompatActivity) activity;
        }
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleName(String title) {
        setTitle(title);
    }

    /** A search page shows its keyword (or category name) as the title. */
    public void setKeyword(String keyword) {
        setTitle(keyword);
    }

    public boolean initMenu(int resId, Menu menu, MenuInflater inflater) {
        return inflateMenu(resId, menu, inflater);
    }

    public boolean setupMenu(int resId, Menu menu, MenuInflater inflater) {
        return inflateMenu(resId, menu, inflater);
    }

    public boolean initOptionsMenu(int resId, Menu menu, MenuInflater inflater) {
        return inflateMenu(resId, menu, inflater);
    }
}
