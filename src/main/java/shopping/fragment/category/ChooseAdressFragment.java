/*
 * Lets the user pick a delivery destination on one of two tabs, pickup stores or personal
 * addresses, and returns the choice to the fragment that opened this screen. showForResult
 * registers the opener as target fragment, stores a request code in the arguments and pushes this
 * screen onto the back stack. onCreateView binds views, ensures the lists exist, sets up the store
 * list's layout, wires the click handlers and starts loading addresses through
 * AddressLoadCallback. It then opens on the personal tab. deliverResult hands the chosen store or
 * address to an OrderConfirmationFragment target.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.adapter.person.AddressAdapter;
import shopping.bean.Address;
import shopping.bean.Store;
import shopping.fragment.NotNaviFragment;
import shopping.fragment.person.AddAddressFragment;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;

public class ChooseAdressFragment extends NotNaviFragment implements View.OnClickListener {
    public static final String TAG=ChooseAdressFragment.class.getSimpleName();
    @Bind(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @Bind(R.id.tv_tore_address)
    TextView tvToreAddress;
    @Bind(R.id.tv_person_address)
    TextView tvPersonAddress;
    @Bind(R.id.prrcv_store_address)
    PullToRefreshRecyclerView prrcvStoreAddress;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv_add_address)
    TextView tvAddAddress;
    @Bind(R.id.btn_add)
    Button btnAdd;

    private HttpUtils httpUtils;
    private int targetRequestCode;
    /**
     * Read from the "request_code" argument in onCreate; it is 0 when the bundle lacks that key.
     */
    int requestCode;


    private StaggeredGridLayoutManager layoutManager;
    private AddressAdapter addressAdapter;
    /**
     * Each loadAddresses call adds a whole number from 1000 to 9999, so the value strictly grows
     * and no two requests from one instance send the same "_" parameter.
     */
    private double cacheBuster = 201512121043.0;

    private List<Store> stores;
    List<Address> addresses;


    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * 打开地址选择页面，结果返回给目标页面
     */
    public static void showForResult(Fragment fragment, Integer requestCode, int targetRequestCode) {
        // requestCode is an Integer unboxed for putInt, so passing null throws here. The
        // back-stack entry is what lets iv_back_actionbar's popBackStack return to the opener.
        ChooseAdressFragment instance = new ChooseAdressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        instance.setArguments(bundle);
        instance.setTargetFragment(fragment,targetRequestCode);
        fragment.getFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, instance, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * 将选中的门店或地址传回提交订单页面
     * @param store
     * @param address
     * @param addressType 0 为门店，1 为地址
     */
    void deliverResult(Store store,Address address,int addressType) {
        // Only target request code 1001 is handled; any other code makes this method do nothing.
        // For 1001 the target is cast to OrderConfirmationFragment, so a target of another type
        // throws ClassCastException. For an addressType other than 0 or 1, only the delivery type
        // is set.
        targetRequestCode = getTargetRequestCode();
        switch (targetRequestCode) {
            case 1001:
                OrderConfirmationFragment fragment = (OrderConfirmationFragment) getTargetFragment();
                fragment.setDeliveryType(addressType);
                switch (addressType) {
                    case 0:
                        fragment.setStore(store);
                        break;
                    case 1:
                        fragment.setAddress(address);
                        break;
                }
                break;
        }
    }

    private void ensureLists() {
        if (stores == null)
            stores = new ArrayList<>();
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
    }

    private void setupLayoutManager() {
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        prrcvStoreAddress.getRefreshableView().setLayoutManager(layoutManager);
    }

    /**
     * Builds a fresh adapter over the shared addresses list on each call. When lv is null, as it
     * is after onDestroyView, the adapter is still built and its checked position set to 1, but it
     * is never attached.
     */
    final void setupAdapter() {
        addressAdapter = new AddressAdapter(addresses, this);
        if (lv != null) {
            lv.setAdapter(addressAdapter);
        }
        addressAdapter.setCheckedPosition(1);
    }

    private void setupListeners() {
        ivBackActionbar.setOnClickListener(this);
        tvToreAddress.setOnClickListener(this);
        tvPersonAddress.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        lv.setOnItemClickListener(new ChooseAddressItemClickListener(this));
    }

    private void initData() {
        loadAddresses();
    }

    /**
     * Mirror of the tv_tore_address branch in onClick: the two tabs swap backgrounds and text
     * colours, the store list is hidden, and the address list and add link are shown.
     */
    private void selectPersonTab() {
        tvPersonAddress.setBackgroundResource(R.drawable.iv_backgroud_right_white);
        tvPersonAddress.setTextColor(getResources().getColor(R.color.common_red));
        tvToreAddress.setBackgroundResource(R.drawable.iv_backgroud_left_red);
        tvToreAddress.setTextColor(getResources().getColor(R.color.common_white));
        prrcvStoreAddress.setVisibility(View.GONE);
        lv.setVisibility(View.VISIBLE);
        tvAddAddress.setVisibility(View.VISIBLE);
    }

    public void loadAddresses() {
        Map<String, String> map = new HashMap<String, String>();
        // Example: Math.random() returning 0.5 gives 0.5 × 8999 + 1000 = 5499.5, which rounds to
        // 5500 and is added. Because random is below 1, the rounded term always falls between 1000
        // and 9999.
        cacheBuster = cacheBuster + (int) Math.round(Math.random() * 8999 + 1000);
        map.put("_", "" + cacheBuster);
        String url = RequestUrls.buildSignedUrl(getContext(), "/address/list", map);
        // With no network the request is skipped silently and nothing on screen changes.
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new AddressLoadCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_actionbar:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_add:
                // hostActivity is inherited from NotNaviFragment.
                AddAddressFragment.showAddFragment(hostActivity);
                break;
            case R.id.tv_tore_address:
                tvToreAddress.setBackgroundResource(R.drawable.iv_backgroud_left_white);
                tvToreAddress.setTextColor(getResources().getColor(R.color.common_red));
                tvPersonAddress.setBackgroundResource(R.drawable.iv_backgroud_right_red);
                tvPersonAddress.setTextColor(getResources().getColor(R.color.common_white));
                prrcvStoreAddress.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.GONE);
                break;
            case R.id.tv_person_address:
                selectPersonTab();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestCode=getArguments().getInt("request_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_address, container, false);
        httpUtils = new HttpUtils();
        bindViews(view);

        // Order matters: the lists must exist before any adapter, and the views must be bound
        // before the layout manager and listeners touch them. selectPersonTab runs last, so the
        // screen opens on personal addresses.
        ensureLists();
        setupLayoutManager();
        setupListeners();
        initData();
        selectPersonTab();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        // Views are unbound before the superclass teardown, and every bound field is null
        // afterwards.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
