package shopping.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import shopping.activity.MainActivity;

/**
 * Base of the bottom-navigation tabs of the mall MainActivity (home, person centre). activity is
 * that host, with the user's head image and name; fragmentHost is the same host for opening the
 * next pages. The title goes to the host's toolbar title view (also in ShoppingCacheActivity, which
 * shows the home feed).
 */
public abstract class NaviFragment extends Fragment {

    public MainActivity activity;

    public AppCompatActivity fragmentHost;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            this.activity = (MainActivity) activity;
        }
        if (activity instanceof AppCompatActivity) {
            this.fragmentHost = (AppCompatActivity) activity;
        }
    }

    public void setTitle(String title) {
        if (activity != null && activity.titleView != null) {
            activity.titleView.setText(title);
        } else if (fragmentHost instanceof ShoppingCacheActivity) {
            ((ShoppingCacheActivity) fragmentHost).mTvTitle.setText(title);
        }
    }
}
