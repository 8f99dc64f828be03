/*
 * Parses the game's order JSON once, in the constructor, which throws JSONException when the text
 * is not a JSON object. After that, each getter reads its key from the stored object on every
 * call. Values are converted to the getter's type: a numeric string such as "30" gives 30 from an
 * int getter, and a number gives its text from a string getter.
 */
package com.game.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order the game sends as JSON; a missing key gives the type's empty value.
 */
public class OrderInfo {
    private final JSONObject mJson;

    public OrderInfo(String json) throws JSONException {
        mJson = new JSONObject(json);
    }

    public String getOrderNo() {
        return mJson.optString("orderNo");
    }

    public String getServerId() {
        return mJson.optString("serverId");
    }

    public String getServerName() {
        return mJson.optString("serverName");
    }

    public String getRoleId() {
        return mJson.optString("roleId");
    }

    public String getRoleName() {
        return mJson.optString("roleName");
    }

    public int getLevel() {
        return mJson.optInt("level");
    }

    public int getExchangeRate() {
        return mJson.optInt("exchangeRate");
    }

    public int getBalance() {
        return mJson.optInt("balance");
    }

    public String getProductId() {
        return mJson.optString("productId");
    }

    public String getProductName() {
        return mJson.optString("productName");
    }

    public String getProductDesc() {
        return mJson.optString("productDesc");
    }

    /**
     * optInt drops any fraction, so a price of 6.5 gives 6, and text that can't be read as a
     * number gives 0.
     */
    public int getPrice() {
        return mJson.optInt("price");
    }

    public int getVip() {
        return mJson.optInt("vip");
    }

    public String getPartyId() {
        return mJson.optString("partyId");
    }

    public String getExtra() {
        return mJson.optString("extra");
    }
}
