/*
 * Shows a product's picture-and-text details as a web page embedded below two tabs, with buttons
 * for customer service, adding to the cart and buying now. onCreate reads the product id,
 * quantity, detail object and image URL from the arguments. onCreateView binds the views and loads
 * the detail page, and each tab switch loads the container again with another signed URL. The
 * service and purchase buttons first check login and a bound username, while the cart button sends
 * a signed GET through the fragment's HttpUtils.
 */
package shopping.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.stats.analytics.PageAnalytics;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import easemob.helpdeskdemo.model.ChatTrackInfo;
import easemob.helpdeskdemo.ui.LoginActivity;

import java.util.HashMap;

import shopping.bean.GoodDetail;
import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.view.WebFragment;

/**
 * 图文详情界面
 */
public class GraphicDetailsFragment extends NotNaviFragment2 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_graphic_detail)
    RadioGroup rgGraphicDetail;
    @Bind(R.id.rb_graphic_detail)
    RadioButton rbGraphicDetail;
    @Bind(R.id.rb_graphic_parameter)
    RadioButton rbGraphicParameter;
    @Bind(R.id.tv_line_graphic_detail)
    TextView tvLineGraphicDetail;
    @Bind(R.id.tv_line_graphic_parameter)
    TextView tvLineGraphicParameter;
    @Bind(R.id.ll_container_graphic_detail)
    FrameLayout llContainerGraphicDetail;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_add_to_shopping_cart)
    TextView tvAddToShoppingCart;
    @Bind(R.id.tv_purchase_now)
    TextView tvPurchaseNow;

    /**
     * Created anew in each onCreateView and used only by the add-to-cart request.
     */
    private HttpUtils httpUtils;
    private GoodDetail goodDetail;
    private String imageUrl;

    private void initViews(View view) {
        ButterKnife.bind(this, view);

        //设置监听
        rgGraphicDetail.setOnCheckedChangeListener(this);
        tvService.setOnClickListener(this);
        tvAddToShoppingCart.setOnClickListener(this);
        tvPurchaseNow.setOnClickListener(this);
    }

    /**
     * Both stay empty when there are no arguments. If arguments exist but a key is missing, get
     * returns null and overwrites the empty default.
     */
    private String goodsId = "";
    private String goodsNumbers = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if(null != getArguments()){
            // Keys are case-sensitive and must match the caller's Bundle keys. The casts throw
            // ClassCastException if a stored value is not a String or a GoodDetail.
            goodsId = (String) getArguments().get("GoodsId");
            goodsNumbers = (String) getArguments().get("GoodsNumbers");
            goodDetail = (GoodDetail) getArguments().getSerializable("GoodsDetail");
            imageUrl = getArguments().getString("imageUrl");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_graphic_detail, container, false);

        httpUtils = new HttpUtils();
        // Must run before any bound field is used, since it binds the fields and then registers
        // the listeners on them.
        initViews(view);
        //加载商品详情页
        loadDetailPage("/product/mobile-detail3");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before calling super so the bound fields are nulled as the view goes away. The
        // next onCreateView binds them again.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    /**
     * Copies path into detailPath only for the three known paths; any other value leaves
     * detailPath as the empty string. For example, "/product/mobile-detail2" yields that same
     * path, signed together with the current goodsId as id.
     */
    private void loadDetailPage(String path) {
        String detailPath = "";
        if (path.equals("/product/mobile-detail1")){
            detailPath = "/product/mobile-detail1";
        }else if(path.equals("/product/mobile-detail2")){
            detailPath = "/product/mobile-detail2";
        }else if(path.equals("/product/mobile-detail3")){
            detailPath = "/product/mobile-detail3";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("id",goodsId);
        String url = RequestUrls.buildSignedUrl(getContext(), detailPath, params);
        System.out.println("------url------"+url);
        // Targets the container frame by its id. The cast throws ClassCastException if the host
        // activity is not an AppCompatActivity.
        WebFragment.show((AppCompatActivity) getActivity(), url, R.id.ll_container_graphic_detail);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked tab's line turns purplish blue and the other turns gray. The detail tab
        // loads detail3 and the parameter tab loads detail2; detail1 is never requested here.
        switch (checkedId) {
            case R.id.rb_graphic_detail:
                tvLineGraphicDetail.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                tvLineGraphicParameter.setBackgroundColor(getResources().getColor(R.color.common_gray3));
                loadDetailPage("/product/mobile-detail3");
                break;
            case R.id.rb_graphic_parameter:
                tvLineGraphicParameter.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                tvLineGraphicDetail.setBackgroundColor(getResources().getColor(R.color.common_gray3));
                loadDetailPage("/product/mobile-detail2");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //客服
            case R.id.tv_service:
                // The checks run in order: login, bound username, then network. Each failure shows
                // its prompt and returns without opening the chat.
                boolean loggedIn = AppUtils.isLoggedIn(getContext());
                if (!loggedIn) {
                    AppUtils.showLoginDialog(getContext());
                    return;
                }
                boolean bindPhone = AppUtils.hasUsername(getContext());
                if (!bindPhone) {
                    AppUtils.showBindPhoneDialog(getContext());
                    return;
                }
                if (!AppUtils.isNetworkConnected(getContext())) {
                    ToastUtils2.showToast("网络不可用，请检查网络");
                    return;
                }

                // Builds a ChatTrackInfo card from goodDetail's price and name and the argument
                // image URL, with an empty item URL. It passes the card to LoginActivity under the
                // key mytrack, along with img_selected set to 3.
                Intent intent =new Intent();
                intent.putExtra("img_selected", 3);
                ChatTrackInfo myInfo = new ChatTrackInfo();
                myInfo.setTitle("我正在看：");
                myInfo.setPrice(goodDetail.getPrice());//商品价格
                myInfo.setDescription(goodDetail.getName());//商品描述
                myInfo.setImageUrl(imageUrl);//商品图片URL
                myInfo.setItemUrl("");
                Bundle bundle = new Bundle();
                bundle.putSerializable("mytrack", myInfo);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            //加入购物车
            case R.id.tv_add_to_shopping_cart:
                // Sends pid and quantity as the raw argument strings. When the network is
                // unavailable nothing is sent and nothing is shown; otherwise the response goes to
                // a GraphicDetailsCallBack that holds this fragment.
                HashMap<String, String> params = new HashMap<>();
                params.put("pid", goodsId);
                params.put("quantity", goodsNumbers);
                //拼接请求地址
                String url = RequestUrls.buildSignedUrl(getContext(), "/cart/add", params);
                if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                    httpUtils.send(HttpMethod.GET, url, new GraphicDetailsCallBack(GraphicDetailsFragment.this
                    ));
                }
                break;
            //立即购买
            case R.id.tv_purchase_now:
                // Uses the same login and username checks as the service button but no network
                // check, then opens order confirmation with the id, quantity and detail object.
                boolean isLoggedIn = AppUtils.isLoggedIn(getContext());
                if (!isLoggedIn) {
                    AppUtils.showLoginDialog(getContext());
                    return;
                }
                boolean hasUsername = AppUtils.hasUsername(getContext());
                if (!hasUsername) {
                    AppUtils.showBindPhoneDialog(getContext());
                    return;
                }
                //进入订单确认页
                OrderConfirmationFragment.show((AppCompatActivity) (getActivity()),goodsId,goodsNumbers,goodDetail);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title on every resume restores it after returning from another screen.
        setTitleText(getResources().getString(R.string.title_graphic_detail));
        // Must use the same page name as onPageEnd in onPause so the start and end events pair up.
        PageAnalytics.onPageStart("GraphicDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("GraphicDetailFragment");
    }
}
