/*
 * Reads and writes device identity and settings, such as firmware, chip name, serial number,
 * memory sizes, LCD density, system properties, Ethernet MAC and LN, by calling the matching
 * SdkApiInterface method for each request. No exception reaches the caller: string getters fall
 * back to null, boolean setters to false, getLcdDensity to 0, and the void setters drop the error
 * silently. getMcuVersion is the only method that answers through a callback, and ApiJarVersion is
 * the only one answered from the jar without the service. One instance is made lazily and holds
 * the first Context it receives.
 */
package com.bribevel.info;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.bribevel.BuildConfig;
import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.sdkapiservice.ISdkApiCallback;
import com.bribevel.service.SdkApiInterface;

public class DeviceInfo {

    public final String TAG = "DeviceInfo";

    private static DeviceInfo mDeviceInfo = null;
    private Context mContext;

    private DeviceInfo(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first call's context is stored; later calls return the existing instance unchanged.
     */
    public static DeviceInfo getInstance(Context context) {
        if (mDeviceInfo == null) {
            mDeviceInfo = new DeviceInfo(context);
        }
        return mDeviceInfo;
    }

    /**
     * The jar's BuildConfig.ApiVersion, returned without contacting the service, unlike
     * SdkServiceVersion.
     */
    public String ApiJarVersion() {
        return BuildConfig.ApiVersion;
    }

    /**
     * A null result can mean the service call threw, so callers should check for null before using
     * or comparing the version.
     */
    public String SdkServiceVersion() {
        String version;
        try {
            version = SdkApiInterface.getInstance().getApiSdkServiceVersion();
        } catch (Exception e) {
            version = null;
        }
        return version;
    }

    public String getFirmwareVersion() {
        String firmware;
        try {
            firmware = SdkApiInterface.getInstance().getFirmwareVersion();
        } catch (Exception e) {
            firmware = null;
        }
        return firmware;
    }

    public String getChipName() {
        String chipName;
        try {
            chipName = SdkApiInterface.getInstance().getChipName();
        } catch (Exception e) {
            chipName = null;
        }
        return chipName;
    }

    public String getSerialNumber() {
        String serNum;
        try {
            serNum = SdkApiInterface.getInstance().getSerialNumber();
        } catch (Exception e) {
            serNum = null;
        }
        return serNum;
    }

    /**
     * The service's string is returned unchanged; no unit conversion or parsing is done here, and
     * the same holds for getEMMCSize.
     */
    public String getDDRSize() {
        String ddrSize;
        try {
            ddrSize = SdkApiInterface.getInstance().getDDRSize();
        } catch (Exception e) {
            ddrSize = null;
        }
        return ddrSize;
    }

    public String getEMMCSize() {
        String emmcSize;
        try {
            emmcSize = SdkApiInterface.getInstance().getEMMCSize();
        } catch (Exception e) {
            emmcSize = null;
        }
        return emmcSize;
    }

    /**
     * The result arrives only through cb, once for each onCallback from the service, carrying
     * funcID and the JSON text. If the request itself throws, cb gets the exception's text and a
     * null value.
     */
    public void getMcuVersion(final ResultCallback<ResultInfo<String>> cb) {
        try {
            SdkApiInterface.getInstance().getMcuVersion(new ISdkApiCallback.Stub() {

                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // funcID is logged under the label "status"; isNextCallBack, callbackformat
                    // and the data bytes are not passed on to cb.
                    Log.d(TAG, "status = " + funcID);
                    cb.onMsg(new ResultInfo<String>(funcID, jsonValue));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<String>(e.toString(), null));
        }

    }

    /**
     * Nothing is returned, so the caller cannot tell whether the density was applied or the call
     * failed.
     */
    public void setLcdDensity(final int option) {
        try {
            SdkApiInterface.getInstance().setLcdDensity(option);
        } catch (Exception e) {
        }
    }

    /**
     * 0 is both the starting value and the fallback when the call throws, so a 0 result does not
     * prove that the service answered.
     */
    public int getLcdDensity() {
        int option = 0;
        try {
            option = SdkApiInterface.getInstance().getLcdDensity();
        } catch (Exception e) {
        }
        return option;
    }

    /**
     * Like setLcdDensity, this returns nothing, and any failure is dropped without notice.
     */
    public void setProperty(String key, String val) {
        try {
            SdkApiInterface.getInstance().setProperty(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * defaultValue goes to the service and is not used locally: if the call throws, the result is
     * null, not defaultValue.
     */
    public String getProperty(String key, String defaultValue) {
        String val = null;
        try {
            val = SdkApiInterface.getInstance().getProperty(key, defaultValue);
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * A false result means either that the service reported false or that the call threw; the two
     * cases are not distinguished.
     */
    public boolean setSerialNumber(String sn) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setSerialNumber(sn);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * The argument is passed through as given; the result is the service's answer, or false if the
     * call threw.
     */
    public boolean setEthMac(String ethname) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setEthMac(ethname);
        } catch (Exception e) {

        }
        return ret;
    }

    public String getEthMac() {
        String ethmac = null;
        try {
            ethmac = SdkApiInterface.getInstance().getEthMac();
        } catch (Exception e) {
        }
        return ethmac;
    }

    /**
     * Returns null if the call throws; otherwise the service's string is returned unchanged.
     */
    public String getLN() {
        String ln = null;
        try {
            ln = SdkApiInterface.getInstance().getLN();
        } catch (Exception e) {
        }
        return ln;
    }

    /**
     * The same false-on-exception rule applies as for setSerialNumber.
     */
    public boolean setLN(String mLN) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setLN(mLN);
        } catch (Exception e) {
        }
        return ret;
    }

}
