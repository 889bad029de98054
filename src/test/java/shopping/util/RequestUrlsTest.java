/*
 * Checks how RequestUrls joins the base host and a path, and where it places the "ajax" and
 * "tour_token" parameters.
 */
package shopping.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestUrlsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The "+" in the token shows that it is percent-encoded as %2B and not left as a space.
        PreferenceUtils.putString(context, "tour_token", "t+1");
    }

    @Test
    public void signedUrlPutsParamsAjaxAndTourTokenIntoTheEncodedQuery() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // LinkedHashMap keeps insertion order, so keyword comes first, before the appended ajax
        // and tour_token.
        params.put("keyword", "蓝 T恤");

        String url = RequestUrls.buildSignedUrl(context, "/goods/search", params);

        assertEquals("http://tour.mallservice.example/goods/search"
                + "?keyword=%E8%93%9D+T%E6%81%A4&ajax=json&tour_token=t%2B1", url);
    }

    @Test
    public void requestUrlPutsAjaxAndTourTokenIntoTheBody() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", "张三");

        String url = RequestUrls.buildRequestUrl(context, "/address/add", params);

        // For a body request the URL carries no query string.
        assertEquals("http://tour.mallservice.example/address/add", url);
        // Here the extra parameters go after the caller's own body parameter, encoded the same way
        // as in the query.
        assertEquals("name=%E5%BC%A0%E4%B8%89&ajax=json&tour_token=t%2B1", params.getBodyContent());
    }
}
