/*
 * Builds the indulgence home screen as one vertical RecyclerView, whose single adapter shows
 * banners, boutiques, third-party ads, hot categories, brands and recommended products.
 * onCreateView binds the views, creates the lists and hands them to the adapter, then sends six
 * independent signed GET requests. Each request's callback class fills one list through the
 * package-visible fields and refreshes the adapter. setTwoWayVisibility is called with true before
 * the requests and with false after each response or failure, or at once when there is no network.
 */
package shopping.fragment.indulgence;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.indulgence.IndulgenceAdapter;
import shopping.bean.BannersVP;
import shopping.bean.Goods;
import shopping.bean.GoodsBrand;
import shopping.bean.HotCategory;
import shopping.fragment.NaviFragment;
import shopping.fragment.shoppingcart.ShoppingCartFragment;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class IndulgenceHome extends NaviFragment implements View.OnClickListener {

    /**
     * The fields are package-visible so that the callback classes in this package can fill the
     * lists and reach the adapter, pb and rcv directly.
     */
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private LinearLayoutManager layoutManager;
    IndulgenceAdapter adapter;
    /**
     * These hold only the photo of each entry in banners and thirdAds, and their callbacks rebuild
     * them in step with those lists.
     */
    List<String> bannerPhotos, thirdAdPhotos;
    List<BannersVP> banners, boutiques, thirdAds;
    List<HotCategory> hotCategories;
    List<GoodsBrand> brands;
    List<Goods> goods;
    private HttpUtils httpUtils;
    @Bind(R.id.iv_mycarsr_indulgence)
    ImageView ivMycarsrIndulgence;
    @Bind(R.id.iv_shopping_cart_indulgence)
    ImageView ivShoppingCartIndulgence;
    @Bind(R.id.pb)
    RelativeLayout pb;

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    private void bindListeners() {
        ivMycarsrIndulgence.setOnClickListener(this);
        ivShoppingCartIndulgence.setOnClickListener(this);
    }

    /**
     * Creates only the lists that are missing, so when the view is recreated the existing lists
     * and their contents are kept for the adapter that was built on them.
     */
    private void initLists() {
        if (bannerPhotos == null) {
            bannerPhotos = new ArrayList<>();
        }

        if (banners == null) {
            banners = new ArrayList<>();
        }

        if (boutiques == null) {
            boutiques = new ArrayList<>();
        }

        if (thirdAdPhotos == null) {
            thirdAdPhotos = new ArrayList<>();
        }

        if (thirdAds == null) {
            thirdAds = new ArrayList<>();
        }

        if (hotCategories == null) {
            hotCategories = new ArrayList<>();
        }

        if (brands == null) {
            brands = new ArrayList<>();
        }

        if (goods == null) {
            goods = new ArrayList<>();
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcv.setLayoutManager(layoutManager);

        // The adapter is built once and reused across view recreation. For banners and third ads
        // it receives the photo lists; for the other sections it receives the item lists.
        if (adapter == null) {
            adapter = new IndulgenceAdapter(this, bannerPhotos, boutiques, thirdAdPhotos, hotCategories, brands, goods);
        }

        rcv.setAdapter(adapter);
    }

    private void loadData() {
        // Called with true before any request starts; without a network the same call is reversed
        // right away and no request is sent.
        UiUtils.setTwoWayVisibility(pb, rcv, true);
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            requestBanners();
            requestBoutiques();
            requestThirdAds();
            requestHotCategories();
            requestBrands();
            requestProducts();
        } else {
            UiUtils.setTwoWayVisibility(pb, rcv, false);
        }
    }

    private void requestBanners() {
        HashMap<String, String> map = new HashMap<>();

        // Each request builds its URL with RequestUrls.buildSignedUrl from a path and a parameter
        // map, which is empty here, and hands over a new callback tied to this fragment.
        String url = RequestUrls.buildSignedUrl(getContext(), "/ad/mobile-banners", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new BannersCallback(this));
    }

    private void requestBoutiques() {
        HashMap<String, String> map = new HashMap<>();

        String url = RequestUrls.buildSignedUrl(getContext(), "/ad/mobile-boutiques", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new BoutiquesCallback(this));
    }

    private void requestThirdAds() {
        HashMap<String, String> map = new HashMap<>();

        final String url = RequestUrls.buildSignedUrl(getContext(), "/ad/mobile-third-ads", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new ThirdAdsCallback(this));
    }

    private void requestHotCategories() {
        HashMap<String, String> map = new HashMap<>();

        final String url = RequestUrls.buildSignedUrl(getContext(), "/product/hot-categories", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new HotCategoriesCallback(this));
    }

    private void requestBrands() {
        HashMap<String, String> map = new HashMap<>();

        final String url = RequestUrls.buildSignedUrl(getContext(), "/brand/hot", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new BrandsCallback(this));
    }

    private void requestProducts() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for the first page of 10 items with rec set to 1; ProductsCallback replaces goods
        // with that page.
        map.put("page", "1");
        map.put("psize", "10");
        map.put("rec", "1");

        final String url = RequestUrls.buildSignedUrl(getContext(), "/product/list", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new ProductsCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The shopping-cart icon opens the cart through fragmentHost.
            case R.id.iv_shopping_cart_indulgence:
                ShoppingCartFragment.open(fragmentHost);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_indulgence, container, false);

        // Created before loadData, which sends every request through it; each view creation makes
        // a new instance.
        httpUtils = new HttpUtils();

        bindViews(v);
        initLists();
        setupRecyclerView();
        bindListeners();

        // Must come after setupRecyclerView, because every callback calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        loadData();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Auto-scroll runs only while the fragment is resumed; it is stopped here and restarted in
        // onResume.
        if (adapter != null) adapter.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) adapter.startAutoScroll();

        // The title is set again on every resume.
        setTitle(fragmentHost.getString(R.string.title_indulgence));
    }

}
