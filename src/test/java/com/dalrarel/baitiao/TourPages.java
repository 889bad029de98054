package com.dalrarel.baitiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.dalrarel.baitiao.superwebview.WebPageModule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import standin.State;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test support of the travel tests: opens the tour tab, and taps a link of a page a WebView shows (Robolectric's
 *  WebView loads nothing: the page is fetched from the back-end stand-in and the link handed to the page's
 *  WebViewClient, as a tap on it would). */
public final class TourPages {

    private TourPages() {
    }

    /** Opens the main screen's tour tab and waits for its route cards. */
    public static ShoppingMainActivity openTourTab() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the voice guides play as files of three seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        final ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_tour).performClick();
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("三亚海岛旅拍5日游"));
        return main;
    }

    /** Taps the first route card of the tour tab and returns its page. */
    public static WebPageModule openFirstRoutePage() throws Exception {
        ShoppingMainActivity main = openTourTab();
        ((ViewPager) main.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.ll_main).performClick();
        return Screens.next(WebPageModule.class);
    }

    /** The page the WebView was last asked to load, as the stand-in serves it. */
    public static String page(WebView view) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URI(shadowOf(view).getLastLoadedUrl()).toURL().openConnection();
        return read(c.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Waits for a dialog that shows the text, and returns it. */
    public static Dialog dialogSaying(final String text) throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Books a tour for the user on the stand-in, as the booking screen does; returns the order's id. */
    public static String book(State.User user, String tourId, String date) throws Exception {
        String form = "token=" + user.token + "&tour_id=" + tourId + "&date=" + date + "&linkman=" + URLEncoder.encode("张三", "UTF-8")
                + "&tourists%5B0%5D%5Bcard_no%5D=110101199001011234";
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.app-host.example/api-tour-booking").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String answer = read(c.getInputStream());
        return answer.replaceFirst(".*\"order_id\":\"(\\d+)\".*", "$1");
    }

    /** Taps the link of the WebView's page whose text starts with the given text; returns the link. */
    public static String tap(WebView view, String text) throws Exception {
        String html = page(view);
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text)).matcher(html);
        if (!m.find()) {
            throw new AssertionError("no link " + text + " in " + html);
        }
        ShadowWebView web = shadowOf(view);
        if (!web.getWebViewClient().shouldOverrideUrlLoading(view, m.group(1))) {
            view.loadUrl(m.group(1));
        }
        return m.group(1);
    }
}
