/*
 * Shows the update confirm dialog layout and calls the Baidu auto-update SDK's silent update
 * action on creation, inheriting list registration and the network check from BaseActivity.
 */
package com.oblenor.kingweather.activity;

import android.os.Bundle;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.oblenor.kingweather.R;

public class UpdateActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdp_update_activity_confirm_dialog);
        BDAutoUpdateSDK.silenceUpdateAction(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
