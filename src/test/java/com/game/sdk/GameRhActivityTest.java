/*
 * Builds GameRhActivity in Robolectric for each test and drives one job at a time. ZYSDK's
 * answerNext setters choose how its next init, sign-in or pay turns out, and its getLast getters
 * show what it was handed. What reached Lua is read back from standard output, which the static
 * block captures into CONSOLE; takeLua and assertLua turn those printed lines into calls to check.
 */
package com.game.sdk;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import com.game.sdk.util.SDKHelper;
import com.zhangyu.integrate.ZYSDK;
import com.zhangyu.integrate.bean.LoginResult;
import com.zhangyu.integrate.bean.PayParams;
import com.zhangyu.integrate.bean.SubmitExtraDataParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job from GameRhActivity through SDKHelper and the ZYSDK stand-in back to the game's Lua
 * functions in src/test/resources/main.lua, which print what reached them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRhActivityTest {
    /**
     * Shared by every test in the class. setUp resets it, so each test starts with only the output
     * of building its own activity.
     */
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    static {
        // Set before GameHelper's Lua state is made, which prints to the System.out of that time.
        System.setOut(new PrintStream(CONSOLE, true));
    }

    private GameRhActivity activity;

    /**
     * Takes the calls that reached the game's Lua functions since the last take.
     */
    private static List<String> takeLua() {
        List<String> calls = new ArrayList<>();
        // The Lua calls are the printed lines that start with sdkBack; anything else that was
        // printed is skipped.
        for (String line : CONSOLE.toString().split("\n")) {
            if (line.startsWith("sdkBack")) {
                calls.add(line);
            }
        }
        // Without the reset, the next take would return these calls again and assertLua's count of
        // one would fail.
        CONSOLE.reset();
        return calls;
    }

    /**
     * Asserts that one call reached the Lua function name with code, and returns its JSON.
     */
    private static JSONObject assertLua(String name, int code) throws JSONException {
        List<String> calls = takeLua();
        assertEquals(1, calls.size());
        // A line reads name, code, JSON, as in "sdkBackPay 1 {...}". The limit of 3 keeps any
        // spaces inside the JSON in the third part.
        String[] call = calls.get(0).split(" ", 3);
        assertEquals(name + " " + code, call[0] + " " + call[1]);
        JSONObject json = new JSONObject(call[2]);
        assertEquals(code, json.getInt("code"));
        return json;
    }

    @Before
    public void setUp() {
        CONSOLE.reset();
        // setup() takes the activity through create, start and resume, which already sends init to
        // Lua. The tests other than the init test drop that call with takeLua first.
        activity = Robolectric.buildActivity(GameRhActivity.class).setup().get();
    }

    @Test
    public void initReachesLuaAndIsSentAgain() throws JSONException {
        assertEquals(1, assertLua("sdkBackInit", 0).getInt("opcode"));
        // A second init through the helper's instance sends the same success to Lua again.
        SDKHelper.getInstance().init();
        assertEquals(1, assertLua("sdkBackInit", 0).getInt("opcode"));

        // Makes only the next init fail, so building this second activity reports code 1 with the
        // same opcode.
        ZYSDK.answerNextInit(ZYSDK.Answer.FAIL);
        GameRhActivity failed = Robolectric.buildActivity(GameRhActivity.class).setup().get();
        assertEquals(1, assertLua("sdkBackInit", 1).getInt("opcode"));
        // After the failed init, neither another init nor a sign-in produces any Lua call.
        SDKHelper.getInstance().init();
        failed.login();
        assertTrue(takeLua().isEmpty());
    }

    @Test
    public void loginReachesLuaWithTheSignedInUser() throws JSONException {
        takeLua();
        activity.login();
        JSONObject login = assertLua("sdkBackLogin", 0);
        LoginResult user = ZYSDK.getLastLogin();
        assertEquals(2, login.getInt("opcode"));
        assertEquals(user.getUserId(), login.getString("uid"));
        assertEquals(user.getToken(), login.getString("token"));
        assertEquals(user.getAdvChannel(), login.getString("channel"));
        assertEquals(user.getChannelName(), login.getString("channelName"));

        // A failed and a cancelled sign-in both reach Lua as code 1, so Lua can't tell them apart.
        ZYSDK.answerNextLogin(ZYSDK.Answer.FAIL);
        activity.login();
        assertLua("sdkBackLogin", 1);
        ZYSDK.answerNextLogin(ZYSDK.Answer.CANCEL);
        activity.login();
        assertLua("sdkBackLogin", 1);
    }

    @Test
    public void switchReachesLuaAsASwitch() throws JSONException {
        takeLua();
        activity.switchAccount();
        JSONObject switched = assertLua("sdkBackSwitch", 0);
        assertEquals(4, switched.getInt("opcode"));
        assertEquals(ZYSDK.getLastLogin().getUserId(), switched.getString("uid"));

        ZYSDK.answerNextLogin(ZYSDK.Answer.FAIL);
        activity.switchAccount();
        // As with sign-in, failure and cancel both give code 1, still with opcode 4.
        assertEquals(4, assertLua("sdkBackSwitch", 1).getInt("opcode"));
        ZYSDK.answerNextLogin(ZYSDK.Answer.CANCEL);
        activity.switchAccount();
        assertLua("sdkBackSwitch", 1);
    }

    @Test
    public void switchFromTheSdkMenuReachesLuaAsALogout() throws JSONException {
        takeLua();
        // A switch the player makes from the SDK's own menu reaches Lua as a logout, opcode 3, not
        // as a switch.
        ZYSDK.switchFromMenu();
        assertEquals(3, assertLua("sdkBackLogout", 0).getInt("opcode"));
    }

    @Test
    public void roleDataReachesTheSdk() {
        activity.submitExtraData("{\"dataType\":1,\"level\":30,\"roleId\":\"r1\",\"roleName\":\"Ann\",\"vip\":5,"
                + "\"balance\":100,\"serverId\":\"s1\",\"serverName\":\"One\",\"partyId\":\"p1\","
                + "\"createTime\":1700000000123}");
        SubmitExtraDataParams data = ZYSDK.getLastData();
        // Traces the mapping: dataType 1 becomes submit type 2, partyId becomes the society, and
        // createTime 1700000000123 arrives as the text of rExInfo.
        assertEquals("2 30 r1 Ann 5 100 s1 One p1 1700000000123", data.getSubmitType() + " "
                + data.getRoleLevel() + " " + data.getRoleId() + " " + data.getRoleName() + " "
                + data.getRoleVIPLevel() + " " + data.getRoleBalance() + " " + data.getServerId() + " "
                + data.getServerName() + " " + data.getSociety() + " " + data.getrExInfo());

        // Neither dataType 5 nor text that isn't JSON reaches setData, since the last data is
        // still the first object. Neither call throws.
        activity.submitExtraData("{\"dataType\":5,\"roleId\":\"r2\"}");
        activity.submitExtraData("no json");
        assertSame(data, ZYSDK.getLastData());
    }

    @Test
    public void payReachesTheSdkAndItsOutcomeLua() throws JSONException {
        String order = "{\"orderNo\":\"o1\",\"level\":30,\"price\":600}";
        takeLua();
        activity.pay(order);
        PayParams params = ZYSDK.getLastPay();
        // From orderNo o1, level 30 and price 600 come order o1, role level 30 as text and money
        // 600. The coin type and the count of 1 are in no order key, so the pay path supplies
        // them.
        assertEquals("o1 人民币 1 30 600", params.getOrderId() + " " + params.getCoinType() + " "
                + params.getCount() + " " + params.getRoleLevel() + " " + params.getMoney());
        // With no answer set, the pay fails: code 1, opcode 5.
        assertEquals(5, assertLua("sdkBackPay", 1).getInt("opcode"));

        // Success gives code 0 and cancel gives code 2, unlike sign-in, where cancel shares
        // failure's code.
        ZYSDK.answerNextPay(ZYSDK.Answer.SUCCESS);
        activity.pay(order);
        assertLua("sdkBackPay", 0);
        ZYSDK.answerNextPay(ZYSDK.Answer.CANCEL);
        activity.pay(order);
        assertLua("sdkBackPay", 2);

        params = ZYSDK.getLastPay();
        // Text that isn't JSON starts no pay and sends nothing to Lua.
        activity.pay("no json");
        assertSame(params, ZYSDK.getLastPay());
        assertTrue(takeLua().isEmpty());
    }

    @Test
    public void exitDialogReachesLua() throws JSONException {
        // An unknown funcName such as "other" returns an empty string and shows no dialog.
        assertEquals("", activity.callFunc("other", "", 0, 0f, ""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        takeLua();
        activity.callFunc("callBackCloseApp", "", 0, 0f, "");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button listener runs from a message posted to the main looper, so the
        // looper is idled before Lua is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, assertLua("sdkBackExit", 2).getInt("opcode"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        assertEquals("", activity.callFunc("callBackCloseApp", "", 0, 0f, ""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLua("sdkBackExit", 0);
        // Confirming reports code 0 and kills the process, which ShadowProcess records rather than
        // carries out.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backPressReachesTheSdkAndFinishes() {
        // Clears the log so that earlier ZYSDK entries from building the activity don't come
        // before the back press's entry.
        ShadowLog.clear();
        activity.onBackPressed();
        assertEquals("onBackPressed", ShadowLog.getLogsForTag("ZYSDK").get(0).msg);
        assertTrue(activity.isFinishing());
    }
}
