package com.dalrarel.baitiao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the one instance for code that needs a Context without having one, the
 * list of open main activities (finished together on logout and on exit), starts Fresco and makes
 * the app's folder on the storage with the default avatar the profile and crop screens use.
 */
public class QYApplication extends Application {

    private static QYApplication instance;

    private final List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        makeStorageFolder();
    }

    /** Makes <storage>/darlingwallet/ and its profile_default.png, once. */
    private void makeStorageFolder() {
        File avatar = new File(AppUtils.getStoragePath() + "/darlingwallet/", "profile_default.png");
        if (avatar.exists()) {
            return;
        }
        avatar.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getResources().openRawResource(R.drawable.profile_default);
            out = new FileOutputStream(avatar);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            AppLog.logError("default avatar: " + e);
            closeQuietly(out);
            avatar.delete();
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static QYApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** The open activities that registered themselves. */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /** Leaves the app: finishes every registered activity. */
    public void exit() {
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
