// Stand-in for the channel's sign-in and billing SDK, which can't be had here. It signs in made-up
// users and leaves every payment unpaid; only a test's own call makes it answer otherwise.
package com.zhangyu.integrate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zhangyu.integrate.bean.LoginResult;
import com.zhangyu.integrate.bean.PayParams;
import com.zhangyu.integrate.bean.SubmitExtraDataParams;
import com.zhangyu.integrate.callback.GameExitCallBack;
import com.zhangyu.integrate.callback.GameInitCallBack;
import com.zhangyu.integrate.callback.GameLoginCallBack;
import com.zhangyu.integrate.callback.GameNewPayCallBack;
import com.zhangyu.integrate.callback.GameSetDataBack;
import com.zhangyu.integrate.callback.SDKChangeAccCallBack;

import java.util.UUID;

public class ZYSDK {
    /**
     * What the next init, sign-in or pay answers.
     */
    public enum Answer { SUCCESS, FAIL, CANCEL }

    private static final String TAG = "ZYSDK";
    // The stand-in's own channel settings, reported with every sign-in.
    private static final String ADV_CHANNEL = "zy-standin";
    private static final String CHANNEL_NAME = "stand-in channel";
    private static final String SUB_CHANNEL = "0";
    private static final String APP_ID = "standin-app";
    private static final String SDK_VERSION = "0.0-standin";

    private static Answer sNextInit = Answer.SUCCESS;
    private static Answer sNextLogin = Answer.SUCCESS;
    private static Answer sNextPay = Answer.FAIL;
    private static int sUsers;
    private static SDKChangeAccCallBack sChangeAccCallBack;
    private static LoginResult sLastLogin;
    private static SubmitExtraDataParams sLastData;
    private static PayParams sLastPay;

    public static void answerNextInit(Answer answer) {
        sNextInit = answer;
    }

    public static void answerNextLogin(Answer answer) {
        sNextLogin = answer;
    }

    public static void answerNextPay(Answer answer) {
        sNextPay = answer;
    }

    public static LoginResult getLastLogin() {
        return sLastLogin;
    }

    public static SubmitExtraDataParams getLastData() {
        return sLastData;
    }

    public static PayParams getLastPay() {
        return sLastPay;
    }

    public static void onCreate(Bundle bundle, Activity activity) {
        Log.d(TAG, "onCreate " + activity.getClass().getSimpleName());
    }

    public static void initSDK(Activity activity, GameInitCallBack callBack) {
        Answer answer = sNextInit;
        sNextInit = Answer.SUCCESS;
        if (answer == Answer.SUCCESS) {
            callBack.initSuccess();
        } else {
            callBack.initFail();
        }
    }

    public static void sdkChangeAccListener(Activity activity, SDKChangeAccCallBack callBack) {
        sChangeAccCallBack = callBack;
    }

    /**
     * Plays the player switching account from the SDK's own menu.
     */
    public static void switchFromMenu() {
        sChangeAccCallBack.doSwitch();
    }

    public static void login(Activity activity, String param, GameLoginCallBack callBack) {
        signIn(callBack);
    }

    public static void changeAccount(Activity activity, GameLoginCallBack callBack) {
        signIn(callBack);
    }

    // Each sign-in is a new user with a new token.
    private static void signIn(GameLoginCallBack callBack) {
        Answer answer = sNextLogin;
        sNextLogin = Answer.SUCCESS;
        if (answer == Answer.FAIL) {
            callBack.loginFail();
        } else if (answer == Answer.CANCEL) {
            callBack.loginCancel();
        } else {
            sLastLogin = new LoginResult(ADV_CHANNEL, CHANNEL_NAME, SUB_CHANNEL, APP_ID,
                    SDK_VERSION, "user" + (++sUsers), UUID.randomUUID().toString(), "");
            callBack.loginSuccess(sLastLogin);
        }
    }

    public static void setData(Activity activity, SubmitExtraDataParams params, GameSetDataBack callBack) {
        sLastData = params;
        Log.d(TAG, "setData type " + params.getSubmitType() + ", role " + params.getRoleId()
                + " " + params.getRoleName() + ", level " + params.getRoleLevel());
        callBack.setDataSuccess();
    }

    public static void startPay(Activity activity, PayParams params, GameNewPayCallBack callBack) {
        sLastPay = params;
        Answer answer = sNextPay;
        sNextPay = Answer.FAIL;
        callBack.payTransactionId("ZY" + params.getOrderId());
        if (answer == Answer.SUCCESS) {
            callBack.paySuccess();
        } else if (answer == Answer.CANCEL) {
            callBack.payCancel();
        } else {
            callBack.payFail();
        }
    }

    public static void exit(Activity activity, final GameExitCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.didExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancelExit();
                    }
                })
                .show();
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }
}
