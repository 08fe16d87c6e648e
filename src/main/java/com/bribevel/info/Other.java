/*
 * Reads SIM ICCID, modem IMEI, CTEI and an eMMC time string, sets CTEI, runs shell commands and
 * drives an overlay, each by forwarding to SdkApiInterface. Thrown calls are swallowed. String
 * getters then return null, int methods return -1, and execShellCommand reports nothing.
 */
package com.bribevel.info;

import android.content.Context;
import android.graphics.Bitmap;

import com.bribevel.objects.BitmapWrapper;
import com.bribevel.service.SdkApiInterface;

/**
 * 该类主要实现硬件设备信息查询、获取、设置。
 */
public class Other {

    public final String TAG = "Other";
	/**
	 * The single instance is created on the first getInstance call and never replaced.
	 */
	private static Other mOther = null;
    private Context mContext;

    private Other(Context context) {
        mContext = context;
    }

	/**
	 * Only the first caller's context is stored; later contexts are ignored.
	 */
	public static Other getInstance(Context context) {
		if (null == mOther) {
			mOther = new Other(context);
		}
		return mOther;
	}

    public String getSimICCID() {
        try {
            return SdkApiInterface.getInstance().getSimICCID();
        } catch (Exception e) {
        }

        return null;
    }

    public String getModemIMEI(){
        try {
            return SdkApiInterface.getInstance().getModemIMEI();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns no result and discards any exception, so the caller cannot learn whether the command
     * ran.
     */
    public void execShellCommand(String cmd){
        try {
            SdkApiInterface.getInstance().execShellCommand(cmd);
        } catch (Exception e) {
        }
    }

    /**
     * Returns -1 if the call throws.
     */
    public int setCTEI(String ctei){
	    int ret = -1;

	    try {
            ret = SdkApiInterface.getInstance().setCTEI(ctei);
        } catch (Exception e) {
        }

	    return ret;
    }

    public String getCTEI(){
	    String ret = null;

	    try {
            ret = SdkApiInterface.getInstance().getCTEI();
        } catch (Exception e) {
        }

	    return ret;
    }

	public String getEmmcLeftTime(){
        try {
            return SdkApiInterface.getInstance().getEmmcLeftTime();
        } catch (Exception e) {
        }

        return null;
    }

    public int overlay_drm_open(int screenWidth, int screenHeight, int x, int y){
        int ret = -1;

	    try {
            ret = SdkApiInterface.getInstance().overlay_drm_open(screenWidth, screenHeight, x, y);
        } catch (Exception e) {
        }

	    return ret;
    }

    public int overlay_drm_close(){
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().overlay_drm_close();
        } catch (Exception e) {
        }

        return ret;
    }

    public int overlay_drm_transfer_data(int id, byte[] data, int len){
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().overlay_drm_transfer_data(id, data, len);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * The bitmap is wrapped in a new BitmapWrapper on every call before it is handed to the
     * service. Returns -1 if the call throws.
     */
    public int overlay_drm_set_data(Bitmap bitmap){
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().overlay_drm_set_data(new BitmapWrapper(bitmap));
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * speed and dir go to the service as given. Returns -1 if the call throws.
     */
    public int overlay_drm_show(int speed, int dir){
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().overlay_drm_show(speed, dir);
        } catch (Exception e) {
        }

        return ret;
    }
}
