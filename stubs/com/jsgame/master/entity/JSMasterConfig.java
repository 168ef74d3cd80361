// Stand-in for the channel SDK's start settings.
package com.jsgame.master.entity;

public class JSMasterConfig {
    public boolean landscape;
    public boolean openAccredit;

    public void setLandscape(boolean landscape) { this.landscape = landscape; }
    public void setOpenAccredit(boolean openAccredit) { this.openAccredit = openAccredit; }
}
