/*
 * A lazily created singleton that adapts the game's calls to the static ZYSDK API and reports
 * outcomes to one registered QKListener. initSdk must run first: it stores the activity that every
 * later SDK call uses, and its callback sets isInit, which login and init check. Each reported
 * outcome carries an opcode, a result code and a JSON string repeating both; login and switch
 * results add account fields. The string entry points parse JSON into RoleInfo or OrderInfo and
 * delegate, while the lifecycle methods forward directly to the SDK.
 */
package com.game.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhangyu.integrate.ZYSDK;
import com.zhangyu.integrate.bean.LoginResult;
import com.zhangyu.integrate.bean.PayParams;
import com.zhangyu.integrate.bean.SubmitExtraDataParams;
import com.zhangyu.integrate.callback.GameExitCallBack;
import com.zhangyu.integrate.callback.GameInitCallBack;
import com.zhangyu.integrate.callback.GameLoginCallBack;
import com.zhangyu.integrate.callback.GameNewPayCallBack;
import com.zhangyu.integrate.callback.GameSetDataBack;
import com.zhangyu.integrate.callback.SDKChangeAccCallBack;

public class SDKHelper {
    /**
     * Opcodes name the operation a callback reports; they are also written as the "opcode" field
     * of the JSON message.
     */
    public static final int InitCode = 1;
    public static final int LoginCode = 2;
    public static final int LogoutCode = 3;
    public static final int SwitchCode = 4;
    public static final int PayCode = 5;
    public static final int ExitCode = 6;
    public static final int RealNameCode =7 ;
    /**
     * These result codes appear both as the code argument and as the "code" JSON field.
     */
    public static final int Success = 0;
    public static final int Failed = 1;
    public static final int Cancel = 2;

    private static SDKHelper mInstance;
    /**
     * Holds the activity from the last initSdk call; it stays null until then, and every SDK call
     * passes it.
     */
    private Activity mActivity;
    /**
     * Only the init callbacks set this flag; login and init read it.
     */
    private boolean isInit;
    /**
     * A no-op default so that callbacks arriving before setListener do nothing instead of failing.
     */
    private QKListener mListener = new QKListener() {
        @Override
        public void onQKCallback(int opcode, int code, String message) {
        }
    };

    public static SDKHelper getInstance() {
        // The instance is created on the first call and shared afterwards.
        if (mInstance == null) {
            mInstance = new SDKHelper();
        }
        return mInstance;
    }

    public void initSdk(Activity activity, Bundle bundle, boolean hasDebug) {
        mActivity = activity;
        // The saved-state bundle reaches the SDK before initialization starts.
        ZYSDK.onCreate(bundle, mActivity);
        ZYSDK.initSDK(mActivity, new GameInitCallBack() {
            @Override
            public void initSuccess() {
                isInit = true;
                // A successful init yields the message {"opcode":1,"code":0}.
                mListener.onQKCallback(InitCode, Success, new JObject()
                        .addValue("opcode", InitCode)
                        .addValue("code", Success)
                        .toJson());
            }

            @Override
            public void initFail() {
                isInit = false;
                mListener.onQKCallback(InitCode, Failed, new JObject()
                        .addValue("opcode", InitCode)
                        .addValue("code", Failed)
                        .toJson());
            }
        });
        // An account change started by the SDK is reported as LogoutCode (3) with Success,
        // separate from switchLogin, which reports SwitchCode.
        ZYSDK.sdkChangeAccListener(mActivity, new SDKChangeAccCallBack() {
            @Override
            public void doSwitch() {
                mListener.onQKCallback(LogoutCode, Success, new JObject()
                        .addValue("opcode", LogoutCode)
                        .addValue("code", Success)
                        .toJson());
            }
        });
    }

