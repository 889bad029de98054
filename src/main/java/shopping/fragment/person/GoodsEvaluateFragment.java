/*
 * Shows a screen where the user rates a purchased product and posts that rating to the server.
 * newInstance stores the order and product ids in the fragment arguments, and onCreate copies them
 * back into fields. onCreateView inflates the layout, creates the HttpUtils client, binds the
 * views and attaches listener objects that each receive this fragment. submitEvaluate reads the
 * productRating, qualityRating and comment fields together with the ids and posts them to
 * /order/rate-product. The fields start at 0, 0 and an empty string.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.analytics.page.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;

public class GoodsEvaluateFragment extends NotNaviFragment2 {

	public static final String TAG = GoodsEvaluateFragment.class.getSimpleName();

	/**
	 * Empty until onCreate reads the arguments; they stay empty when the fragment has no
	 * arguments.
	 */
	private String orderId = "";
	private String goodsId = "";
	/**
	 * Created in onCreateView, so submitEvaluate can only send once the view has been created.
	 */
	private HttpUtils http;

    @Bind(R.id.ratingBar_goods_detail) RatingBar ratingBarGoodsDetail;
    @Bind(R.id.ratingBar_goods_quality) RatingBar ratingBarGoodsQuality;
    @Bind(R.id.et_content) EditText etContent;
    @Bind(R.id.tv_finish_evaluate) TextView tvFinishEvaluate;

    /**
     * Package-visible, so other classes in this package can set them; submitEvaluate sends them as
     * decimal text, e.g. 4 becomes "4".
     */
    int productRating;
    int qualityRating;
    String comment = "";

	/**
	 * Parameters come in the order orderId, productId, but they are stored under the keys
	 * "goodsId" and "orderId", which onCreate reads back by name.
	 */
	public static GoodsEvaluateFragment newInstance(String orderId, String productId) {
		final GoodsEvaluateFragment f = new GoodsEvaluateFragment();

        final Bundle args = new Bundle();
        args.putString("goodsId", productId);
        args.putString("orderId", orderId);
        f.setArguments(args);

		return f;
	}

	/**
	 * Replaces the content of R.id.container and records it on the back stack so Back returns to
	 * the previous screen; commitAllowingStateLoss still commits after the activity has saved its
	 * state.
	 */
	public static void show(AppCompatActivity act, String orderId, String productId) {
		final FragmentManager fm = act.getSupportFragmentManager();
		final GoodsEvaluateFragment f = newInstance(orderId, productId);
		fm.beginTransaction().addToBackStack(null).replace(R.id.container, f, TAG).commitAllowingStateLoss();
	}

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    private void setListeners() {
        ratingBarGoodsDetail.setOnRatingBarChangeListener(new DescRatingListener(this));
        ratingBarGoodsQuality.setOnRatingBarChangeListener(new QualityRatingListener(this));
        tvFinishEvaluate.setOnClickListener(new SubmitEvaluateClickListener(this));
    }

    /**
     * Every value is posted as a string body parameter. The ratings and comment are read at call
     * time, so it sends whatever the listeners last stored.
     */
    final void submitEvaluate() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("product_id", goodsId);
        params.addBodyParameter("product_rating", "" + productRating);
        params.addBodyParameter("quality_rating", "" + qualityRating);
        params.addBodyParameter("comment", "" + comment);

        // The same params object goes both to the URL builder and to http.send below.
        String url = RequestUrls.buildRequestUrl(getContext(), "/order/rate-product", params);
        // only send when the network check passes
        if (NetworkUtils.isNetworkAvailable(getActivity())){
            // EvaluateSubmitCallback receives this fragment and handles the server response.
            http.send(HttpRequest.HttpMethod.POST, url, params, new EvaluateSubmitCallback(GoodsEvaluateFragment.this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            goodsId = (String) args.get("goodsId");
            orderId = (String) args.get("orderId");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        initOptionsMenu(-1, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before setListeners runs, because it calls methods on the bound
        // fields.
        View v = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
        http = new HttpUtils();
        bindViews(v);
        setListeners();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view while on the back stack. Unbinding here releases the
        // old views, and onCreateView binds the new ones.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with pageStart in onResume, so each visible period is reported under the same page
        // name.
        PageAnalytics.pageEnd("GoodsEvaluateFragment");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when the fragment returns from the back
        // stack.
        setToolbarTitle(getResources().getString(R.string.title_goods_evaluate));
        PageAnalytics.pageStart("GoodsEvaluateFragment");
    }


}
