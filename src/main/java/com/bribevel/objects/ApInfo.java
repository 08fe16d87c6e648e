/*
 * Holds access-point settings as a plain mutable bean: an on/off switch, a name, a password, an
 * off-when-no-device-connected flag, and the int codes pwType and band. Their encodings are not
 * defined here. Nothing is validated, and the no-argument constructor leaves the fields at false,
 * null and 0.
 */
package com.bribevel.objects;

public class ApInfo {
    private boolean switchONOff;
    private String apName;
    private String password;
    private boolean offWhenNoDeviceConn;
    private int pwType;
    private int band;

    public ApInfo() {

    }

    /**
     * Stores every argument as given, with no null or range checks on apName, password, pwType or
     * band.
     */
    public ApInfo(boolean switchONOff, String apName, String password, boolean offWhenNoDeviceConn, int pwType, int band) {
        this.switchONOff = switchONOff;
        this.apName = apName;
        this.password = password;
        this.offWhenNoDeviceConn = offWhenNoDeviceConn;
        this.pwType = pwType;
        this.band = band;
    }

    public boolean isSwitchONOff() {
        return switchONOff;
    }

    public void setSwitchONOff(boolean switchONOff) {
        this.switchONOff = switchONOff;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isOffWhenNoDeviceConn() {
        return offWhenNoDeviceConn;
    }

    public void setOffWhenNoDeviceConn(boolean offWhenNoDeviceConn) {
        this.offWhenNoDeviceConn = offWhenNoDeviceConn;
    }

    public int getPwType() {
        return pwType;
    }

    public void setPwType(int pwType) {
        this.pwType = pwType;
    }

    public int getBand() {
        return band;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }
}