    public void setListener(QKListener listener) {
        // A null listener is ignored, and the previous one is kept.
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * Replays the init success only when init has already succeeded; otherwise nothing is
     * reported, including after initFail.
     */
    public void init() {
        if (isInit) {
            mListener.onQKCallback(InitCode, Success, new JObject()
                    .addValue("opcode", InitCode)
                    .addValue("code", Success)
                    .toJson());
        }
    }

    public void login(String param) {
        // Before a successful init, this prints a line and returns, so no LoginCode callback is
        // sent.
        if (!isInit) {
            System.out.println("init failed");
            return;
        }
        ZYSDK.login(mActivity, param, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                // The success message carries opcode 2 and code 0, plus the channel, app, version,
                // uid, token and extra info taken from the SDK's LoginResult.
                mListener.onQKCallback(LoginCode, Success, new JObject()
                        .addValue("opcode", LoginCode)//固定传入数值2
                        .addValue("code", Success)//填入登录结果，0为成功，1为失败
                        .addValue("channel", loginResult.getAdvChannel())
                        .addValue("channelName", loginResult.getChannelName())
                        .addValue("subChannel", loginResult.getSubChannel())
                        .addValue("appId", loginResult.getAppId())
                        .addValue("sdkVersion", loginResult.getSdkVersion())//sdk版本
                        .addValue("uid", loginResult.getUserId())//用户id
                        .addValue("token", loginResult.getToken())//SDK token
                        .addValue("exInfo", loginResult.getExInfo())//自定义字段
                        .toJson());
            }

            @Override
            public void loginFail() {
                mListener.onQKCallback(LoginCode, Failed, new JObject()
                        .addValue("opcode", LoginCode)
                        .addValue("code", Failed)
                        .toJson());
            }

            @Override
            public void loginCancel() {
                // A cancelled login is reported as Failed (1), the same as a failure.
                mListener.onQKCallback(LoginCode, Failed, new JObject()
                        .addValue("opcode", LoginCode)
                        .addValue("code", Failed)
                        .toJson());
            }
        });
    }

    public void switchLogin() {
        // Unlike login, this is not gated on isInit; it uses whatever activity initSdk stored.
        ZYSDK.changeAccount(mActivity, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                // Carries the same account fields as a login success, under opcode 4.
                mListener.onQKCallback(SwitchCode, Success, new JObject()
                        .addValue("opcode", SwitchCode)
                        .addValue("code", Success)
                        .addValue("channel", loginResult.getAdvChannel())
                        .addValue("channelName", loginResult.getChannelName())
                        .addValue("subChannel", loginResult.getSubChannel())
                        .addValue("appId", loginResult.getAppId())
                        .addValue("sdkVersion", loginResult.getSdkVersion())//sdk版本
                        .addValue("uid", loginResult.getUserId())//用户id
                        .addValue("token", loginResult.getToken())//SDK token
                        .addValue("exInfo", loginResult.getExInfo())//自定义字段
                        .toJson());
            }

            @Override
            public void loginFail() {
                mListener.onQKCallback(SwitchCode, Failed, new JObject()
                        .addValue("opcode", SwitchCode)
                        .addValue("code", Failed)
                        .toJson());
            }

            @Override
            public void loginCancel() {
                mListener.onQKCallback(SwitchCode, Failed, new JObject()
                        .addValue("opcode", SwitchCode)
                        .addValue("code", Failed)
                        .toJson());
            }
        });

    }

    public void submitRoleInfo(RoleInfo roleInfo) {
        // 游戏数据类型映射为SDK上报类型，0表示不上报
        int submitType = 0;
        // Maps the game's data type to the SDK submit type: 1 becomes 2, 2 becomes 1, and 3 and 4
        // stay the same. Any other value leaves 0 and returns without sending. For example,
        // dataType 1 is sent as submitType 2.
        if (roleInfo.getDataType() == 1) {
            submitType = 2;
        } else if (roleInfo.getDataType() == 2) {
            submitType = 1;
        } else if (roleInfo.getDataType() == 3) {
            submitType = 3;
        } else if (roleInfo.getDataType() == 4) {
            submitType = 4;
        }

        if (submitType == 0) {
            return;
        }
        SubmitExtraDataParams submitExtraDataParams = new SubmitExtraDataParams();
        submitExtraDataParams.setSubmitType(submitType);
        submitExtraDataParams.setRoleLevel(roleInfo.getLevel());
        submitExtraDataParams.setRoleId(roleInfo.getRoleId());
        submitExtraDataParams.setRoleName(roleInfo.getRoleName());
        submitExtraDataParams.setRoleVIPLevel(roleInfo.getVip());
        submitExtraDataParams.setRoleBalance(roleInfo.getBalance());
        submitExtraDataParams.setServerId(roleInfo.getServerId());
        submitExtraDataParams.setServerName(roleInfo.getServerName());
        submitExtraDataParams.setSociety(roleInfo.getPartyId());
        // The create time is sent as its decimal string in the extra info field.
        submitExtraDataParams.setrExInfo(String.valueOf(roleInfo.getCreateTime()));
        // Both outcome callbacks are empty, so the submit result never reaches the listener.
        ZYSDK.setData(mActivity, submitExtraDataParams, new GameSetDataBack() {

            @Override
            public void setDataSuccess() {
            }

            @Override
            public void setDataFail() {

            }
        });
    }

    public void submitRoleInfo(String json) {
        try {
            // A parse or submit exception is printed, and nothing is sent or reported.
            submitRoleInfo(new RoleInfo(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pay(OrderInfo orderInfo) {
        // Copies the order into PayParams. Level is converted to a string, while count is fixed at
        // 1 and the coin type at a fixed string.
        PayParams payParams = new PayParams();
        //设置订单号
        payParams.setOrderId(orderInfo.getOrderNo());
        //设置服务器id
        payParams.setServerId(orderInfo.getServerId());
        //设置服务器名
        payParams.setServerName(orderInfo.getServerName());
        // 设置角色id
        payParams.setRoleId(orderInfo.getRoleId());
        // 设置角色名
        payParams.setRoleName(orderInfo.getRoleName());
        // 设置角色等级
        payParams.setRoleLevel(String.valueOf(orderInfo.getLevel()));
        //设置游戏和平台兑换比例
        payParams.setExchangeRate(orderInfo.getExchangeRate());
        //设置角色余额
        payParams.setRoleBalance(orderInfo.getBalance());
        //设置币种
        payParams.setCoinType("人民币");
        //设置数量
        payParams.setCount(1);
        //设置商品ID
        payParams.setProductId(orderInfo.getProductId());
        //设置商品名
        payParams.setProductName(orderInfo.getProductName());
        //设置商品描述
        payParams.setProductDesc(orderInfo.getProductDesc());
        //设置金额
        payParams.setMoney(orderInfo.getPrice());
        // 设置角色vip等级
        payParams.setRoleVIPLevel(orderInfo.getVip());
        //设置角色帮派
        payParams.setRoleParty(orderInfo.getPartyId());
        //设置额外参数
        payParams.setrExInfo(orderInfo.getExtra());
        //开始支付
        ZYSDK.startPay(mActivity, payParams, new GameNewPayCallBack() {
            // The trade number is printed only; each payment outcome goes to the QKListener.
            @Override
            public void payTransactionId(String sdkTradeNo) {
                // 支付流水号
                System.out.println(sdkTradeNo);
            }

            @Override
            public void paySuccess() {
                //支付成功
                mListener.onQKCallback(PayCode, Success, new JObject()
                        .addValue("opcode", PayCode)
                        .addValue("code", Success)
                        .toJson());
            }

            @Override
            public void payFail() {
                //支付失败
                mListener.onQKCallback(PayCode, Failed, new JObject()
                        .addValue("opcode", PayCode)
                        .addValue("code", Failed)
                        .toJson());
            }

            @Override
            public void payCancel() {
                //取消支付
                mListener.onQKCallback(PayCode, Cancel, new JObject()
                        .addValue("opcode", PayCode)
                        .addValue("code", Cancel)
                        .toJson());
            }

        });
    }

    public void pay(String json) {
        try {
            // A parse failure is printed, and no PayCode callback follows.
            pay(new OrderInfo(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
 public void exit() {

          ZYSDK.exit(mActivity, new GameExitCallBack() {
               @Override
                public void didExit() {
                    // The listener is called before the process is killed, so it runs while the
                    // app is still alive.
                    mListener.onQKCallback(ExitCode, Success, new JObject()
                            .addValue("opcode", ExitCode)
                            .addValue("code", Success)
                            .toJson());
                    // Killing the process ends the app at once; nothing after this point runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

               @Override
                public void cancelExit() {
                    // A cancelled exit reports Cancel under opcode 6, and the app keeps running.
                    mListener.onQKCallback(ExitCode, Cancel, new JObject()
                            .addValue("opcode", ExitCode)
                            .addValue("code", Cancel)
                            .toJson());
                }
            });
    }

    /**
     * These forwarders are called from the activity's lifecycle overrides and pass each event
     * straight to the SDK.
     */
    public void onPause(){
        ZYSDK.onPause();
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data){
        ZYSDK.onActivityResult(requestCode,  resultCode,  data);
    }

    public void onNewIntent(Intent intent){
        ZYSDK.onNewIntent(intent);
    }

    public void onStop(){
        ZYSDK.onStop();
    }

    public void onDestroy(){
        ZYSDK.onDestroy();
    }

    public void onBackPressed(){
        ZYSDK.onBackPressed();
    }



    /**
     * The callback receives the opcode, the result code and a JSON string that repeats both, plus
     * any extra fields.
     */
    public interface QKListener {
        void onQKCallback(int opcode, int code, String extraJsonStr);

    }
}
