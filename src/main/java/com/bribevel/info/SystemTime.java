/*
 * Sets the system time and the auto-time switch, and reads the RTC time and auto-time state. Each
 * call is forwarded to SdkApiInterface and any exception is swallowed.
 */
package com.bribevel.info;

import android.content.Context;

import com.bribevel.service.SdkApiInterface;

/**
 * 该类主要实现系统时间、RTC时钟的设置和查询。
 */
public class SystemTime {

    public final String TAG = "SystemTime";
	private static SystemTime mSystemTime = null;
    private Context mContext;

    private SystemTime(Context context) {
        mContext = context;
    }

	/**
	 * Only the first caller's context is stored; later calls reuse the instance.
	 */
	public static SystemTime getInstance(Context context) {
		if (null == mSystemTime) {
			mSystemTime = new SystemTime(context);
		}
		return mSystemTime;
	}

    /**
     * timestamp goes to the service unchanged. Failures are silent.
     */
    public void setSystemTime(long timestamp){
        try {
            SdkApiInterface.getInstance().setSystemTime(timestamp);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null if the call throws.
     */
    public String getRtcTime() {
        try {
            return SdkApiInterface.getInstance().getRtcTime();
        } catch (Exception e) {
        }

        return null;
    }

    public void setAutoTimeOnoff(boolean onoff){
        try {
            SdkApiInterface.getInstance().setAutoTimeOnoff(onoff);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws, the same value as a service answer of false.
     */
    public boolean getAutoTimeOnoff(){
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().getAutoTimeOnoff();
        } catch (Exception e) {
        }

        return ret;
    }
}
