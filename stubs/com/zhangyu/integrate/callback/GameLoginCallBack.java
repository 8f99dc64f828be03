// Stand-in for the channel SDK's callback of the same name, which can't be had here.
package com.zhangyu.integrate.callback;

import com.zhangyu.integrate.bean.LoginResult;

public interface GameLoginCallBack {
    void loginSuccess(LoginResult loginResult);

    void loginFail();

    void loginCancel();
}
