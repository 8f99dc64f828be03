// Stand-in for the channel SDK's callback of the same name, which can't be had here.
package com.zhangyu.integrate.callback;

public interface SDKChangeAccCallBack {
    void doSwitch();
}
