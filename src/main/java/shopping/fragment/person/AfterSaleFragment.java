package shopping.fragment.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import shopping.fragment.NotNaviFragment2;

/**
 * After-sales page of the person centre. The mall offers no after-sales list to load, so the page
 * says there is no after-sales order.
 */
public class AfterSaleFragment extends NotNaviFragment2 {
    public static final String TAG = AfterSaleFragment.class.getSimpleName();

    public static void show(AppCompatActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, new AfterSaleFragment(), TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.after_sale_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("售后");
    }
}
