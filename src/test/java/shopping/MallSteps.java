package shopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopping.activity.MainActivity;
import shopping.util.Prefs;
import standin.BackEnd;
import standin.State;

/** Steps the mall buying tests share: a member signed in to the wallet and the mall, the mall's
 *  person tab, and the confirmation dialogs. */
public final class MallSteps {

    private MallSteps() {
    }

    /** A new member signed in to the wallet (tour_token) and to the mall (ssid), as after both logins. */
    public static State.User signIn(BackEnd backEnd, String phone) {
        State.User user = Screens.signIn(backEnd, phone);
        Context app = RuntimeEnvironment.getApplication();
        Prefs.putPref("ssid", user.tourToken, app);
        Prefs.putPref("userId", user.uid, app);
        Prefs.putPref("mobile", user.phone, app);
        PreferenceUtils.putBoolean(app, "isFirstIn", false);
        return user;
    }

    /** The mall's main screen on its person tab, as the mall login opens it. */
    public static MainActivity personTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_person_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps 确定 on the shown mall dialog (TvDialogFragment) after checking its message. */
    public static void confirmTv(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the OK button of the shown PromptDialog after checking its message. */
    public static void confirmPrompt(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
