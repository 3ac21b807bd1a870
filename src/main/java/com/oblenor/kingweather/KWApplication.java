/*
 * Holds process-wide state: a static reference to the running application, set in onCreate, and a
 * static list of open activities that BaseActivity keeps in step. exit finishes every listed
 * activity, reports the process kill to the Umeng analytics agent, then ends the process; any
 * exception goes to ExceptionUtil.
 */
package com.oblenor.kingweather;

import android.app.Activity;
import android.app.Application;

import com.oblenor.kingweather.utils.ExceptionUtil;
import com.oblenor.kingweather.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class KWApplication extends Application {

    /**
     * Global application instance
     */
    public static KWApplication instance;
    public static ArrayList<Activity> activities = new
            ArrayList<Activity>();

    /**
     * True when DEBUG is false, so with the current BuildConfig this is true.
     */
    public static final boolean isRelease = BuildConfig.DEBUG == false;

    public void exit() {
        try {
            for (Activity activity : activities) {
                activity.finish();
                LogUtil.i("exit", activity.toString());
            }
            // Must run before System.exit, since nothing after exit executes.
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        } catch (Exception e) {
            ExceptionUtil.handleException(this, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            LogUtil.i("exit", "applcation onCreate()");
            instance = this;

        } catch (Exception e) {

        }
    }

}
