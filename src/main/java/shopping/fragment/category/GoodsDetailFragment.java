/*
 * Shows one product's detail page: a banner of images with dot indicators, name, price and
 * instalment text, one buyer comment, merchant info, a quantity stepper, and a web view revealed
 * by a slide-out panel. show and newInstance put the product id into the arguments, and onCreate
 * reads it into goodsId. onCreateView inflates the layout, binds the views, prepares the lists,
 * configures the web view and sends two signed GET requests through xUtils HttpUtils. Each
 * request's callback object is given this fragment. Cart additions instead go through a NoHttp
 * request queue that is created with each view and cancelled and stopped in onDestroyView.
 */
package shopping.fragment.category;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import shopping.fragment.autosrcollviewpager.AutoScrollViewPager;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LoadingCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ResultCallback;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.slidedetailslayout.ISlideCallback;
import com.dalrarel.baitiao.view.slidedetailslayout.SlideDetailsLayout;
import com.e.b.b_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import easemob.helpdeskdemo.model.ChatTrackInfo;
import easemob.helpdeskdemo.ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.bean.GoodDetail;
import shopping.bean.GoodsComment;
import shopping.fragment.NotNaviFragment2;
import shopping.fragment.autosrcollviewpager.ImagePagerBaseAdapter2;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;
import shopping.util.UiUtils;

