// Stand-in for the channel SDK's role report: keeps what the builder got.
package com.jsgame.master.entity.user;

import java.util.List;

public class JSMasterPlatformSubUserInfo {
    public final Builder values;

    public JSMasterPlatformSubUserInfo(Builder values) { this.values = values; }

    public static class Builder {
        public String userName, roleId, roleName, zoneName, firstRechargeAmount, totalRechargeAmount;
        public int gameLevel, zoneId, vipLevel;
        public long roleCTime, power;

        public Builder setUserName(String userName) { this.userName = userName; return this; }
        public Builder setRoleId(String roleId) { this.roleId = roleId; return this; }
        public Builder setRoleName(String roleName) { this.roleName = roleName; return this; }
        public Builder setGameLevel(int gameLevel) { this.gameLevel = gameLevel; return this; }
        public Builder setZoneId(int zoneId) { this.zoneId = zoneId; return this; }
        public Builder setZoneName(String zoneName) { this.zoneName = zoneName; return this; }
        public Builder setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; return this; }
        public Builder setPower(long power) { this.power = power; return this; }
        public Builder setFirstRechargeAmount(String amount) { this.firstRechargeAmount = amount; return this; }
        public Builder setTotalRechargeAmount(String amount) { this.totalRechargeAmount = amount; return this; }
        public Builder setVipLevel(int vipLevel) { this.vipLevel = vipLevel; return this; }
        // Init sends fixed placeholders for these, so they are not kept.
        public Builder setProfessionId(int professionId) { return this; }
        public Builder setProfession(String profession) { return this; }
        public Builder setGender(String gender) { return this; }
        public Builder setGuildId(int guildId) { return this; }
        public Builder setGuildName(String guildName) { return this; }
        public Builder setGuildTitleId(int guildTitleId) { return this; }
        public Builder setGuildTitleName(String guildTitleName) { return this; }
        public Builder setFriendsList(List<String> friendsList) { return this; }
    }
}
