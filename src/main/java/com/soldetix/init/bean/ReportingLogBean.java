/*
 * Carries a role report from the game to Init.gameLog, where the type picks the action submitted
 * to the SDK. The fields are plain and mutable with no checks, so they default to null and 0.
 */
package com.soldetix.init.bean;

public class ReportingLogBean {
    /**
     * InitTest sends a JSMasterGameAction ordinal plus one here and gets that action back; a value
     * of 6 submits nothing.
     */
    private int type;
    private String playerId;
    private String playerName;
    /**
     * InitTest sees level, server id and server name reach the report as game level, zone id and
     * zone name.
     */
    private int level;
    private int serverId;
    private String serverName;
    private long playerTime;
    private long power;
    private int firstAmount;
    private int totalAmount;
    private int vipLevel;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getPlayerId() { return playerId; }
    public void setPlayerId(String playerId) { this.playerId = playerId; }

    public String getPlayerName() { return playerName; }
    public void setPlayerName(String playerName) { this.playerName = playerName; }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    public int getServerId() { return serverId; }
    public void setServerId(int serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }

    public long getPlayerTime() { return playerTime; }
    public void setPlayerTime(long playerTime) { this.playerTime = playerTime; }

    public long getPower() { return power; }
    public void setPower(long power) { this.power = power; }

    public int getFirstAmount() { return firstAmount; }
    public void setFirstAmount(int firstAmount) { this.firstAmount = firstAmount; }

    public int getTotalAmount() { return totalAmount; }
    public void setTotalAmount(int totalAmount) { this.totalAmount = totalAmount; }

    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
}