public class GoodsDetailFragment extends NotNaviFragment2 implements
        View.OnClickListener, ISlideCallback {

    @Bind(R.id.iv_back_goods_detail)
    ImageView ivBackGoodsDetail;
    @Bind(R.id.vp_goodsdetail)
    AutoScrollViewPager vpGoodsdetail;
    @Bind(R.id.ll_container_dot_goods_detail)
    LinearLayout llContainerDotGoodsDetail;
    @Bind(R.id.tv_goods_attribute)
    TextView tvGoodsAttribute;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_fenqinum)
    TextView tvGoodsFenqinum;
    @Bind(R.id.tv_goods_discount)
    TextView tvGoodsDiscount;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_area_price)
    TextView tvAreaPrice;
    @Bind(R.id.tv_carriage)
    TextView tvCarriage;
    @Bind(R.id.iv_cut_down)
    ImageView ivCutDown;
    @Bind(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_goods_evaluation_number)
    TextView tvGoodsEvaluationNumber;
    @Bind(R.id.sdv_person_header_goods_detail)
    SimpleDraweeView sdvPersonHeaderGoodsDetail;
    @Bind(R.id.tv_person_name_goods_detail)
    TextView tvPersonNameGoodsDetail;
    @Bind(R.id.tv_person_comment_goods_detail)
    TextView tvPersonCommentGoodsDetail;
    @Bind(R.id.ll_goods_all_evaluate_goods_detail)
    LinearLayout llGoodsAllEvaluateGoodsDetail;
    @Bind(R.id.sdv_merchant_header_goods_detail)
    SimpleDraweeView sdvMerchantHeaderGoodsDetail;
    @Bind(R.id.tv_merchant_name_goods_detail)
    TextView tvMerchantNameGoodsDetail;
    @Bind(R.id.tv_all_goods_number_goods_detail)
    TextView tvAllGoodsNumberGoodsDetail;
    @Bind(R.id.tv_sale_goods_number_goods_detail)
    TextView tvSaleGoodsNumberGoodsDetail;
    @Bind(R.id.tv_graphic_detail)
    TextView tvGraphicDetail;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_purchase_now)
    TextView tvPurchaseNow;
    /**
     * Empty until onCreate copies the "PId" argument. It is sent as the "id" query parameter and
     * forms the start of the cart "pid" value.
     */
    String goodsId = "";

    @Bind(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
    @Bind(R.id.ll_empty_comment)
    LinearLayout llEmptyComment;
    /**
     * Single-thread NoHttp queue created in onCreateView and stopped in onDestroyView, so each new
     * view gets a fresh queue.
     */
    private com.yanzhenjie.nohttp.rest.RequestQueue requestManager;
    /**
     * Quantity shown in tvGoodsNumber. It starts at 1, is changed by the stepper buttons, and is
     * overwritten by addToCart with the quantity the dialog returns.
     */
    private int quantity = 1;
    @Bind(R.id.tv_goods_shoufu)
    TextView tvGoodsShoufu;
    @Bind(R.id.slidedetails)
    SlideDetailsLayout slidedetails;
    @Bind(R.id.slidedetails_behind)
    WebView webView;

    private boolean isLoaded = false;

    private List<ImageView> dotViews;
    TextView tvAddToShoppingCart;
    /**
     * Stays null until the detail response supplies it. The service, add-to-cart, purchase and
     * parameter actions do nothing while it is null.
     */
    GoodDetail goodDetail;

    /**
     * 更新indicator
     * @param currentIndex
     */
    void updateDots(int currentIndex){
        // Highlights only the dot at currentIndex. For example, with 4 dots and currentIndex 2,
        // dot 2 turns red and dots 0, 1 and 3 turn gray. An index outside 0..size-1 turns every
        // dot gray.
        for (int i = 0; i < dotViews.size(); i++){
            if (i == currentIndex){
                dotViews.get(i).setBackgroundResource(R.drawable.dot_focused_red);
            }else {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_unfocused_gray);
            }
        }
    }

    /**
     * Action view of the cart menu item, captured in onCreateOptionsMenu so onPrepareOptionsMenu
     * can attach the click listener to the icon inside it.
     */
    private View cartMenuView = null;
    private HttpUtils httpUtils;
    /**
     * One callback shared by every addToCart request sent through sendRequest.
     */
    private ResultCallback<String> responseCallback = new ActionResponseListener(this);

    /**
     * Replaces whatever is in R.id.container and adds the change to the back stack, so Back
     * returns to the previous screen. commitAllowingStateLoss lets this run even after the
     * activity has saved its state.
     */
    public static void show(AppCompatActivity activity, String id) {
        FragmentManager mgr = activity.getSupportFragmentManager();
        GoodsDetailFragment fragment = GoodsDetailFragment.newInstance(id);
        mgr.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, "GoodsDetailFragment")
                .commitAllowingStateLoss();
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppLog.logError("执行了menu");
        inflateMenu(R.menu.shopping_cart_menu, menu, inflater);
        // The cart item has a custom action view, so its clicks must be handled on views inside
        // that action view rather than through onOptionsItemSelected.
        MenuItem menuItem = menu.findItem(R.id.action_shopping_cart);
        cartMenuView = MenuItemCompat.getActionView(menuItem);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Null until onCreateOptionsMenu has run. The listener is set again each time the menu is
        // prepared.
        if (cartMenuView != null) {
            ImageView cartIcon = (ImageView)cartMenuView.findViewById(R.id.iv_shopping_cart_goods_detail);
            cartIcon.setOnClickListener(new GoodsDetailCartClickListener(GoodsDetailFragment.this));
        }
    }

    /**
     * Builds one dot per image URL in imageUrls, with the first marked as focused. It does nothing
     * for an index while the fragment has no activity, and it adds dots to the container only if
     * the view is still bound.
     */
    final void initDots(){
        if (llContainerDotGoodsDetail != null) {
            llContainerDotGoodsDetail.removeAllViews();
        }
        for (int i = 0; i < imageUrls.size(); i++){
            if (getActivity() != null) {
                ImageView dotView = new ImageView(getActivity().getApplicationContext());
                // addView below is given layoutParams, which replace these 10x10 params with
                // wrap-content size and 5px side margins.
                dotView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                dotViews.add(dotView);
                if (i == 0) {
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_focused_red);
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_unfocused_gray);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;

                if (llContainerDotGoodsDetail != null) {
                    llContainerDotGoodsDetail.addView(dotView, layoutParams);
                }
            }
        }
    }

    private ImagePagerBaseAdapter2 adapter;
    /**
     * Sizes the pager to the full screen width and 320dp high, then sets a 4000 ms auto-scroll
     * interval with cycling and starts scrolling. The adapter is created on the first call only
     * and reused afterwards. Nothing happens if the pager is not bound.
     */
    final void setupBanner(){
        if (vpGoodsdetail != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vpGoodsdetail.getLayoutParams();
            lp.width = UiUtils.getScreenSize(getActivity()).x;
            lp.height = AppUtils.dpToPx(320);
            vpGoodsdetail.setLayoutParams(lp);
            vpGoodsdetail.setInterval(4000);
            vpGoodsdetail.setCycle(true);
            if (adapter == null) {
                adapter = new ImagePagerBaseAdapter2(this, imageUrls);
            }
            // setInfiniteLoop returns the adapter itself, so the configured adapter is what the
            // pager receives.
            vpGoodsdetail.setAdapter(adapter.setInfiniteLoop(true));
            vpGoodsdetail.setOnPageChangeListener(new BannerPageChangeListener(this));
            vpGoodsdetail.startAutoScroll();
        }
    }

    public static GoodsDetailFragment newInstance() {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        return fragment;
    }

    /**
     * The id is stored under the key "PId", which onCreate reads back into goodsId.
     */
    public static GoodsDetailFragment newInstance(String id) {
        GoodsDetailFragment fragment = newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("PId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    List<String> imageUrls;
    List<GoodsComment> comments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requestManager = com.yanzhenjie.nohttp.NoHttp.newRequestQueue(1);
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        tvAddToShoppingCart = (TextView) view.findViewById(R.id.tv_add_to_shopping_cart);
        httpUtils = new HttpUtils();
        // bindViews must run first, because initViews, setupWebView and setClickListeners all
        // dereference bound views. initViews must also run before loadData so the lists exist
        // before any response arrives.
        bindViews(view);
        initViews();
        setupWebView();
        loadData();
        setClickListeners();
        // This view has no bound field, so its listener is set by a direct lookup.
        view.findViewById(R.id.tv_goods_parameter).setOnClickListener(this);
        return view;
    }

    /**
     * Lists are created only when null. A fragment returning from the back stack keeps its loaded
     * data, and the stepper shows the retained quantity.
     */
    private void initViews(){
        tvGoodsNumber.setText("" + quantity);
        if (dotViews == null){
            dotViews = new ArrayList<ImageView>();
        }

        if (imageUrls == null){
            imageUrls = new ArrayList<String>();
        }

        if (comments == null){
            comments = new ArrayList<GoodsComment>();
        }
    }

    private void setClickListeners(){
        ivBackGoodsDetail.setOnClickListener(this);
        tvGraphicDetail.setOnClickListener(this);
        tvPurchaseNow.setOnClickListener(this);
        llGoodsAllEvaluateGoodsDetail.setOnClickListener(this);
        tvAddToShoppingCart.setOnClickListener(this);
        ivCutDown.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service:
                // The checks run in a fixed order: logged in, then phone bound, then network
                // available, then detail loaded. Only when all pass does the customer-service
                // screen open.
                if (!AppUtils.isLoggedIn(getContext())) {
                    AppUtils.showLoginDialog(getContext());
                } else if (!AppUtils.hasUsername(getContext())) {
                    AppUtils.showBindPhoneDialog(getContext());
                } else if (!AppUtils.isNetworkConnected(getContext())) {  // 网络不可用
                    ToastUtils2.showToast("网络不可用，请检查网络");
                } else if (goodDetail != null) {
                    Intent intent = new Intent();
                    intent.putExtra("img_selected", 3);
                    //向客服传递商品信息
                    ChatTrackInfo mytrack = new ChatTrackInfo();
                    mytrack.setTitle("我正在看：");
                    mytrack.setPrice(goodDetail.getPrice());
                    mytrack.setDesc(goodDetail.getName());
                    // Falls back to an empty string when no image URL has been collected yet.
                    mytrack.setImageUrl(imageUrls.isEmpty() ? "" : imageUrls.get(0));
                    mytrack.setItemUrl("");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mytrack",mytrack);
                    intent.putExtras(bundle);

                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_to_shopping_cart:
                if (!AppUtils.isLoggedIn(getContext())) {
                    AppUtils.showLoginDialog(getContext());
                } else {
                    if (goodDetail != null) {
                        // The current stepper quantity is the dialog's starting quantity.
                        // PurchaseOptionCallback receives the chosen options.
                        GoodsDetailDialogFragment.showDialog((AppCompatActivity) getActivity(), goodDetail, quantity, new PurchaseOptionCallback(this));
                    }
                }
                break;
            case R.id.tv_purchase_now:
                if (!AppUtils.isLoggedIn(getContext())) {
                    AppUtils.showLoginDialog(getContext());
                } else if (!AppUtils.hasUsername(getContext())) {
                    AppUtils.showBindPhoneDialog(getContext());
                } else {
                    showPurchaseDialog();
                }
                break;
            case R.id.iv_cut_down:
                // The quantity is re-read from the text rather than the field, so the two are
                // brought back in step. For example, text "3" becomes 3 and then 2.
                quantity = Integer.valueOf(tvGoodsNumber.getText().toString());

                // 数量至少为1
                if (quantity <= 1) {
                    ToastUtils.showToast(getActivity(), "商品数量不能小于1");
                } else {
                    quantity--;
                    tvGoodsNumber.setText("" + quantity);
                }
                break;
            case R.id.iv_add:
                quantity++;
                tvGoodsNumber.setText("" + quantity);
                break;
            case R.id.ll_goods_all_evaluate_goods_detail:
                CommentDetailFragment.show((AppCompatActivity) getActivity(), goodsId);
                break;
            case R.id.tv_graphic_detail:
                // Opens the slide panel, which reveals the web view behind the details.
                slidedetails.smoothOpen(true);
                break;
            case R.id.tv_goods_parameter:
                if (goodDetail != null) {
                    Bundle args = new Bundle();
                    // The parameter screen receives the id, the current quantity as a string, the
                    // serialized detail and the first image URL.
                    args.putString("GoodsId", goodsId);
                    args.putString("GoodsNumbers", String.valueOf(quantity));
                    args.putSerializable("GoodsDetail", goodDetail);
                    args.putString("imageUrl", imageUrls.get(0));
                    GraphicDetailsFragment graphic = new GraphicDetailsFragment();
                    graphic.setArguments(args);
                    getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null)
                            .replace(R.id.container, graphic).commit();
                }
                break;
            case R.id.iv_back_goods_detail:
                // Finishes the whole activity rather than popping this fragment off the back
                // stack.
                getActivity().finish();
                break;
        }
    }

    /**
     * Fills the page from goodDetail, skipping any view that is unbound. The big price and the
     * period text change only when is_instalment is 1. They then use the first fenqi entry; for
     * example, fenqi 12 shows " + x 12期". The down-payment line shows shoufu when allow_instalment
     * is 1 and the full price otherwise.
     */
    final void showGoodsDetail(){
        if (goodDetail != null) {
            if (tvGoodsAttribute != null){
                tvGoodsAttribute.setText(goodDetail.getName());
            }
            if (tvGoodsPrice != null) {
                String fenqiPrice = null;  //记录分期的价格
                if (goodDetail.getFenqi() != null && goodDetail.getFenqi().size() != 0) {
                    fenqiPrice = goodDetail.getFenqi().get(0).getFenqi_price();
                    if (goodDetail.getIs_instalment() == 1) {
                        tvGoodsFenqinum.setText(" + x " + goodDetail.getFenqi().get(0).getFenqi() + "期");
                    }

                }
                if (goodDetail.getIs_instalment() == 1) {
                    tvGoodsPrice.setText(fenqiPrice);
                }
            }
        if (tvGoodsShoufu != null){
            if (goodDetail.getAllow_instalment() == 1){
                tvGoodsShoufu.setText(String.format("首付￥%s",goodDetail.getShoufu()));
            }else {
                tvGoodsShoufu.setText(String.format("全额￥%s",goodDetail.getPrice()));
            }

        }
            if (tvAreaPrice != null) {
                tvAreaPrice.setText(getActivity().getResources().getString(R.string.money_us_dollar) + goodDetail.getPrice1());
                // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the paint's other
                // flags while drawing the reference price struck through.
                tvAreaPrice.getPaint().setFlags(tvAreaPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //价格删除线
            }
            if (tvSaleGoodsNumberGoodsDetail != null) {
                tvSaleGoodsNumberGoodsDetail.setText(goodDetail.getSales());
            }
            goodDetail.getSku_attr().split("，");
            if (sdvMerchantHeaderGoodsDetail != null) {
                sdvMerchantHeaderGoodsDetail.setImageURI(Uri.parse(goodDetail.getLogo()));
            }
            if (tvMerchantNameGoodsDetail != null){
                tvMerchantNameGoodsDetail.setText(goodDetail.getBrand());
            }
        }
    }

    /**
     * Posts one cart addition through the NoHttp queue, but only if the parsed quantity is above
     * 0; otherwise it shows a toast and sends nothing. pid is goodsId plus "." and skuId unless
     * skuId is empty or "0". For example, "123" and "45" give "123.45". With fenqi > 0,
     * instalments is fenqi, and shoufu is sent per unit only when at least 0.001; for example, 300
     * over quantity 3 gives "100.0". With fenqi 0, both are "0".
     */
    final void addToCart(String skuId, double shoufu, int fenqi, String quantity){

        Map<String, String> params = new HashMap<String, String>();
        this.quantity = Integer.parseInt(quantity);
        String pid = goodsId;

        if (this.quantity <= 0) {
            ToastUtils.showToast(getActivity(), "商品数据不能小于等于1");
        } else {
            com.yanzhenjie.nohttp.rest.Request<String> request;

            if (!TextUtils.isEmpty(skuId) && !skuId.equals("0")) {
                pid = goodsId + "." + skuId;
            }

            request = com.yanzhenjie.nohttp.NoHttp.createStringRequest("http://mall.example" + "/cart/add", com.yanzhenjie.nohttp.RequestMethod.POST);
            request.add("quantity", this.quantity + "");
            request.add("loan_id", goodDetail.getLoan().getId());
            // 分期
            if (fenqi > 0) {
                request.add("instalments", fenqi + "");

                if (shoufu >= 0.001) {
                    //仅限分期的时候
                    request.add("shoufu", shoufu / this.quantity + "");
                }

            } else {
                //全款
                request.add("instalments", "0");
                request.add("shoufu", "0");
            }
            request.add("pid", pid);
            request.add("ajax", "json");
            request.add("tour_token", PreferenceUtils.getString2(getActivity(), "tour_token"));
            this.sendRequest(0, request, responseCallback, false, false);
        }
    }

    /**
     * 获取当前的商品详情
     */
    private void loadDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", goodsId);
        //随机数的生成
        double min=1000;
        double max=9999;
        // Rounds a random value into the whole range 1000 to 9999 and adds it to a fixed base.
        // This makes the "_" parameter differ between calls.
        int i = (int)Math.round(min+(max-min)*Math.random());
        double BaseAccount = 201512121043.0;
        double randomAccount = BaseAccount + i;
        params.put("_",randomAccount + "");
        // The path and parameters go to RequestUrls.buildSignedUrl, and the resulting URL is
        // logged before the GET is sent.
        String url = RequestUrls.buildSignedUrl(getContext(), "/product", params);
        AppLog.logError(url);
        httpUtils.send(HttpMethod.GET, url, new DetailResponseCallback(GoodsDetailFragment.this));
    }

    /**
     * Requests page 1 with a page size of 1, so at most one rating comes back, matching the single
     * comment slot on the page.
     */
    private void loadComments() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", this.goodsId);
        params.put("page", "1");
        params.put("psize", "1");
        String url = RequestUrls.buildSignedUrl(getContext(), "/product/ratings", params);
        httpUtils.send(HttpMethod.GET, url, new CommentsResponseCallback(GoodsDetailFragment.this));
    }

    /**
     * The two requests are sent one after the other without waiting, so their responses can arrive
     * in either order.
     */
    private void loadData() {
        loadDetail();
        loadComments();
    }

    /**
     * Every request is tagged with requestTag so onDestroyView can cancel all pending requests
     * from this fragment at once. LoadingCallback wraps the caller's callback, together with the
     * activity and the cache flags.
     */
    public <T> void sendRequest(int what, com.yanzhenjie.nohttp.rest.Request<T> request,
                                ResultCallback<T> callback, boolean canCacheResponse, boolean shouldCache) {
        request.setCancelSign(requestTag);
        requestManager.add(what, request, new LoadingCallback(getActivity(), request, callback, canCacheResponse, shouldCache));
    }

    /**
     * One tag object per fragment instance, shared by all requests it sends.
     */
    private Object requestTag = new Object();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.goodsId = (String) getArguments().get("PId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("商品详情");
        b_2.a("GoodsDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll started in setupBanner is stopped while the fragment is not visible.
        vpGoodsdetail.stopAutoScroll();
        b_2.b("GoodsDetailFragment");
    }

    @Override
    public void onDestroyView() {
        // The views are cleared first, and then pending requests are cancelled and the queue
        // stopped. A response that arrives late finds unbound views, which the display methods
        // check for.
        ButterKnife.unbind(this);
        requestManager.cancelBySign(requestTag);
        requestManager.stop();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expects a non-null comment; once the views are unbound it shows nothing.
     */
    public void showComment(GoodsComment comment) {
        // One bound field is checked for null to stand for all of them, since bind and unbind set
        // these fields together.
        if (sdvPersonHeaderGoodsDetail == null) {
            return;
        }
        sdvPersonHeaderGoodsDetail.setImageURI(Uri.parse(comment.getUserlogo()));
        tvPersonNameGoodsDetail.setText(comment.getUsername());
        tvPersonCommentGoodsDetail.setText(comment.getComment());
    }

    /**
     * Opens the same options dialog as add-to-cart, but with PurchaseOrderCallback, so the choice
     * leads to a purchase instead of a cart addition.
     */
    private void showPurchaseDialog() {
        if (goodDetail != null) {

            GoodsDetailDialogFragment.showDialog(
                    (AppCompatActivity) getActivity(),
                    goodDetail,
                    quantity,
                    new PurchaseOrderCallback(this));
        }
    }

    /**
     * 初始化webview
     */
    public void setupWebView() {
        // Turns on JavaScript, zoom with built-in controls, wide viewport and DOM storage, and
        // installs GoodsDetailWebViewClient, which receives this fragment.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new GoodsDetailWebViewClient(GoodsDetailFragment.this));

        //设置 缓存模式
        if (Build.VERSION.SDK_INT >= 7) {
            // Overview mode is applied through WebSettingsWrapper, and only when SDK_INT is at
            // least 7.
            new WebSettingsWrapper(GoodsDetailFragment.this, settings).setOverviewMode(true);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Posting to the decor view runs LoadDetailPageTask in a later main-thread message instead
        // of during onCreateView.
        getActivity().getWindow().getDecorView().post(new LoadDetailPageTask(GoodsDetailFragment.this));
    }

    @Override
    public void closeDetails(boolean isCloseNow) {
        // Both ISlideCallback methods pass their flag straight through to the slide layout.
        slidedetails.smoothClose(isCloseNow);
    }

    @Override
    public void openDetails(boolean isOpenNow) {
        slidedetails.smoothOpen(isOpenNow);
    }
}
