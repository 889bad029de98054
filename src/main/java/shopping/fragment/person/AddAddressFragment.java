/*
 * Form screen that creates a new shipping address or edits one passed in through the fragment
 * arguments. onCreate reads an optional Address; a non-null value switches the fragment into edit
 * mode, which pre-fills the form, posts to /address/update and sends the record id. onCreateView
 * creates the HTTP client, binds views, prepares the province and city lists and fetches provinces
 * when none are held yet. Tapping the province or city field opens a drop-down popup over the
 * matching list, and the city popup opens only once a province is shown. The save button validates
 * the form, then posts it to /address/add or /address/update, with response handling delegated to
 * AddressSaveCallback.
 */
package shopping.fragment.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.popwindow.PopupListAdapter;
import shopping.bean.Address;
import shopping.bean.City;
import shopping.bean.Province;
import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

public class AddAddressFragment extends NotNaviFragment2 implements View.OnClickListener {
    /**
     * Used as the fragment tag by showAddFragment and showEditFragment.
     */
    public static final String TAG = AddAddressFragment.class.getSimpleName();
    /**
     * Backs the province popup; initLists creates it empty, and an empty list makes onCreateView
     * call loadProvinces.
     */
    List<Province> provinces;
    private ListView popupListView;
    @Bind(R.id.et_name_add_address)
    EditText etNameAddAddress;
    @Bind(R.id.et_phone_add_address)
    EditText etPhoneAddAddress;
    @Bind(R.id.tv_province_add_address)
    TextView tvProvinceAddAddress;
    @Bind(R.id.tv_city_add_address)
    TextView tvCityAddAddress;
    @Bind(R.id.et_address_add_address)
    EditText etAddressAddAddress;
    @Bind(R.id.tv_encode_add_address)
    EditText tvEncodeAddAddress;
    @Bind(R.id.ck_default_address)
    CheckBox ckDefaultAddress;
    @Bind(R.id.tv_save_address)
    TextView tvSaveAddress;
    @Bind(R.id.tv_setdefault)
    TextView tvSetdefault;
    /**
     * Backs the city popup; initLists creates it and loadCities requests its contents for a
     * province id.
     */
    List<City> cities;
    /**
     * Non-null means edit mode: it drives fillFormFromAddress, the /address/update path and the
     * "id" parameter.
     */
    Address address = null;
    /**
     * When non-empty it is sent as the "city" parameter; in edit mode an empty value falls back to
     * the stored address's district code.
     */
    String cityCode;
    /**
     * Raised by a random whole number from 1000 to 9999 on each submission and sent as the "_"
     * parameter, so two submissions never carry the same value.
     */
    double nonce = 201512121043d;


    private HttpUtils httpUtils;

    /**
     * Stores the address under the "address" key, which onCreate reads back to start the fragment
     * in edit mode.
     */
    public static AddAddressFragment newInstanceWithAddress(Address address) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only runs after the views are bound and address is non-null; the + "" turns each getter
     * result into text for setText.
     */
    private void fillFormFromAddress() {
        etNameAddAddress.setText(address.getRealname() + "");
        etPhoneAddAddress.setText(address.getPmobile() + "");
        tvProvinceAddAddress.setText(address.getProv() + "");
        tvCityAddAddress.setText(address.getCity() + "");
        etAddressAddAddress.setText(address.getAddress() + "");

        // Without a stored zip, the postcode field keeps whatever the layout gives it.
        if (address.getZip() != null) {
            tvEncodeAddAddress.setText(address.getZip() + "");
        }

        // The box is only ever checked here, never cleared, so any other is_default value leaves
        // it in its layout state.
        if (address.getIs_default() == 1) {
            ckDefaultAddress.setChecked(true);
        }
    }

    public AddAddressFragment() {
    }

