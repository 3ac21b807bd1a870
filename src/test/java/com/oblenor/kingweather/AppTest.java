/*
 * Robolectric tests that start the app from its manifest's launcher entry, follow MainActivity's
 * queued intent into UpdateActivity, and check the Earth page, the no-network dialog, Back-to-exit
 * and error logging. Robolectric resets logs and recorded intents between tests, so get(0) is the
 * running test's first log.
 */
package com.oblenor.kingweather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.oblenor.kingweather.activity.UpdateActivity;
import com.oblenor.kingweather.utils.GlobalConsts;
import com.oblenor.kingweather.utils.NetWorkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does: the manifest's application, then its launcher activity. */
    private Activity launch() throws Exception {
        // Resolves the launcher activity from the manifest rather than naming MainActivity, so a
        // manifest change is caught here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> main = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup().get();
    }

    private ActivityController<UpdateActivity> openUpdate(Activity main) {
        // Pops the intent MainActivity recorded in onCreate; the assertion fails if that screen
        // was not UpdateActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UpdateActivity.class, next).setup();
    }

    private AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无网络，请打开网络", shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        // Lets the click's handler and dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startShowsEarthPageThenUpdateScreen() throws Exception {
        Activity main = launch();
        assertSame(app, KWApplication.instance);
        WebView web = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(GlobalConsts.Earth_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        ActivityController<UpdateActivity> update = openUpdate(main);
        assertTrue(KWApplication.activities.contains(update.get()));
        // With Robolectric's default connected network, the update screen raises no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The stub's info line begins with package name and version name, so this pins the version
        // to start with 1.1.
        assertTrue(ShadowLog.getLogsForTag("BDAutoUpdateSDK").get(0).msg
                .startsWith("com.oblenor.kingweather 1.1"));
        update.destroy();
        assertFalse(KWApplication.activities.contains(update.get()));
    }

    @Test
    public void noNetworkDialogOpensSettingsOrCloses() throws Exception {
        // A null active network is what the test expects UpdateActivity to treat as offline,
        // showing the dialog during setup.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        UpdateActivity update = openUpdate(launch()).get();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(update).getNextStartedActivity().getAction());

        // The first dialog is dismissed and the network is still null, so a direct call raises a
        // fresh dialog.
        NetWorkUtil.checkNetworkState(update);
        click(AlertDialog.BUTTON_NEGATIVE);
        // getNextStartedActivity removed the settings intent above, so null means the negative
        // button started nothing.
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void backExitsThroughEveryOpenScreen() throws Exception {
        Activity main = launch();
        Activity update = openUpdate(main).get();
        // checkPermission allows everything so the manager can later be removed; checkExit throws,
        // so System.exit(0) reaches onBackPressed's catch instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing() && update.isFinishing());
        // The exit status arrives as the message of the exception ExceptionUtil logged.
        assertEquals("exit 0", ShadowLog.getLogsForTag("ExceptionUtil").get(0).throwable.getMessage());
    }

    @Test
    public void errorsGoToTheLogAndNotTheCaller() {
        NetWorkUtil.checkNetworkState(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Every system service is null, so checkNetworkState meets a NullPointerException,
                // which must be logged rather than thrown.
                return null;
            }
        });
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ExceptionUtil").get(0);
        assertEquals(android.util.Log.ERROR, item.type);
        assertTrue(item.throwable instanceof NullPointerException);
    }
}
