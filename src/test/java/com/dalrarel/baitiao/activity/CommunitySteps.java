package com.dalrarel.baitiao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import standin.BackEnd;

/** Steps of the community tests: the main screen's tabs, finding a shown text, tapping the card or
 *  row that holds it, picking a picture and reading a prompt. */
final class CommunitySteps {

    private CommunitySteps() {
    }

    /** The main screen with one of its tabs tapped. */
    static ShoppingMainActivity tab(int tabId) {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits until the screen shows a text containing the given one, and returns its view. */
    static TextView shown(final Activity screen, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        Screens.waitFor(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the view with the given id that holds the text's view (a card, a row part). */
    static void tapAround(View text, int id) {
        View v = text;
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view with the given id in the same row as the text's view. */
    static View inRow(View text, int id) {
        View v = text;
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Answers the picture picker the screen started with the stand-in camera's picture. */
    static void pickPicture(Activity screen) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(MultiImageSelectorActivity.class, picker).setup().get();
        shadowOf(screen).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the prompt shown last, once one is shown. */
    static List<String> prompt() throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** How many requests to that endpoint reached the stand-in. */
    static int sent(BackEnd backEnd, String endpoint) {
        int n = 0;
        for (BackEnd.Call c : backEnd.calls) {
            if (c.path.endsWith(endpoint)) {
                n++;
            }
        }
        return n;
    }
}
