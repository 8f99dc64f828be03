// Stand-in for the channel SDK's application class, which can't be had here.
package com.zhangyu.integrate;

import android.app.Application;

public class ZApplication extends Application {
}
