/*
 * Exposes device-information queries and settings through one shared instance that forwards every
 * call unchanged to DeviceInfo. getInstance builds the instance on first use from the caller's
 * context, and each method then passes that stored context to DeviceInfo.getInstance before
 * delegating. Most getters return their value directly; the MCU version is the exception and
 * arrives through a callback.
 */
package com.bribevel.api;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.info.DeviceInfo;

public class ApiDeviceInfo {
    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static ApiDeviceInfo mApiDeviceInfo = null;
    /**
     * Captured once, from the first getInstance call, and passed to DeviceInfo.getInstance on
     * every forwarded call.
     */
    private Context mContext;
    public final String TAG = "DeviceInfo";

    private ApiDeviceInfo(Context context) {
        mContext = context;
    }

    /**
     * Only the context from the first call is stored; contexts passed on later calls are ignored,
     * because the existing instance is returned as it is.
     */
    public static ApiDeviceInfo getInstance(Context context) {
        if (mApiDeviceInfo == null) {
            mApiDeviceInfo = new ApiDeviceInfo(context);
        }
        return mApiDeviceInfo;
    }

    /**
     * @see DeviceInfo
     */
    public String getApiVersion() {
        // DeviceInfo is looked up again on each call rather than held in a field, so every method
        // uses whatever DeviceInfo.getInstance returns for mContext at that moment.
        return DeviceInfo.getInstance(mContext).ApiJarVersion();
    }

    /**
     * @see DeviceInfo
     */
    public String getApiSdkServiceVersion() {
        return DeviceInfo.getInstance(mContext).SdkServiceVersion();
    }

    /**
     * @see DeviceInfo
     */
    public String getFirmwareVersion() {
        return DeviceInfo.getInstance(mContext).getFirmwareVersion();
    }

    /**
     * @see DeviceInfo
     */
    public String getChipName() {
        return DeviceInfo.getInstance(mContext).getChipName();
    }

    /**
     * @see DeviceInfo
     */
    public String getSerialNumber() {
        return DeviceInfo.getInstance(mContext).getSerialNumber();
    }

    /**
     * @see DeviceInfo
     */
    public String getDDRSize() {
        return DeviceInfo.getInstance(mContext).getDDRSize();
    }

    /**
     * @see DeviceInfo
     */
    public String getEMMCSize() {
        return DeviceInfo.getInstance(mContext).getEMMCSize();
    }

    /**
     * @see DeviceInfo
     */
    public void getMcuVersion(ResultCallback<ResultInfo<String>> cb) {
        // Unlike the other getters this returns nothing; the version reaches the caller only
        // through cb, so code that needs it must read it inside the callback.
        DeviceInfo.getInstance(mContext).getMcuVersion(cb);
    }

    /**
     * @param [IN]value density
     * @see DeviceInfo
     */
    public void setLcdDensity(int value) {
        DeviceInfo.getInstance(mContext).setLcdDensity(value);
    }

    /**
     * @see DeviceInfo
     */
    public int getLcdDensity() {
        return DeviceInfo.getInstance(mContext).getLcdDensity();
    }

    /**
     * @param [IN]key   key
     * @param [IN]value data
     * @see DeviceInfo
     */
    public void setProperty(String key, String value) {
        DeviceInfo.getInstance(mContext).setProperty(key, value);
    }

    /**
     * @param [IN]key        key
     * @param [IN]defaultVal data
     * @see DeviceInfo
     */
    public String getProperty(String key, String defaultVal) {
        return DeviceInfo.getInstance(mContext).getProperty(key, defaultVal);
    }

    /**
     * @param [IN]sn  SerialNumber
     * @see DeviceInfo
     */
    public boolean setSerialNumber(String sn) {
        // The boolean from DeviceInfo is passed back unchanged, so its meaning is whatever
        // DeviceInfo reports.
        return DeviceInfo.getInstance(mContext).setSerialNumber(sn);
    }

    /**
     * @param [IN]Mac  MAC address
     * @see DeviceInfo
     */
    public boolean setEthMac(String Mac) {
        return DeviceInfo.getInstance(mContext).setEthMac(Mac);
    }

    /**
     * @see DeviceInfo
     */
    public String getEthMac() {
        return DeviceInfo.getInstance(mContext).getEthMac();
    }

    /**
     * @return data
     * @see DeviceInfo
     */
    public String getLN() {
        return DeviceInfo.getInstance(mContext).getLN();
    }

    /**
     * @param [IN]mLn data
     * @return success/fail
     * @see DeviceInfo
     */
    public boolean setLN(String mLn) {
        return DeviceInfo.getInstance(mContext).setLN(mLn);
    }
}
