package com.dalrarel.baitiao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import standin.BackEnd;

/** Steps the account tests share: a fresh start, typing, the prompt on the screen, the "me" tab. */
final class AccountSteps {

    private AccountSteps() {
    }

    /**
     * Starts the stand-in and clears what an earlier test of the same JVM left in static state: the app's
     * one Volley queue holds back a request while one to the same URL is in flight, and a test that ended
     * before its answer was delivered leaves that URL blocked; ButterKnife's click debouncing is one
     * static switch turned on again by a posted task. The SMS codes an earlier test left unused go too, so
     * a test waits for the code its own step sent.
     */
    static BackEnd start() {
        try {
            Field queue = RequestManager.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            if (queue.get(null) != null) {
                ((com.android.volley.RequestQueue) queue.get(null)).stop();
                queue.set(null, null);
            }
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackEnd backEnd = BackEnd.start();
        backEnd.state.smsCodes.clear();
        return backEnd;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The newest prompt dialog on the screen, or null. */
    static Dialog prompt() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog && d.isShowing()) {
                shown = d;
            }
        }
        return shown;
    }

    /** Waits for a prompt and returns its texts. */
    static java.util.List<String> promptTexts() throws Exception {
        Screens.waitFor(() -> prompt() != null);
        return Screens.texts(prompt().getWindow().getDecorView());
    }

    /** The main screen with its "me" tab shown. */
    static ShoppingMainActivity meTab() {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
