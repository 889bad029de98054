package shopping.fragment;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the mall pages that draw their own action bar (a back arrow in their layout): the host's
 * toolbar is hidden while such a page shows, and shown again when it goes.
 */
public abstract class NotNaviFragment extends BaseFragment {

    public AppCompatActivity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        setToolbarVisible(true);
    }
}
