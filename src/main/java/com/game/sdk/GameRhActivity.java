/*
 * Connects the game's Lua layer to the payment and account SDK through the SDKHelper singleton. On
 * creation the activity registers itself as SDKHelper's listener and then initializes the SDK, so
 * every later SDK result comes back through onQKCallback and is forwarded to a Lua function chosen
 * by its opcode. Requests from the game, such as login, account switch, role data, payment and
 * exit, are posted to the UI thread and handed to SDKHelper. Lifecycle events and activity results
 * are passed on to the SDK as well.
 */
package com.game.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.game.core.GameActivity;
import com.game.core.GameHelper;
import com.game.sdk.util.SDKHelper;

public class GameRhActivity extends GameActivity implements SDKHelper.QKListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener must be set before initSdk, because the init callbacks report through
        // whichever listener is current. Before setListener runs, that is SDKHelper's default
        // no-op listener, so an init result arriving earlier would be lost.
        SDKHelper.getInstance().setListener(this);
        SDKHelper.getInstance().initSdk(this, savedInstanceState, false);
    }

    @Override
    public void onQKCallback(int type, int code, String message) {
        if (type == SDKHelper.InitCode) {
            GameHelper.callLuaFunction("sdkBackInit", code, message);
        } else if (type == SDKHelper.LoginCode) {
            GameHelper.callLuaFunction("sdkBackLogin", code, message);
        } else if (type == SDKHelper.LogoutCode) {
            GameHelper.callLuaFunction("sdkBackLogout", code, message);
        } else if (type == SDKHelper.SwitchCode) {
            GameHelper.callLuaFunction("sdkBackSwitch", code, message);
        } else if (type == SDKHelper.PayCode) {
            GameHelper.callLuaFunction("sdkBackPay", code, message);
        } else if (type == SDKHelper.ExitCode) {
            GameHelper.callLuaFunction("sdkBackExit", code, message);
        } else if (type == SDKHelper.RealNameCode) {
            GameHelper.callLuaFunction("sdkBackRealName", code, message);
        }
        /*
         * "opcode":1 "code":0(成功)/1(失败)
         * */
    }

    @Override
    public void login() {
        // The SDK call is posted to the main thread. The login outcome is not returned here; it
        // arrives later through onQKCallback with opcode LoginCode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHelper.getInstance().login("");
            }
        });
        /*
         * "opcode":2 "code":0(成功)/1(失败) "token":"" "uid":""
         * */
    }

    @Override
    public void switchAccount() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHelper.getInstance().switchLogin();
            }
        });
    }
    @Override
    public void submitExtraData(final String json) {
        // SDKHelper parses the JSON into role data and catches any parse exception itself. A
        // malformed string is only printed, and nothing is reported back to the game.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHelper.getInstance().submitRoleInfo(json);
            }
        });
    }

    @Override
    public void pay(final String json) {
        // As with role data, a JSON parse failure inside SDKHelper is printed and swallowed, so no
        // sdkBackPay callback follows it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHelper.getInstance().pay(json);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK receives every activity result after the framework has handled it.
        SDKHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void exit() {
     // Unlike sdkexit, this calls the SDK directly on the calling thread. If the user confirms,
     // the SDK's didExit handler reports the exit and then kills the process.
     SDKHelper.getInstance().exit();
    }
    @Override
    public void sdkexit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHelper.getInstance().exit();
            }
        });


    }
    @Override
    public String callFunc(String funcName, String jsonStr, int intParam, float floatParam, String strParam) {
        // Only "callBackCloseApp" is handled, and it starts the SDK exit flow; every call returns
        // an empty string.
        if (funcName.equals("callBackCloseApp")) {
             sdkexit();
        }
        return "";
    }


    @Override
    public void onBackPressed() {
        // Lifecycle hooks notify the SDK before the framework's own handling runs.
        SDKHelper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        SDKHelper.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SDKHelper.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SDKHelper.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SDKHelper.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }
    @Override
    public String getChannel() {
        // A fixed channel tag reported to the game core.
        return "zyrh";
    }
    @Override
    public boolean isSwitchAccount() {
        // Reports that account switching is available to the core; the switch itself goes through
        // switchAccount.
        return true;
    }
}
