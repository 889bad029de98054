/*
 * Shows the shipping trace of one order. The order id comes from the arguments that show sets. It
 * goes to the adapter as the header's order number and is sent as orderid in a signed GET, whose
 * reply LogisticsCallback handles with this fragment. The request goes out each time the view is
 * built, including when the page comes back from the back stack.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.person.LogisticsAdapter;
import shopping.bean.OrderLogis;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;

/**
 * Shipping trace of one order: a header with the order number and the delivery state, then the
 * trace lines, newest first as the server sends them.
 */
public class LogisticsFragment extends NotNaviFragment2 {
    public static final String TAG = LogisticsFragment.class.getSimpleName();

    /** The trace of one order: param orderid; reply OrderLogis. */
    public static String logisticsPath = "/order/logistics";

    private static final String ARG_ORDER_ID = "orderId";

    String orderId = "";
    List<OrderLogis.DataEntity> logisticsList;
    LogisticsAdapter adapter;

    private HttpUtils httpUtils;

    public static void show(AppCompatActivity activity, String orderId) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments orderId stays the empty string, and the header and the request
            // then use that.
            orderId = getArguments().getString(ARG_ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logistics_fragment, container, false);
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_logistics);
        httpUtils = new HttpUtils();
        // The list lives on the fragment rather than the view, so a view rebuilt after the back
        // stack hands the new adapter the rows it already had.
        if (logisticsList == null) {
            logisticsList = new ArrayList<OrderLogis.DataEntity>();
        }
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LogisticsAdapter(this, logisticsList);
        // Set before the adapter is attached, so the header has the number from its first bind.
        adapter.setOrderNumber(orderId);
        rcv.setAdapter(adapter);
        loadLogistics();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("查看物流");
    }

    private void loadLogistics() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderid", orderId);
        String url = RequestUrls.buildSignedUrl(getContext(), logisticsPath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new LogisticsCallback(this));
    }
}
