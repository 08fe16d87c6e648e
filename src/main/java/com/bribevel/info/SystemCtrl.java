/*
 * Controls reboot, shallow and deep standby, the fan, status and navigation bars, screenshots, APK
 * install and uninstall, storage formatting, boot video volume, recovery and network priority
 * through SdkApiInterface. Most setters return nothing and drop exceptions. Getters fall back to
 * false, -1, 0 or an empty array when the call throws. Longer operations take a ResultCallback
 * wrapped in an ISdkApiCallback.Stub, and only msg and the result flag reach the caller. A throw
 * answers at once with the exception's text and false.
 */
package com.bribevel.info;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.sdkapiservice.ISdkApiCallback;
import com.bribevel.service.SdkApiInterface;

/**
 * 该类主要实现设备电源管理、屏幕显示、截屏、APK安装、卸载等功能。
 */
public class SystemCtrl {

    public final String TAG = "SystemCtrl";
	/**
	 * The single instance is created on the first getInstance call and never replaced.
	 */
	private static SystemCtrl mSystemCtrl = null;
    private Context mContext;

    private SystemCtrl(Context context) {
        mContext = context;
    }

	/**
	 * Only the first caller's context is stored; later contexts are ignored.
	 */
	public static SystemCtrl getInstance(Context context) {
		if (null == mSystemCtrl) {
			mSystemCtrl = new SystemCtrl(context);
		}
		return mSystemCtrl;
	}

    /**
     * Any exception is dropped, so a failed reboot request is silent.
     */
    public void setDeviceReboot(){
        try {
            SdkApiInterface.getInstance().setDeviceReboot();
        } catch (Exception e) {
        }
    }

    /**
     * cb receives only msg and the result flag from the service's answer. If the call throws, cb
     * gets the exception's text and false.
     */
    public void shotScreen(String path, int screen, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().shotScreen(path, screen, new ISdkApiCallback.Stub(){
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    public void setStatusBarDisplay(boolean display){
        try {
            SdkApiInterface.getInstance().setStatusBarDisplay(display);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws, which looks the same as the service answering false.
     */
    public boolean getStatusBarDisplay(){
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().getStatusBarDisplay();
        } catch (Exception e) {
        }

        return ret;
    }

    public void setDeviceShallowOnoff(boolean onoff){
        try {
            SdkApiInterface.getInstance().setDeviceShallowOnoff(onoff);
        } catch (Exception e) {
        }
    }

    public boolean getDeviceShallowOnoff(){
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().getDeviceShallowOnoff();
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Passes 0 and 0. The timed overload passes 1 and its time, so the two forms differ only in
     * these arguments.
     */
    public void setDeviceDeepStandby(){
        try {
            SdkApiInterface.getInstance().setDeviceDeepStandby(0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * time is handed to the service unchanged, with 1 as the first argument. Failures are silent.
     */
    public void setDeviceDeepStandby(int time){
        try {
            SdkApiInterface.getInstance().setDeviceDeepStandby(1, time);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false both for a refusal and for a thrown call.
     */
    public boolean setFanOnoff(boolean onoff) {
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().setFanOnoff(onoff);
        } catch (Exception e) {
        }

        return ret;
    }

    public boolean getFanOnoff(){
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().getFanOnoff();
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * cb is dereferenced only inside onCallback and in the catch, so a null cb fails there. Only
     * msg and the result flag are forwarded.
     */
    public void silentInstallApk(String path, boolean release, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().silentInstallApk(path, release, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    /**
     * Same callback shape as silentInstallApk, but the target is given by package name instead of
     * a path.
     */
    public void silentUninstallApk(String pkgName, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().silentUninstallApk(pkgName, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    /**
     * Returns 0 if the call throws, which the caller receives as an ordinary value.
     */
    public long getTPLastTouchTime(){
        long ret = 0;

        try {
            ret = SdkApiInterface.getInstance().getTPLastTouchTime();
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Same callback shape as the install methods: msg and result only, and the exception's text
     * and false if the call throws.
     */
    public void formatStorageDevice(int type, final ResultCallback<ResultInfo<Boolean>> cb){
        try {
            SdkApiInterface.getInstance().formatStorageDevice(type, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    /**
     * volume is passed unchanged. Returns false if the call throws.
     */
    public boolean setBootVideoVolume(int volume){
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().setBootVideoVolume(volume);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * cb gets msg and the result flag, or the exception's text and false.
     */
    public void shotHdmiInScreen(String picPath, final ResultCallback<ResultInfo<Boolean>> cb){
        try {
            SdkApiInterface.getInstance().shotHdmiInScreen(picPath, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    /**
     * Returns -1 if the call throws.
     */
    public int recoverySystem(int type){
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().recoverySystem(type);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Adds a name argument to silentInstallApk's parameters. The callback handling is identical.
     */
    public void silentInstallApkForPackage(String path, String name, boolean release, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().silentInstallApkForPackage(path, name, release, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, result));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    /**
     * This setter calls a different service method from setStatusBarDisplay, so the two switches
     * are set independently here.
     */
    public void setStatusBarDisplay2(boolean enable){
        try {
            SdkApiInterface.getInstance().setStatusBarDisplay2(enable);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws.
     */
    public boolean getStatusBarDisplay2(){
        try {
            return SdkApiInterface.getInstance().getStatusBarDisplay2();
        } catch (Exception e) {
        }

        return false;
    }

    public void setNavigationBar(boolean enable){
        try {
            SdkApiInterface.getInstance().setNavigationBar(enable);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws.
     */
    public boolean getNavigationBar(){
        try {
            return SdkApiInterface.getInstance().getNavigationBar();
        } catch (Exception e) {
        }

        return false;
    }

    public void setStatusBarDragDown(boolean enable){
        try {
            SdkApiInterface.getInstance().setStatusBarDragDown(enable);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws.
     */
    public boolean getStatusBarDragDown(){
        try {
            return SdkApiInterface.getInstance().getStatusBarDragDown();
        } catch (Exception e) {
        }

        return false;
    }

    public void setNavigationBarSwipeUp(boolean enable){
        try {
            SdkApiInterface.getInstance().setNavigationBarSwipeUp(enable);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if the call throws.
     */
    public boolean getNavigationBarSwipeUp(){
        try {
            return SdkApiInterface.getInstance().getNavigationBarSwipeUp();
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * The array is handed to the service as given, in its existing order.
     */
    public void setNetworkPriority(String[] netStr){
        try {
            SdkApiInterface.getInstance().setNetworkPriority(netStr);
        } catch (Exception e) {
        }
    }

    public String[] getNetworkPriority(){
        try {
            return SdkApiInterface.getInstance().getNetworkPriority();
        } catch (Exception e) {
        }
        // Returns an empty array rather than null on failure, so callers can iterate the result
        // without a null check.
        return new String[0];
    }
}
