/*
 * Each channel's activity subclasses this and fills in every call. The game's role data and orders
 * arrive as JSON text, and callFunc carries any other call by name, with mixed arguments and a
 * string reply.
 */
package com.game.core;

import android.app.Activity;

/**
 * The game's base activity: declares the calls that the game makes on its channel's activity.
 */
public abstract class GameActivity extends Activity {
    public abstract void login();

    public abstract void switchAccount();

    public abstract void submitExtraData(String json);

    public abstract void pay(String json);

    public abstract void exit();

    public abstract void sdkexit();

    public abstract String callFunc(String funcName, String jsonStr, int intParam, float floatParam, String strParam);

    public abstract String getChannel();

    public abstract boolean isSwitchAccount();
}
