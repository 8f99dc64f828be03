/*
 * A fluent wrapper around an org.json JSONObject: each addValue call returns the same instance so
 * calls can chain, and toJson serializes the accumulated pairs.
 */
package com.game.sdk.util;

import org.json.JSONObject;

public class JObject {
    private JSONObject mObj = new JSONObject();

    public JObject addValue(String key, Object value) {
        try {
            mObj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public String toJson() {
        return mObj.toString();
    }
}
