// Stand-in for the channel SDK's order: keeps what the game sets, for the SDK stand-in and tests.
package com.jsgame.master.entity.pay;

import com.jsgame.master.entity.user.JSMasterCpUserInfo;

public class JSMasterCpPayInfo {
    public JSMasterCpUserInfo cpUserInfo;
    public String developerUrl, amount, productName, zoneName, extraData, productNameNoCount;
    public int ratio, zoneId, count;

    public void setCpUserInfo(JSMasterCpUserInfo cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public void setDeveloperUrl(String developerUrl) { this.developerUrl = developerUrl; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setZoneId(int zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public void setProductNameNoCount(String productNameNoCount) { this.productNameNoCount = productNameNoCount; }
    public void setCount(int count) { this.count = count; }
}
