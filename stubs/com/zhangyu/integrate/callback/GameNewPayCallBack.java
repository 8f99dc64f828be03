// Stand-in for the channel SDK's callback of the same name, which can't be had here.
package com.zhangyu.integrate.callback;

public interface GameNewPayCallBack {
    void payTransactionId(String sdkTradeNo);

    void paySuccess();

    void payFail();

    void payCancel();
}
