/*
 * Starts Utils, which ToastUtils needs for its context, and DialogX, before any screen opens.
 */
package com.prilania.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DialogX.init(this);
    }
}
