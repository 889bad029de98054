/*
 * Screen that lists the user's saved addresses and offers ways to add one. onCreateView creates
 * the HTTP client, binds views, prepares the list, wires the add button and starts a GET to
 * /address/list, showing the progress panel while it runs. AddressListCallback receives this
 * fragment and handles the response, and setupAdapter puts the current addresses into an
 * AddressAdapter with the first row checked. Both the add button and the image inside the toolbar
 * action view get add-address click listeners. When the fragment was opened with isFromActivity
 * set to true, destroying it also finishes the host activity.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.person.AddressAdapter;
import shopping.bean.Address;
import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class AddressManagerFragment extends NotNaviFragment2 {
    /**
     * Used as the fragment tag by showList and showListWithFlag.
     */
    public static String TAG = "AddressManagerFragment";
    public static String ADDRESS_LIST_PATH = "/address/list";
    /**
     * Captured in onCreateOptionsMenu; onPrepareOptionsMenu later attaches the click listener to
     * its image.
     */
    private View addActionView = null;
    private HttpUtils httpUtils;
    private AddressAdapter adapter;
    /**
     * The list handed to AddressAdapter; created once by initAddresses and kept across view
     * re-creation.
     */
    List<Address> addresses;
    private static String ARG_IS_FROM_ACTIVITY = "isFromActivity";
    /**
     * Stays false unless newInstanceWithFlag supplied a value; onDestroy checks it.
     */
    private Boolean isFromActivity = false;
    /**
     * Each loadAddresses call raises it by 1000 to 9999 and sends it as the "_" parameter, so no
     * two requests repeat it.
     */
    private double nonce = 201512121043d;


    @Bind(R.id.lv_address_manage)
    ListView lvAddressManage;
    @Bind(R.id.pb)
    RelativeLayout pb;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.btn_add)
    Button btnAdd;


    /**
     * The flag is stored under ARG_IS_FROM_ACTIVITY, which onCreate reads back.
     */
    public static AddressManagerFragment newInstanceWithFlag(Boolean isFromActivity) {
        AddressManagerFragment fragment = new AddressManagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_ACTIVITY, isFromActivity);
        fragment.setArguments(args);

        return fragment;
    }

    public static AddressManagerFragment newInstance() {
        AddressManagerFragment fragment = new AddressManagerFragment();

        return fragment;
    }

    /**
     * Has no arguments, so isFromActivity stays false and closing the list leaves the activity
     * open.
     */
    public static void showList(AppCompatActivity activity) {
        AddressManagerFragment mFragment = AddressManagerFragment.newInstance();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, mFragment, AddressManagerFragment.TAG)
                .commitAllowingStateLoss();
    }

    public static void showListWithFlag(AppCompatActivity activity, Boolean isFromActivity) {
        AddressManagerFragment mFragment = AddressManagerFragment.newInstanceWithFlag(isFromActivity);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, mFragment, AddressManagerFragment.TAG)
                .commitAllowingStateLoss();
    }

    public AddressManagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            isFromActivity = (Boolean) getArguments().get(ARG_IS_FROM_ACTIVITY);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppLog.logError("执行了地址menu");
        // The add_address_menu action view is kept because its listener can only be attached once
        // the menu exists.
        setupMenu(R.menu.add_address_menu, menu, inflater);
        MenuItem item = menu.findItem(R.id.action_add_address);
        addActionView = MenuItemCompat.getActionView(item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address_manage, container, false);

        httpUtils = new HttpUtils();

        bindViews(rootView);
        initAddresses();
        setListeners();
        // Must follow bindViews, since loadAddresses switches the pb and lvAddressManage views.
        loadAddresses();

        ButterKnife.bind(this, rootView);

        return rootView;
    }



    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    private void setListeners() {
        btnAdd.setOnClickListener(new AddAddressClickListener(this));
    }

    private void initAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
    }

    /**
     * Makes a fresh adapter over the current addresses list on each call. The list view is set
     * only while it is bound, and position 0 starts as the checked row.
     */
    final void setupAdapter() {
        adapter = new AddressAdapter(addresses, this);

        if (lvAddressManage != null) {
            lvAddressManage.setAdapter(adapter);
        }

        adapter.setCheckedPosition(0);
    }

    public void loadAddresses() {
        // The true/false flag switches between pb and lvAddressManage: true before the request
        // starts, false when no request is sent.
        UiUtils.setTwoWayVisibility(pb, lvAddressManage, true);
        String path = ADDRESS_LIST_PATH;

        HashMap<String, String> params = new HashMap<String, String>();
        nonce += (int) Math.round(Math.random() * 8999 + 1000);
        params.put("_", nonce + "");

        String url = RequestUrls.buildSignedUrl(getContext(), path, params);
        AppLog.logError(url);

        boolean isAvailable = NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext());

        if (isAvailable) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new AddressListCallback(this));
        } else {
            // Offline, no callback will ever arrive, so the switch back is made here.
            UiUtils.setTwoWayVisibility(pb, lvAddressManage, false);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (null != addActionView) {
            ImageView imageView = (ImageView) addActionView.findViewById(R.id.iv_add_address);
            imageView.setOnClickListener(new AddAddressClickListener2(this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getResources().getString(R.string.title_address_manager));
        com.e.b.b_2.a("AddressManagerFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.e.b.b_2.b("AddressManagerFragment");
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A list opened with the flag set to true takes its host activity with it when destroyed.
        if (isFromActivity) {
            getActivity().finish();
        }
    }
}
