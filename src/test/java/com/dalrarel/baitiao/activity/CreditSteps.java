package com.dalrarel.baitiao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.entity.CreditInfoEntity;

import com.dalrarel.baitiao.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BackEnd;
import standin.CreditState;
import standin.State;

/** Steps of the credit tests: the way in from the main screen, and the phone's camera, contacts and
 *  web pages as a user meets them. */
final class CreditSteps {

    private CreditSteps() {
    }

    /** The phone: storage mounted, and the user allows the contacts and the camera when asked. */
    static void phone(BackEnd backEnd) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        backEnd.calls.clear();
        // ButterKnife's click debouncing is one static switch turned on again by a posted task; a
        // test that ended before that task ran leaves it off for the tests after it
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view and lets the screen handle it. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user who passed the real-name check: the lender knows the customer, the app keeps its id. */
    static CreditState.Customer realNamed(BackEnd backEnd, State.User user) {
        CreditState.Customer customer = CreditState.of(backEnd).customerOf(user.uid);
        customer.certified.put("实名认证", 1);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pkIndivcust", customer.pk);
        // the file types the real-name form fetched
        for (com.google.gson.JsonElement type : backEnd.catalogue.getAsJsonArray("fileTypes")) {
            PreferenceUtils.putString(RuntimeEnvironment.getApplication(), type.getAsJsonObject().get("vcode").getAsString(),
                    type.getAsJsonObject().get("pkBdDetail").getAsString());
        }
        return customer;
    }

    /** A signed-in user who passed both the real-name and the identity checks. */
    static CreditState.Customer certified(BackEnd backEnd, String phone) {
        CreditState.Customer customer = realNamed(backEnd, Screens.signIn(backEnd, phone));
        customer.certified.put("身份认证", 1);
        return customer;
    }

    /** Main screen, "me" tab, 提升信用: the credit hub with its items loaded. */
    static PromoteCreditActivity openPromoteCredit() throws Exception {
        return openHub().get();
    }

    static ActivityController<PromoteCreditActivity> openHub() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.dlf_view).performClick();
        final ActivityController<PromoteCreditActivity> hub = next(PromoteCreditActivity.class);
        Screens.waitFor(() -> hub.get().basicList.size() > 0);
        return hub;
    }

    /** The hub's item of that name. */
    static CreditInfoEntity.DataBean item(PromoteCreditActivity hub, String name) {
        for (List<CreditInfoEntity.DataBean> list : java.util.Arrays.asList(hub.basicList, hub.societyList,
                hub.financialList, hub.otherList)) {
            for (CreditInfoEntity.DataBean bean : list) {
                if (bean.getInformation_name().equals(name)) {
                    return bean;
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Waits for the next screen the app starts and creates it as the system would; its controller. */
    static <T extends Activity> ActivityController<T> next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        Screens.waitFor(() -> {
            // the system's permission dialogs are no screen of the app
            do {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null
                    && String.valueOf(started[0].getAction()).endsWith("REQUEST_PERMISSIONS"));
            return started[0] != null;
        });
        if (started[0].getComponent() == null || !expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0]);
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** In the region list the host opened (ChoiceActivity), taps the province, then the city when one
     *  is asked for, and comes back to the host. */
    static void chooseRegion(ActivityController<?> host, String province, String city) throws Exception {
        ChoiceActivity choice = next(ChoiceActivity.class).get();
        tapRow(choice, province);
        if (!choice.isFinishing() || city != null && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            tapRow(next(ChoiceActivity.class).get(), city);
        }
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the bank list the form opened (ChoiceActivity), taps the bank once the list has come. */
    static void chooseBank(String bank) throws Exception {
        final ChoiceActivity choice = next(ChoiceActivity.class).get();
        final ListView rows = (ListView) choice.findViewById(R.id.list_view);
        Screens.waitFor(() -> rows.getAdapter().getCount() > 0);
        tapRow(choice, bank);
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity list, String text) {
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (Screens.texts(rows.getAdapter().getView(i, null, rows)).contains(text)) {
                rows.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the item of that text in the list of the alert dialog shown last. */
    static void chooseItem(String text) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (text.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Taps the button of that text in the dialog shown last. */
    static void dialogButton(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (!tapText(root, text)) {
            throw new AssertionError("no button " + text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (tapText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the option of that text in the list dialog shown last. */
    static void option(String text) {
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (Screens.texts(rows.getAdapter().getView(i, null, rows)).contains(text)) {
                rows.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Taps the hub's grid item of that name. */
    static void tap(PromoteCreditActivity hub, String name) {
        List<?>[] lists = {hub.basicList, hub.societyList, hub.financialList, hub.otherList};
        int[] grids = {R.id.rcv_basic, R.id.rcv_society, R.id.rcv_financial, R.id.rcv_other};
        for (int i = 0; i < lists.length; i++) {
            for (int pos = 0; pos < lists[i].size(); pos++) {
                if (((CreditInfoEntity.DataBean) lists[i].get(pos)).getInformation_name().equals(name)) {
                    tapRow((RecyclerView) hub.findViewById(grids[i]), pos);
                    return;
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Taps the row at that position of a grid. */
    static void tapRow(RecyclerView grid, int pos) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the screen the activity started for result (a stand-in picker) and hands its result back. */
    static void pick(Activity host) throws Exception {
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
        shadow.receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's camera: takes a picture into the file the app asked for and returns. */
    static void camera(Activity host) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            throw new AssertionError("started " + started.intent);
        }
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        stream.close();
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's contacts app: the user picks a contact with this number. */
    static void pickContact(Activity host, String phone) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        if (!Intent.ACTION_PICK.equals(started.intent.getAction())) {
            throw new AssertionError("started " + started.intent);
        }
        Contacts.phone = phone;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's media store: a scanned file keeps its own file uri, so the camera writes to the file
     *  the app names. */
    public static final class MediaStoreStandIn extends Contacts {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
    }

    /** The phone's contacts: one contact, id 7, with one number. */
    public static class Contacts extends ContentProvider {
        static String phone;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
                c.addRow(new Object[]{phone, "联系人"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"7", 1, "联系人"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The page the web view shows last, fetched as the web view would. */
    static String page(WebView view) throws Exception {
        return fetch(shadowOf(view).getLastLoadedUrl());
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), "UTF-8");
    }

    /** Taps the link of that text on the page the web view shows: its client may take it, else the
     *  view loads it. */
    static void tapLink(WebView view, String text) throws Exception {
        String base = shadowOf(view).getLastLoadedUrl();
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(fetch(base));
        if (!m.find()) {
            throw new AssertionError("no link " + text + " on " + base);
        }
        String href = new URL(new URL(base), m.group(1).replace("&amp;", "&")).toString();
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href)) {
            view.loadUrl(href);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
