/*
 * An Application subclass whose startup is entirely inherited from ZApplication.
 */
package com.game.sdk;

import com.zhangyu.integrate.ZApplication;

public class GameRhApplication extends ZApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
