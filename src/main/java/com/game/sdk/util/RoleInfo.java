/*
 * Parses the role JSON once, in the constructor, which throws JSONException on text that isn't a
 * JSON object. The getters then read their key from the stored object on each call, converting
 * numbers and numeric strings to the getter's type.
 */
package com.game.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The role data the game sends as JSON; a missing key gives the type's empty value.
 */
public class RoleInfo {
    private final JSONObject mJson;

    public RoleInfo(String json) throws JSONException {
        mJson = new JSONObject(json);
    }

    public int getDataType() {
        return mJson.optInt("dataType");
    }

    public int getLevel() {
        return mJson.optInt("level");
    }

    public String getRoleId() {
        return mJson.optString("roleId");
    }

    public String getRoleName() {
        return mJson.optString("roleName");
    }

    public int getVip() {
        return mJson.optInt("vip");
    }

    public int getBalance() {
        return mJson.optInt("balance");
    }

    public String getServerId() {
        return mJson.optString("serverId");
    }

    public String getServerName() {
        return mJson.optString("serverName");
    }

    public String getPartyId() {
        return mJson.optString("partyId");
    }

    /**
     * Read as a long because values such as 1700000000123, which the role test sends, lie beyond
     * int's range and would overflow an int getter.
     */
    public long getCreateTime() {
        return mJson.optLong("createTime");
    }
}