    /**
     * isDefault arrives from onClick as "1" or "0", taken from the checkbox. Fields are read as
     * typed, so the name "Li" passes validation, while "L" fails it.
     */
    private void submitAddress(String isDefault) {
        String realname = etNameAddAddress.getText().toString();
        String mobile = etPhoneAddAddress.getText().toString();
        String city = tvCityAddAddress.getText().toString();
        String address = etAddressAddAddress.getText().toString();
        String zip = tvEncodeAddAddress.getText().toString();

        // validateInput returns true when it finds a problem, so the request is built only on
        // false.
        boolean error = validateInput(realname, mobile, city, address, zip);
        if (error == false) {
            RequestParams params = new RequestParams();
            //验证通过
            params.addBodyParameter("realname", realname);
            params.addBodyParameter("address", address);
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("is_default", isDefault);

            // The zip is never validated; it is just left out of the body when blank.
            if (!TextUtils.isEmpty(zip)) {
                params.addBodyParameter("zip", zip);
            }

            // In edit mode the record id tells the server which address to change, and a city
            // never re-picked falls back to the stored district code.
            if (null != this.address) {
                if (TextUtils.isEmpty(cityCode)) {
                    params.addBodyParameter("city", this.address.getDistcode());
                } else {
                    params.addBodyParameter("city", cityCode);
                }

                params.addBodyParameter("id", this.address.getId() + "");
            } else {
                params.addBodyParameter("city", cityCode);
            }

            // Example: Math.random() giving 0.5 yields 0.5 * 8999 + 1000 = 5499.5, which rounds to
            // 5500, so the nonce grows by 5500.
            nonce += (int) Math.round(Math.random() * 8999 + 1000);
            params.addBodyParameter("_", nonce + "");

            String path = "";
            if (null == this.address) {
                path = "/address/add";
            } else {
                path = "/address/update";
            }

            // The body parameters are passed in to build the URL, and the resulting URL is logged
            // before the request is sent.
            String url = RequestUrls.buildRequestUrl(getContext(), path, params);
            AppLog.logError(url);

            // POST with the params as the body; AddressSaveCallback receives this fragment to act
            // on the response.
            httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new AddressSaveCallback(this));
        }
    }

    public static AddAddressFragment newInstance() {
        AddAddressFragment fragment = new AddAddressFragment();

        return fragment;
    }

    /**
     * Puts a blank form in R.id.container on the back stack, so Back returns to the previous
     * screen. commitAllowingStateLoss lets the commit run even after the activity saved its state,
     * at the cost that the change may be lost on restore.
     */
    public static void showAddFragment(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        AddAddressFragment addAddressFragment = AddAddressFragment.newInstance();

        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, addAddressFragment, AddAddressFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Same transaction as showAddFragment, but the fragment carries the address and opens in edit
     * mode.
     */
    public static void showEditFragment(AppCompatActivity activity, Address address) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        AddAddressFragment addAddressFragment = AddAddressFragment.newInstanceWithAddress(address);

        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, addAddressFragment, AddAddressFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * 数据绑定
     */
    private void bindViews(View view) {
        // Must run before the listener calls below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        tvProvinceAddAddress.setOnClickListener(this);
        tvCityAddAddress.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one attempt shows one toast.
     * Rules: name 2 to 8 characters, phone at least 7, city text non-empty, address at least 5.
     * For example, name "Ann" with phone "12345" fails on the phone length.
     */
    private boolean validateInput(String realname, String mobile, String city,
                                  String address, String zip) {
        boolean error = false;
        /*************验证数据是否合法***********/
        if (TextUtils.isEmpty(realname)) {
            error = true;
            ToastUtils.showToast(getActivity(), "姓名不能为空!");
            // Empty fields also get an inline error marker; the length rules only show a toast.
            etNameAddAddress.setFocusable(true);
            etNameAddAddress.setError("不能为空");
        } else if (!(realname.length() >= 2 && realname.length() <= 8)) {
            error = true;
            ToastUtils.showToast(getActivity(), "姓名请输入2-8个字!");
        } else if (TextUtils.isEmpty(mobile)) {
            error = true;
            ToastUtils.showToast(getActivity(), "电话不能为空!");
            etPhoneAddAddress.setFocusable(true);
            etPhoneAddAddress.setError("不能为空");
        } else if (mobile.length() < 7) {
            error = true;
            ToastUtils.showToast(getActivity(), "电话不能少于7位!");
        } else if (TextUtils.isEmpty(city)) {
            error = true;
            ToastUtils.showToast(getActivity(), "请选择城市!");
        } else if (TextUtils.isEmpty(address)) {
            error = true;
            ToastUtils.showToast(getActivity(), "地址不能为空!");
            etAddressAddAddress.setFocusable(true);
            etAddressAddAddress.setError("不能为空");
        } else if (address.length() < 5) {
            error = true;
            ToastUtils.showToast(getActivity(), "地址请输入最少5个字!");
        }

        return error;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            address = (Address) getArguments().get("address");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Passes -1 where AddressManagerFragment passes a menu resource id.
        setupMenu(-1, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_address, container, false);

        // The client must exist before loadProvinces below and before any save or city request
        // uses it.
        httpUtils = new HttpUtils();

        // Binding comes first so the form can be filled, and initLists must run before
        // provinces.size() is read.
        bindViews(rootView);
        initLists();
        setClickListeners();

        if (null != address) {
            fillFormFromAddress();
        }

        // The list lives on the fragment and survives view re-creation, so returning from the back
        // stack does not refetch provinces that are already loaded.
        if (provinces.size() <= 0) {
            loadProvinces();
        }

        return rootView;
    }

    /**
     * Creates a list only if none exists, so items from an earlier view stay in place.
     */
    private void initLists() {
        if (provinces == null) {
            provinces = new ArrayList<>();
        }

        if (cities == null) {
            cities = new ArrayList<>();
        }
    }

    private void setClickListeners() {
        tvSaveAddress.setOnClickListener(this);
        tvSetdefault.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the superclass call clears every view field while the fragment instance
        // lives on.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title is restored after returning from another
        // screen.
        setToolbarTitle(getResources().getString(R.string.title_add_address));
    }


    /**
     * Sends a GET to /district/provs with no parameters. When the network is unavailable nothing
     * is sent and no message is shown, so the province popup stays empty.
     */
    private void loadProvinces() {
        String path = "/district/provs";

        HashMap<String, String> params = new HashMap<String, String>();
        String url = RequestUrls.buildSignedUrl(getContext(), path, params);

        boolean isAvailable = NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext());

        if (isAvailable) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new ProvinceListCallback(this));
        }
    }

    /**
     * Builds a drop-down ListView under the anchor view, as wide as the anchor, with a
     * PopupListAdapter over the given list and this fragment.
     */
    public void showPopupList(View parent, List list, final int flag) {
        View popupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_popwindow_list, null);

        popupListView = (ListView) popupView.findViewById(R.id.lv_pop);
        PopupListAdapter adapter = new PopupListAdapter(this, list);
        popupListView.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(popupView);//这里可设置宽和高
        popupWindow.setWidth(parent.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景透明 点击外面可销毁
        //设置背景半透明
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // While the popup is open, the whole activity window is dimmed to 40% opacity;
        // PopupDismissListener receives this fragment when the popup closes.
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);

        popupWindow.setOutsideTouchable(true);//设置点击外面一处回消失
        popupWindow.setFocusable(true);//设置弹出窗焦点


        // Row taps go to RegionPickerItemListener, which is given the list and the popup window.
        popupListView.setOnItemClickListener(new RegionPickerItemListener(this, list, popupWindow));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Sends a GET to /district/cities with the province id as "pid"; like loadProvinces, it does
     * nothing when offline, and CityListCallback takes the response.
     */
    public void loadCities(String pid) {
        String path = "/district/cities";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        String url = RequestUrls.buildSignedUrl(getContext(), path, params);

        boolean isAvailable = NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext());

        if (isAvailable) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new CityListCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // The city popup shows whatever cities holds at that moment, which may still be empty if
        // the city request has not returned.
        switch (v.getId()) {
            case R.id.tv_province_add_address:
                showPopupList(v, provinces, 1);
                break;
            case R.id.tv_city_add_address:
                String province = tvProvinceAddAddress.getText().toString();
                if (TextUtils.isEmpty(province)) {
                    ToastUtils.showToast(getActivity(), "请先选择省份!");
                } else {
                    showPopupList(v, cities, 2);
                }
                break;
            case R.id.tv_save_address:
                String isDefault;
                // The "1"/"0" mapping matches the is_default == 1 check used when pre-filling the
                // form.
                if (ckDefaultAddress.isChecked()) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
                submitAddress(isDefault);
                break;

            // Tapping the label flips the checkbox, giving a second way to toggle the default
            // flag.
            case R.id.tv_setdefault:
                if (ckDefaultAddress.isChecked()) {
                    ckDefaultAddress.setChecked(false);
                } else {
                    ckDefaultAddress.setChecked(true);
                }
                break;
        }
    }
}
