/*
 * Builds the search start page and keeps its keyword history in step with Prefs. onCreateView
 * wires the key, tag and history-row listeners and asks for the hot keywords with a signed GET,
 * whose reply goes to SearchKeywordCallback. onResume then rereads the stored history and redraws
 * it. onKeywordChosen reads the keyword field, so that field must hold the chosen word before it
 * is called. historyList is the one list the adapter was given, so loadHistory refills it in place
 * and refreshHistory must follow it before the change shows.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.category.HistorySearchGoodsAdapter;
import shopping.fragment.NotNaviFragment2;
import shopping.util.Prefs;
import shopping.util.RequestUrls;

/**
 * Search start page: a keyword box, the hot keywords as tags and the search history. Enter in the
 * box, a tag or a history row opens the result page for that keyword.
 *
 * The history is kept in Prefs as one string of "keyword#" parts, newest first. historyList holds
 * those keywords plus one trailing entry for the adapter's "clear history" row.
 */
public class SearchGoodsFragment extends NotNaviFragment2 {
    public static final String TAG = SearchGoodsFragment.class.getSimpleName();

    /**
     * Both names hold the same preference key, so either one reads and writes the same history
     * string.
     */
    public static final String KEY_SEARCH_HISTORY = "search_history";
    public static final String SEARCH_HISTORY_KEY = KEY_SEARCH_HISTORY;

    public static String hotKeywordsPath = "/product/hot-keywords";

    String keyword = "";
    EditText etSearchGoodsName;
    MultipleTextViewGroup mtvgHotSearchKey;
    List<String> keywords;
    List<String> historyList;

    private LinearLayout llHistory;
    private RecyclerView rcvHistory;
    private HistorySearchGoodsAdapter historyAdapter;
    private HttpUtils httpUtils;

    public static void show(AppCompatActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, new SearchGoodsFragment(), TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_goods_fragment, container, false);
        etSearchGoodsName = (EditText) view.findViewById(R.id.et_search_goods_name);
        mtvgHotSearchKey = (MultipleTextViewGroup) view.findViewById(R.id.mtvg_hot_search_key);
        llHistory = (LinearLayout) view.findViewById(R.id.ll_history_search_goods);
        rcvHistory = (RecyclerView) view.findViewById(R.id.rcv_history_search_goods);
        httpUtils = new HttpUtils();
        // Fields outlive the view, so hot keywords fetched for an earlier view are shown at once,
        // before this view's request returns.
        if (keywords == null) {
            keywords = new ArrayList<String>();
        }
        if (historyList == null) {
            // Created only once and then reused, because the adapter keeps this instance and later
            // loads clear and refill it rather than replacing it.
            historyList = new ArrayList<String>();
        }
        rcvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new HistorySearchGoodsAdapter(this, historyList);
        historyAdapter.setListener(new SearchGoodsHistoryClickListener(this));
        rcvHistory.setAdapter(historyAdapter);
        etSearchGoodsName.setOnKeyListener(new SearchGoodsKeyListener(this));
        mtvgHotSearchKey.setOnTagClickListener(new SearchGoodsTagClickListener(this));
        if (!keywords.isEmpty()) {
            mtvgHotSearchKey.setTextViews(keywords);
        }
        // Runs on every view creation, so the tags are fetched again even when earlier keywords
        // are already shown.
        loadHotKeywords();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("搜索");
        // Reread on each resume so that a keyword stored while this page was away appears when it
        // comes back.
        loadHistory();
        refreshHistory();
    }

    private void loadHotKeywords() {
        String url = RequestUrls.buildSignedUrl(getContext(), hotKeywordsPath, new HashMap<String, String>());
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new SearchKeywordCallback(this));
    }

    /** Puts the chosen keyword first in the stored history, unless it is already there. */
    public void onKeywordChosen() {
        String stored = Prefs.getPref(KEY_SEARCH_HISTORY, getActivity());
        if (stored == null) {
            stored = "";
        }
        // Checks the whole stored parts, so a repeat keeps its old place and is not moved to the
        // front. With "shoes#bag#", "bag" changes nothing, while "hat" gives "hat#shoes#bag#".
        if (!Arrays.asList(stored.split("#")).contains(keyword)) {
            Prefs.putPref(KEY_SEARCH_HISTORY, keyword + "#" + stored, getActivity());
        }
    }

    /** Re-reads the stored history into historyList. */
    public void loadHistory() {
        historyList.clear();
        String stored = Prefs.getPref(KEY_SEARCH_HISTORY, getActivity());
        if (!TextUtils.isEmpty(stored)) {
            for (String word : stored.split("#")) {
                // Skips empty parts, such as the one between two adjacent "#" signs.
                if (!TextUtils.isEmpty(word)) {
                    historyList.add(word);
                }
            }
        }
        // The extra entry for the clear row is added only when there is at least one keyword. An
        // empty history therefore stays empty, and refreshHistory hides the section.
        if (!historyList.isEmpty()) {
            historyList.add("");
        }
    }

    /** Redraws the history and hides its section when there is none. */
    public void refreshHistory() {
        historyAdapter.notifyDataSetChanged();
        // Decides visibility from historyList as it stands, so it should run after loadHistory.
        llHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only redraws: it does not reread Prefs, so it shows whatever historyList holds at that
     * moment.
     */
    public void onHistoryCleared() {
        refreshHistory();
    }
}
