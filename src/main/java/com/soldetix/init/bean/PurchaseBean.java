/*
 * Carries a purchase order from the game to Init.gamePurchase: the buyer's role and server, the
 * price and item, and a callback string. The fields are plain and mutable with no checks, so unset
 * strings stay null and unset numbers stay 0.
 */
package com.soldetix.init.bean;

public class PurchaseBean {
    private String playerName;
    private String playerId;
    private int level;
    private int vipLevel;
    private int serverId;
    private String serverName;
    /**
     * In InitTest an amount of 6 reaches the order as "6", next to a ratio of 10 and a count of 1.
     */
    private int amount;
    private String goodsName;
    /**
     * InitTest sees this value arrive as the order's extra data.
     */
    private String callback;

    public String getPlayerName() { return playerName; }
    public void setPlayerName(String playerName) { this.playerName = playerName; }

    public String getPlayerId() { return playerId; }
    public void setPlayerId(String playerId) { this.playerId = playerId; }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }

    public int getServerId() { return serverId; }
    public void setServerId(int serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getCallback() { return callback; }
    public void setCallback(String callback) { this.callback = callback; }
}
