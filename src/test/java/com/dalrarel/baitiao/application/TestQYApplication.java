package com.dalrarel.baitiao.application;

import android.os.Environment;

import com.android.volley.RequestQueue;
import com.dalrarel.baitiao.net.RequestManager;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The application under Robolectric (found by its name), on a phone whose storage is mounted and whose
 *  media player plays the files it is given. */
public class TestQYApplication extends QYApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Ends the app's shared Volley queue with the test, as the end of the app's process would. Robolectric
     *  drops an answer whose delivery is still queued when it resets the main looper, and the queue then
     *  holds back every later request to that URL. */
    @Override
    public void afterTest(Method method) {
        try {
            Field field = RequestManager.class.getDeclaredField("requestQueue");
            field.setAccessible(true);
            RequestQueue queue = (RequestQueue) field.get(null);
            if (queue != null) {
                queue.cancelAll(request -> true);
                queue.stop();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
