// Stand-in for the channel SDK's payer: keeps what the builder got.
package com.jsgame.master.entity.user;

public class JSMasterCpUserInfo {
    public final Builder values;

    private JSMasterCpUserInfo(Builder values) { this.values = values; }

    public static class Builder {
        public String roleName, roleId, userName, zoneName, balance;
        public int gameLevel, vipLevel;

        public Builder setRoleName(String roleName) { this.roleName = roleName; return this; }
        public Builder setRoleId(String roleId) { this.roleId = roleId; return this; }
        public Builder setUserName(String userName) { this.userName = userName; return this; }
        public Builder setGameLevel(int gameLevel) { this.gameLevel = gameLevel; return this; }
        public Builder setVipLevel(int vipLevel) { this.vipLevel = vipLevel; return this; }
        public Builder setZoneName(String zoneName) { this.zoneName = zoneName; return this; }
        public Builder setBalance(String balance) { this.balance = balance; return this; }

        public JSMasterCpUserInfo build() { return new JSMasterCpUserInfo(this); }
    }
}
