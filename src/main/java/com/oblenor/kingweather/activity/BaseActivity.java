/*
 * Base for screens that adds each created activity to KWApplication.activities and removes it on
 * destroy, so exit only walks live screens.
 */
package com.oblenor.kingweather.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.oblenor.kingweather.KWApplication;
import com.oblenor.kingweather.utils.ExceptionUtil;
import com.oblenor.kingweather.utils.NetWorkUtil;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            KWApplication.activities.add(this);
            // Every subclass except MainActivity runs the network check when created.
            if (!(this instanceof MainActivity)) {
                NetWorkUtil.checkNetworkState(this);
            }

        } catch (Exception e) {
            ExceptionUtil.handleException(this, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Without this removal, exit would finish activities that are already destroyed.
            KWApplication.activities.remove(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(this, e);
        }
    }
}
