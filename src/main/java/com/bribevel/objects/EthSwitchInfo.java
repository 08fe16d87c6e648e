/*
 * Pairs an on/off flag with an ethNum string in a mutable holder with no validation.
 */
package com.bribevel.objects;

public class EthSwitchInfo {
    private String ethNum;
    private boolean flagSwitch;

    /**
     * Takes the flag first and the string second, which is the reverse of the field declaration
     * order.
     */
    public EthSwitchInfo(boolean flagSwitch, String ethNum) {
        this.ethNum = ethNum;
        this.flagSwitch = flagSwitch;
    }

    public String getEthNum() {
        return ethNum;
    }

    public void setEthNum(String ethNum) {
        this.ethNum = ethNum;
    }

    public boolean isFlagSwitch() {
        return flagSwitch;
    }

    public void setFlagSwitch(boolean flagSwitch) {
        this.flagSwitch = flagSwitch;
    }
}
