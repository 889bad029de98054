/*
 * Feeds raw response strings to JsonResponseHandler through ResponseListener and
 * ErrorResponseListener, both built on the handler's own RequestManager, so answers arrive the way
 * a real request delivers them. Results are recorded as "code data" strings in results, and error
 * messages in errors, so each test checks which callback fired and with what. The tests cover
 * success with and without data, a non-success state, errcode 41008, network failures and
 * unreadable bodies, and a raw handler that passes the whole body on.
 */
package com.dalrarel.baitiao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Answers go in the way RequestManager hands them over: through its Volley listener. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseHandlerTest {

    private Activity activity;
    /**
     * Each entry is the result code, a space, then the data, so a test sees both the code and the
     * payload in one string.
     */
    private final List<String> results = new ArrayList<String>();
    private final List<String> errors = new ArrayList<String>();

    private final ResultCallback resultCallback = new ResultCallback() {
        public void displayResult(int resultCode, String resultData) {
            results.add(resultCode + " " + resultData);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Failure messages go to errors through an ErrorMessageCallback, and the result callback is
     * set on the field after construction.
     */
    private JsonResponseHandler handler() {
        JsonResponseHandler handler = new JsonResponseHandler(activity, new ErrorMessageCallback() {
            public void showError(String errorMsg) {
                errors.add(errorMsg);
            }
        });
        handler.callback = resultCallback;
        return handler;
    }

    /**
     * A new ResponseListener on the handler's request manager carries the string in, so the same
     * parsing path runs as for a network answer.
     */
    private static void answer(BaseHandler handler, String json) {
        new ResponseListener(handler.getRequestManager()).onResponse(json);
    }

    @Test
    public void successGivesTheDataAndNothingWhenDataIsEmpty() {
        JsonResponseHandler handler = handler();

        answer(handler, "{\"state\":\"success\",\"data\":{\"balance\":\"12.50\"}}");
        // Empty-string data and absent data give neither a result nor an error, which is why only
        // one of these three answers is counted.
        answer(handler, "{\"state\":\"success\",\"data\":\"\"}");
        answer(handler, "{\"state\":\"success\"}");

        assertEquals(1, results.size());
        // The data object is passed on as its JSON text with code 200.
        assertEquals("200 {\"balance\":\"12.50\"}", results.get(0));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void otherStateShowsTheMessage() {
        // Only the message text reaches the error callback; the code field does not appear in it.
        answer(handler(), "{\"state\":\"fail\",\"code\":\"1001\",\"message\":\"余额不足\",\"data\":\"\"}");

        assertEquals(1, errors.size());
        assertEquals("余额不足", errors.get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void errcode41008IsDroppedSilently() {
        JsonResponseHandler handler = handler();

        // With errcode 41008, both a success and a fail answer give nothing. A success with 40001
        // is still delivered, so only this errcode value is dropped.
        answer(handler, "{\"errcode\":\"41008\",\"state\":\"success\",\"data\":{\"a\":1}}");
        answer(handler, "{\"errcode\":\"41008\",\"state\":\"fail\",\"message\":\"缺少参数\"}");
        assertTrue(results.isEmpty());
        assertTrue(errors.isEmpty());

        answer(handler, "{\"errcode\":\"40001\",\"state\":\"success\",\"data\":{\"a\":1}}");
        assertEquals(1, results.size());
    }

    @Test
    public void aFailedRequestOrAnUnreadableAnswerIsReportedToTheErrorCallback() {
        final List<Integer> failures = new ArrayList<Integer>();
        // This constructor takes an ErrorCallback, which gets an int code instead of a message.
        JsonResponseHandler handler = new JsonResponseHandler(activity, new JsonResponseHandler.ErrorCallback() {
            public void onCallBack(int errorCode) {
                failures.add(errorCode);
            }
        });
        handler.callback = resultCallback;

        new ErrorResponseListener(handler.getRequestManager()).onErrorResponse(new TimeoutError());
        new ErrorResponseListener(handler.getRequestManager()).onErrorResponse(new NoConnectionError());
        answer(handler, "<html>502 Bad Gateway</html>");
        answer(handler, "");
        // The looper is drained so that any failure report posted to the main thread has arrived
        // before failures is read.
        shadowOf(Looper.getMainLooper()).idle();

        // A timeout gives 2; no connection, the HTML body and the empty body each give 3.
        assertEquals(Arrays.asList(2, 3, 3, 3), failures);
        assertTrue(results.isEmpty());
    }

    @Test
    public void rawHandlerGetsTheWholeAnswerWhateverTheState() {
        // With false, the handler passes the whole answer on under code 200, whatever its state.
        JsonResponseHandler handler = new JsonResponseHandler(activity, false);
        handler.callback = resultCallback;

        answer(handler, "{\"state\":\"fail\",\"message\":\"未登录\"}");

        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("200 "));
        // substring(4) drops the "200 " prefix before the JSON is parsed.
        JSONObject whole = JSON.parseObject(results.get(0).substring(4));
        assertEquals("fail", whole.getString("state"));
        assertEquals("未登录", whole.getString("message"));
    }
}
