/*
 * Offers system time and RTC operations through one shared instance that forwards each call to
 * SystemTime. The instance keeps the context from its first creation and hands it to
 * SystemTime.getInstance on every call.
 */
package com.bribevel.api;

import android.content.Context;

import com.bribevel.info.SystemTime;

public class ApiSystemTime {
    private static ApiSystemTime mApiSystemTime = null;
    private Context mContext;
    public final String TAG = "ApiSystemTime";

    private ApiSystemTime(Context context) {
        mContext = context;
    }

    public static ApiSystemTime getInstance(Context context) {
        // A context passed after the first call is ignored, since the existing instance is
        // returned.
        if (mApiSystemTime == null) {
            mApiSystemTime = new ApiSystemTime(context);
        }
        return mApiSystemTime;
    }

    /**
     * @param millis     time in milliseconds
     * @see SystemTime
     */
    public void setSystemTime(long millis) {
        // The millisecond value is passed to SystemTime without conversion or range checks.
        SystemTime.getInstance(mContext).setSystemTime(millis);
    }

    /**
     * @return 返回RTC的时间
     * @see SystemTime
     */
    public String getRtcTime() {
        return SystemTime.getInstance(mContext).getRtcTime();
    }

    /**
     * @param status true / false
     * @see SystemTime
     */
    public void setAutoTimeOnoff(boolean status) {
        SystemTime.getInstance(mContext).setAutoTimeOnoff(status);
    }

    /**
     * @see SystemTime
     */
    public boolean getAutoTimeOnoff() {
        return SystemTime.getInstance(mContext).getAutoTimeOnoff();
    }
}
