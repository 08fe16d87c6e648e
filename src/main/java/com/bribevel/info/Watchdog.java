package com.bribevel.info;

import android.content.Context;

import com.bribevel.service.SdkApiInterface;

/**
 * Same pattern as the other wrappers: exceptions from the service are swallowed and reported as
 * false.
 */
public class Watchdog {
    public final String TAG = "Watchdog";

    private static Watchdog mWatchdog = null;
    private Context         mContext;

    private Watchdog(Context context) {
        mContext = context;
    }

    /**
     * Lazy, unsynchronized singleton. Only the first Context passed in is kept.
     */
    public static Watchdog getInstance(Context context) {
        if (mWatchdog == null) {
            mWatchdog = new Watchdog(context);
        }
        return mWatchdog;
    }

    /**
     * @brief setWatchdogOnoff
     * @param onoff
     * @return: successful-return true
     *          failed-return false
     */
    public boolean setWatchdogOnoff(boolean onoff) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setWatchdogOnoff(onoff);
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * @brief getWatchdogOnoff
     * @return: success-return the status of watchdog
     *          failed-return false
     */
    public boolean getWatchdogOnoff() {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().getWatchdogOnoff();
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * @brief setWatchdogTimeout
     * @param timeout: timeout value
     * @return: successful-return true
     *          failed-return false
     */
    public boolean setWatchdogTimeout(int timeout) {
        // The timeout is forwarded with no range check. Its unit is whatever SdkApiInterface
        // expects.
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setWatchdogTimeout(timeout);
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * @brief feedWatchdog
     * @return: successful-return true
     *          failed-return false
     */
    public boolean feedWatchdog() {
        // An exception from the service also yields false, so a failed feed and an unreachable
        // service look the same.
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().feedWatchdog();
        } catch (Exception except) {
        }
        return ret;
    }

}
