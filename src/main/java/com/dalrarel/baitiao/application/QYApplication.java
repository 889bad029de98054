package com.dalrarel.baitiao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the one instance for code that needs a Context without having one, the
 * list of open main activities (finished together on logout and on exit), and starts Fresco.
 */
public class QYApplication extends Application {

    private static QYApplication instance;

    private final List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public static QYApplication a() {
        return instance;
    }

    public static QYApplication getInstance() {
        return instance;
    }

    public static Context c() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** The open activities that registered themselves. */
    public List<Activity> b() {
        return activityList;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /** Leaves the app: finishes every registered activity. */
    public void e() {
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
