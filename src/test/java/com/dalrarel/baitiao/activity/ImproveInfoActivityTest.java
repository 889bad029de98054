package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import standin.BackEnd;
import standin.State;

/** Native graphics: the crop screen shows the cropped file, which the legacy graphics cannot decode. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ImproveInfoActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    /** Taps the avatar, takes the picker's photo and plays the crop screen saving it where asked. */
    private static void pickAvatar(ImproveInfoActivity improve) throws Exception {
        improve.findViewById(R.id.profile).performClick();
        // The avatar tap starts the picker for a result; the same intent builds the picker and
        // carries its result back.
        Intent pick = shadowOf(improve).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        shadowOf(improve).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Path of the first picked image, which is later copied as the crop output.
        String picked = shadowOf(picker).getResultIntent().getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT).get(0);

        CropImgActivity crop = Screens.next(CropImgActivity.class);
        // The crop screen asks another activity to write the crop to the EXTRA_OUTPUT location,
        // and the test does that writing itself.
        Intent cropRequest = shadowOf(crop).getNextStartedActivityForResult().intent;
        Uri output = cropRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = new File(output.getPath());
        // Files.copy without REPLACE_EXISTING throws if the output file already exists.
        Files.copy(new File(picked).toPath(), cropped.toPath());
        shadowOf(crop).receiveResult(cropRequest, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertTrue(crop.isFinishing());
        // Empties the application's queue of started activities, so entries already played here
        // are not taken for the next screen.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the crop screen's start, played above
        }
    }

    @Test
    public void aNewUserSetsNicknameGenderAndACroppedAvatarAndReachesTheMainScreen() throws Exception {
        State.User user = Screens.signIn(backEnd, "13900000441");
        ImproveInfoActivity improve = Robolectric.buildActivity(ImproveInfoActivity.class).setup().get();
        pickAvatar(improve);
        AccountSteps.type(improve, R.id.username, "小红");
        improve.findViewById(R.id.women_sex).performClick();
        improve.findViewById(R.id.improve_info_btn).performClick();

        Screens.next(ShoppingMainActivity.class);
        BackEnd.Call call = backEnd.last("api-register-updateinfo");
        assertEquals("小红", call.p("realname"));
        // The women option is sent as gender 1.
        assertEquals("1", call.p("gender"));
        assertTrue(call.files.get("avatar").length > 0);
        assertEquals("小红", user.nickname);
        assertEquals(user.avatar, PreferenceUtils.getString2(improve, "avatar"));
        // A first completed profile sets showIntroInfo.
        assertTrue(PreferenceUtils.getBooleanWithDefault(improve, "showIntroInfo", false));
    }

    @Test
    public void aNewUserWhoPicksNoAvatarSendsTheDefaultOneAndCanEditTheProfileLater() throws Exception {
        State.User user = Screens.signIn(backEnd, "13900000443");
        ImproveInfoActivity improve = Robolectric.buildActivity(ImproveInfoActivity.class).setup().get();
        AccountSteps.type(improve, R.id.username, "小白");
        improve.findViewById(R.id.improve_info_btn).performClick();
        Screens.next(ShoppingMainActivity.class);
        // With no avatar picked, a non-empty default avatar file is still uploaded.
        assertTrue(backEnd.last("api-register-updateinfo").files.get("avatar").length > 0);
        assertEquals(user.avatar, PreferenceUtils.getString2(improve, "avatar"));

        AccountSteps.meTab().findViewById(R.id.profile_view).performClick();
        ImproveInfoActivity again = Screens.next(ImproveInfoActivity.class);
        // Reopening the screen from the me tab fills in the nickname from what was saved.
        assertEquals("小白", ((TextView) again.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void theMeTabEditsTheProfileAndAnEmptyNicknameIsRefused() throws Exception {
        State.User user = Screens.signIn(backEnd, "13900000442");
        // The back-end user and the preferences are seeded alike, so the me tab and the profile
        // screen both start from the same old name, avatar and gender 0.
        user.nickname = "旧名";
        user.avatar = "http://www.app-host.example/uploads/avatar/old.jpg";
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "realname", "旧名");
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "avatar", user.avatar);
        PreferenceUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "gender", "0");
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // Runs the tab switch's queued work so the profile view exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profile_view).performClick();
        ImproveInfoActivity improve = Screens.next(ImproveInfoActivity.class);
        assertEquals("旧名", ((TextView) improve.findViewById(R.id.username)).getText().toString());

        // A single space counts as no nickname and brings up the prompt.
        AccountSteps.type(improve, R.id.username, " ");
        improve.findViewById(R.id.improve_info_btn).performClick();
        assertTrue(Screens.texts(AccountSteps.prompt().getWindow().getDecorView()).contains("请输入昵称"));

        AccountSteps.type(improve, R.id.username, "新名");
        improve.findViewById(R.id.improve_info_btn).performClick();
        Screens.waitFor(improve::isFinishing);
        assertEquals("新名", user.nickname);
        // Gender stays 0 because it was not changed on the screen.
        assertEquals("0", user.values.get("gender"));
        // An unchanged avatar uploads no file.
        assertTrue(!backEnd.last("api-register-updateinfo").files.containsKey("avatar"));
        assertEquals("新名", PreferenceUtils.getString2(improve, "realname"));
    }
}
