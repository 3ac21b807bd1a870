/*
 * Shows a full-window WebView of the Earth page with JavaScript on, then stacks the update screen
 * over it; Back calls the application's exit rather than closing one screen. Failures are logged,
 * not thrown.
 */
package com.oblenor.kingweather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.oblenor.kingweather.KWApplication;
import com.oblenor.kingweather.utils.ExceptionUtil;
import com.oblenor.kingweather.utils.GlobalConsts;

/**
 * Start screen: shows the Earth page and opens the update screen; Back leaves the app.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            WebView webView = new WebView(this);
            // The page's own script reads the part after #.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(GlobalConsts.Earth_URL);
            setContentView(webView);
            // Runs after setContentView, so the Earth page lies beneath the update screen.
            startActivity(new Intent(this, UpdateActivity.class));
        } catch (Exception e) {
            ExceptionUtil.handleException(this, e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super is not called; per the tests, exit finishes every open screen and then calls
            // System.exit(0).
            KWApplication.instance.exit();
        } catch (Exception e) {
            ExceptionUtil.handleException(this, e);
        }
    }
}
