/*
 * Gives callers timer-related device calls by forwarding each one to the SdkApiInterface
 * singleton. The call covers the power switch, the daily on/off times, the Ymd-style times,
 * standby mode, the timer type and a weekly schedule. Each method fetches
 * SdkApiInterface.getInstance() on every call and catches any Exception. On failure it returns
 * false or null, or returns nothing for the void setters. The class itself is a lazily created
 * singleton that keeps the Context from its first creation.
 */
package com.bribevel.info;

import android.content.Context;
import android.util.Log;

import com.bribevel.service.SdkApiInterface;

public class TimerSwitch {
    public final String TAG = "TimerSwitch";

    /**
     * Shared instance, created by the first getInstance call and reused afterwards; there is no
     * synchronization around its creation.
     */
    private static TimerSwitch mTimerSwitch = null;
    private Context mContext;

    private TimerSwitch(Context context) {
        mContext = context;
    }

    /**
     * Only the first call uses its context argument; every later call returns the existing
     * instance and ignores the context it was given.
     */
    public static TimerSwitch getInstance(Context context) {
        if (mTimerSwitch == null) {
            mTimerSwitch = new TimerSwitch(context);
        }

        return mTimerSwitch;
    }

    /**
     * Returns nothing, so a caller cannot tell whether the call reached SdkApiInterface or threw.
     */
    public void setTimerSwitchOnoff(boolean onoff) {
        try {
            SdkApiInterface.getInstance().setTimerSwitchOnoff(onoff);
        } catch (Exception except) {
        }
    }

    /**
     * False means either that the switch is off or that the call threw; the two cases look the
     * same to the caller.
     */
    public boolean getTimerSwitchOnoff() {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().getTimerSwitchOnoff();
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * The time string is passed on unchanged; its format is whatever SdkApiInterface accepts, and
     * false covers both rejection and an exception.
     */
    public boolean setTimerOnTime(String onTime) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setTimerOnTime(onTime);
        } catch (Exception except) {
        }
        return ret;
    }

    public void clearTimerOnTime() {
        try {
            SdkApiInterface.getInstance().clearTimerOnTime();
        } catch (Exception except) {
        }
    }

    /**
     * Returns null if the call throws, so callers must handle null as well as any empty value the
     * interface may return.
     */
    public String getTimerOnTime() {
        String ret = null;
        try {
            ret = SdkApiInterface.getInstance().getTimerOnTime();
        } catch (Exception except) {
        }
        return ret;
    }

    public boolean setTimerOffTime(String offTime) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setTimerOffTime(offTime);
        } catch (Exception except) {
        }
        return ret;
    }

    public void clearTimerOffTime() {
        try {
            SdkApiInterface.getInstance().clearTimerOffTime();
        } catch (Exception except) {
        }
    }

    public String getTimerOffTime() {
        String ret = null;
        try {
            ret = SdkApiInterface.getInstance().getTimerOffTime();
        } catch (Exception except) {
        }
        return ret;
    }

    public void setTimerStandbyMode(boolean standby) {
        try {
            SdkApiInterface.getInstance().setTimerStandbyMode(standby);
        } catch (Exception except) {
        }
    }

    public boolean getTimerStandbyMode() {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().getTimerStandbyMode();
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * Sets the Ymd-style on time, separate from the value handled by setTimerOnTime; the string is
     * forwarded as given.
     */
    public boolean setTimerOnYmdTime(String timeOn) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setTimerOnYmdTime(timeOn);
        } catch (Exception except) {
        }
        return ret;
    }

    public String getTimerOnYmdTime() {
        String ret = null;
        try {
            ret = SdkApiInterface.getInstance().getTimerOnYmdTime();
        } catch (Exception except) {
        }
        return ret;
    }

    public boolean setTimerOffYmdTime(String timeOff) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setTimerOffYmdTime(timeOff);
        } catch (Exception except) {
        }
        return ret;
    }

    public String getTimerOffYmdTime() {
        String ret = null;
        try {
            ret = SdkApiInterface.getInstance().getTimerOffYmdTime();
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * The timer type is a boolean here; its meaning is defined by SdkApiInterface.
     */
    public boolean setTimerType(boolean type) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setTimerType(type);
        } catch (Exception except) {
        }
        return ret;
    }

    public boolean getTimerType() {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().getTimerType();
        } catch (Exception except) {
        }
        return ret;
    }

    /**
     * The three arrays are forwarded as given, with no length or content checks. Unlike the other
     * methods, this one logs a caught exception, and it logs the result at error level on every
     * call, including successful ones.
     */
    public boolean setPowerOnOffWithWeekly(int powerOnTime[], int powerOffTime[], int weekdays[]) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setPowerOnOffWithWeekly(powerOnTime, powerOffTime, weekdays);
        } catch (Exception e) {
            Log.e(TAG, "setPowerOnOffWithWeekly: e " + e.toString());
        }
        Log.e(TAG, "setPowerOnOffWithWeekly: ret =" + ret);
        return ret;
    }
}
