/*
 * Passes a result to a global Lua function named by the caller, code first and then message. The
 * first call builds the Lua state; later calls reuse it, so globals set earlier stay in place.
 */
package com.game.core;

import android.util.Log;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * Calls the game's Lua functions. The engine's Lua VM can't be had here: LuaJ runs the game's
 * entry script main.lua in its place, once, in one Lua state kept for every call.
 */
public class GameHelper {
    private static final String TAG = "GameHelper";
    private static Globals sGlobals;

    public static void callLuaFunction(String funcName, int code, String message) {
        // A LuaError from loading or running main.lua is only logged, and the state is kept
        // anyway, so main.lua is never tried again.
        if (sGlobals == null) {
            sGlobals = JsePlatform.standardGlobals();
            try {
                // Found as LuaJ finds files: the working directory, then the class path.
                sGlobals.loadfile("main.lua").call();
            } catch (LuaError e) {
                Log.e(TAG, "main.lua: " + e.getMessage());
            }
        }
        LuaValue function = sGlobals.get(funcName);
        if (!function.isfunction()) {
            Log.e(TAG, "no Lua function " + funcName);
            return;
        }
        // A LuaError raised inside the Lua function is not caught here and reaches the caller.
        function.call(LuaValue.valueOf(code), LuaValue.valueOf(message));
    }
}
