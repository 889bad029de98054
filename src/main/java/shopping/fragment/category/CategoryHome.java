/*
 * Shows a two-column category browser: top-level categories on the left and the subcategories of
 * the chosen one on the right. onCreateView binds views, makes sure the four lists exist, builds
 * both lists' layout managers and adapters, and attaches click listeners. While categoryList is
 * empty, it also shows the progress view and requests the category endpoint, handing the reply to
 * CategoryLoadCallback. distributeCategories and filterSubCategories rewrite the very list objects
 * the adapters were built with and then notify them, so those lists must not be replaced after the
 * adapters exist.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.adapter.category.CategoryAdapter;
import shopping.adapter.category.SubCategoryAdapter;
import shopping.bean.Category;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class CategoryHome extends Fragment {
    public static final String TAG = CategoryHome.class.getSimpleName();

    @Bind(R.id.tv_search_goods_ategory)
    TextView tvSearchGoodsAtegory;
    @Bind(R.id.rl_search_goods)
    RelativeLayout rlSearchGoods;
    @Bind(R.id.rcv_category)
    RecyclerView rcvCategory;
    @Bind(R.id.rcv_sub_category)
    RecyclerView rcvSubCategory;
    @Bind(R.id.iv_car)
    ImageView ivCar;
    @Bind(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @Bind(R.id.iv_purchase)
    ImageView ivPurchase;
    @Bind(R.id.ll_rcv)
    LinearLayout llRcv;
    @Bind(R.id.pb)
    RelativeLayout pb;


    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager subCategoryLayoutManager;
    private CategoryAdapter categoryAdapter;
    SubCategoryAdapter subCategoryAdapter;

    private HttpUtils httpUtils;

    List<Category> categoryList;
    List<Category> topCategories;
    List<Category> subCategories;
    List<Category> selectedSubCategories;


    public static CategoryHome newInstance() {
        return new CategoryHome();
    }

    /**
     * Replaces whatever occupies R.id.container without a back-stack entry;
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state.
     */
    public static void show(AppCompatActivity activity) {
        CategoryHome fragment = newInstance();
        activity.getSupportFragmentManager().
                beginTransaction()
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Rebuilds the right-hand list in place from subCategories. Example: with parent ids "5", "7",
     * "5" and parentCategoryId "5", selectedSubCategories ends with the first and third entries.
     * parentCategoryId must be non-null because equals is called on it, and a category with a null
     * parent id never matches.
     */
    void filterSubCategories(String parentCategoryId) {
        selectedSubCategories.clear();
        for (int i = 0; i < subCategories.size(); i++) {
            Category category = subCategories.get(i);
            if (parentCategoryId.equals(category.getParent_id())) {
                selectedSubCategories.add(category);
            }
        }
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Only the exact string "1" counts as top level; any other depth, null included, goes to
     * subCategories. Example: depths "1", "2", "1" give two top entries and one subcategory. Only
     * topCategories is cleared here, and only the left adapter is notified.
     */
    void distributeCategories(List<Category> categories) {
        topCategories.clear();
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            if ("1".equals(category.getDepth())) {
                topCategories.add(category);
            } else {
                subCategories.add(category);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a list only when it is null, so lists that survive a view recreation are kept. This
     * must run before the adapters are built, because they receive these references.
     */
    private void ensureLists() {
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        if (topCategories == null) {
            topCategories = new ArrayList<>();
        }
        if (subCategories == null) {
            subCategories = new ArrayList<>();
        }
        if (selectedSubCategories == null) {
            selectedSubCategories = new ArrayList<>();
        }
    }

    private void setupRecyclerViews() {
        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCategory.setLayoutManager(categoryLayoutManager);
        setupCategoryAdapter();

        subCategoryLayoutManager = new LinearLayoutManager(getActivity());
        subCategoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSubCategory.setLayoutManager(subCategoryLayoutManager);
        setupSubCategoryAdapter();
    }

    /**
     * The left adapter is created once per fragment instance and reattached to each new
     * RecyclerView, while the right adapter is rebuilt on every call to setupSubCategoryAdapter.
     */
    private void setupCategoryAdapter() {
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(topCategories, this);
        }
        rcvCategory.setAdapter(categoryAdapter);
    }

    private void setupSubCategoryAdapter() {
        subCategoryAdapter = new SubCategoryAdapter(selectedSubCategories, this);
        rcvSubCategory.setAdapter(subCategoryAdapter);
    }

    /**
     * Must follow setupRecyclerViews, because setCategoryListener calls into categoryAdapter,
     * which is null until then.
     */
    private void setupListeners() {
        rlSearchGoods.setOnClickListener(new ShoppingCacheClickListener(this));
        ivCar.setOnClickListener(new CategoryCarClickListener(this));
        ivPurchase.setOnClickListener(new CategoryNoopClickListener(this));
        setCategoryListener();
    }

    private void setCategoryListener() {
        categoryAdapter.setListener(new CategoryItemClickListener(this));
    }

    /**
     * The parameter map is empty for this endpoint. With no network, the visibility helper is
     * called with false, the opposite flag to the one onCreateView passes just before this call.
     */
    private void loadCategories() {
        Map<String, String> map = new HashMap<String, String>();
        String url = RequestUrls.buildSignedUrl(getContext(), "/product/categories", map);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new CategoryLoadCallback(this));
        } else {
            UiUtils.setTwoWayVisibility(pb, llRcv, false);
        }
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        httpUtils = new HttpUtils();
        bindViews(view);

        ensureLists();
        setupRecyclerViews();
        setupListeners();

        // Fetches only when categoryList is empty, and switches the progress view on before the
        // request starts.
        if (categoryList.size() <= 0) {
            UiUtils.setTwoWayVisibility(pb, llRcv, true);
            loadCategories();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, so any code that reaches them later sees
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground, checking is re-enabled in the left
        // list and the list is redrawn.
        if (categoryAdapter != null) {
            categoryAdapter.setCheckable(true);
            categoryAdapter.notifyDataSetChanged();
        }
    }

}
