package com.bribevel.api;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.info.SystemCtrl;

/**
 * Facade over SystemCtrl. Long-running operations such as installs, screenshots and formatting
 * report through callbacks.
 */
public class ApiSystemCtrl {
    private static ApiSystemCtrl mApiSystemCtrl = null;
    private Context mContext;
    public final String TAG = "ApiSystemCtrl";

    private ApiSystemCtrl(Context context) {
        mContext = context;
    }

    /**
     * Created lazily. Only the Context from the first call is kept.
     */
    public static ApiSystemCtrl getInstance(Context context) {
        if (mApiSystemCtrl == null) {
            mApiSystemCtrl = new ApiSystemCtrl(context);
        }
        return mApiSystemCtrl;
    }

    /**
     * @see SystemCtrl
     */
    public void deviceReboot() {
        // Forwards to setDeviceReboot. Nothing is returned, so the caller gets no success
        // indication.
        SystemCtrl.getInstance(mContext).setDeviceReboot();
    }

    /**
     * @param path   保存到自定义路径
     * @param screen screen
     * @see SystemCtrl
     */
    public void shotScreen(String path, int screen, ResultCallback<ResultInfo<Boolean>> cb) {
        SystemCtrl.getInstance(mContext).shotScreen(path, screen, cb);
    }

    /**
     * @param allowed true / false
     * @see SystemCtrl
     */
    public void setStatusBarDisplay(boolean allowed) {
        SystemCtrl.getInstance(mContext).setStatusBarDisplay(allowed);
    }

    /**
     * @return true / false
     * @see SystemCtrl
     */
    public boolean getStatusBarDisplay() {
        return SystemCtrl.getInstance(mContext).getStatusBarDisplay();
    }

    /**
     * @param isSuspends true / false
     * @see SystemCtrl
     */
    public void setDeviceShallowOnoff(boolean isSuspends) {
        SystemCtrl.getInstance(mContext).setDeviceShallowOnoff(isSuspends);
    }

    /**
     * @return true / false
     * @see SystemCtrl
     */
    public boolean getDeviceShallowOnoff() {
        return SystemCtrl.getInstance(mContext).getDeviceShallowOnoff();
    }

    /**
     * @see SystemCtrl
     */
    public void setDeviceDeepStandby() {
        // This overload passes no wake time. The int overload below adds a wake-up after the given
        // seconds.
        SystemCtrl.getInstance(mContext).setDeviceDeepStandby();
    }

    /**
     * @param seconds 多少秒后唤醒
     * @see SystemCtrl
     */
    public void setDeviceDeepStandby(int seconds) {
        SystemCtrl.getInstance(mContext).setDeviceDeepStandby(seconds);
    }

    /**
     * @param enable true/false
     * @return true / false
     * @see SystemCtrl
     */
    public boolean setFanOnoff(boolean enable) {
        return SystemCtrl.getInstance(mContext).setFanOnoff(enable);
    }

    /**
     * @return true / false
     * @see SystemCtrl
     */
    public boolean getFanOnoff() {
        return SystemCtrl.getInstance(mContext).getFanOnoff();
    }

    /**
     * @param path 传入文件绝对路径
     * @param type isAuto
     * @see SystemCtrl
     */
    public void silentInstallApk(String path, boolean type, ResultCallback<ResultInfo<Boolean>> cb) {
        // path must be an absolute file path. type is the isAuto flag and the result arrives
        // through cb.
        SystemCtrl.getInstance(mContext).silentInstallApk(path, type, cb);
    }

    /**
     * @param packageName 响应的包名
     * @see SystemCtrl
     */
    public void silentUninstallApk(String packageName, ResultCallback<ResultInfo<Boolean>> cb) {
        SystemCtrl.getInstance(mContext).silentUninstallApk(packageName, cb);
    }

    /**
     * @return time : 最后一次触摸的时间戳
     * @see SystemCtrl
     */
    public long getTPLastTouchTime() {
        // Returns the timestamp of the last touch as a long.
        return SystemCtrl.getInstance(mContext).getTPLastTouchTime();
    }

    /**
     * @param type storage type
     * @see SystemCtrl
     */
    public void formatStorageDevice(int type, ResultCallback<ResultInfo<Boolean>> cb) {
        // type selects which storage device is formatted. Completion is reported only through cb.
        SystemCtrl.getInstance(mContext).formatStorageDevice(type, cb);
    }

    /**
     * @param value volume
     * @return true / false
     * @see SystemCtrl
     */
    public boolean setBootVideoVolume(int value) {
        return SystemCtrl.getInstance(mContext).setBootVideoVolume(value);
    }

    /**
     * @param path  保存到自定义路径
     * @see SystemCtrl
     */
    public void shotHdmiInScreen(String path, ResultCallback<ResultInfo<Boolean>> cb) {
        SystemCtrl.getInstance(mContext).shotHdmiInScreen(path, cb);
    }

    /**
     * @param type type
     * @see SystemCtrl
     */
    public int recoverySystem(int type) {
        return SystemCtrl.getInstance(mContext).recoverySystem(type);
    }

    /**
     * @param [IN]path 传入文件绝对路径
     * @param [IN]package_ 响应的包名
     * @param [IN]type isAuto
     * @see SystemCtrl
     */
    public void silentInstallApkForPackage(String path, String package_, boolean type, ResultCallback<ResultInfo<Boolean>> cb) {
        // The parameter is named package_ because package is a reserved word in Java.
        SystemCtrl.getInstance(mContext).silentInstallApkForPackage(path, package_, type, cb);
    }

    /**
     * @param [IN]status true显示 false隐藏
     * @see SystemCtrl
     */
    public void setStatusBarDisplay2(boolean status) {
        // A separate control from setStatusBarDisplay, with its own getter getStatusBarDisplay2.
        SystemCtrl.getInstance(mContext).setStatusBarDisplay2(status);
    }

    /**
     * @return true/false
     * @see SystemCtrl
     */
    public boolean getStatusBarDisplay2() {
        return SystemCtrl.getInstance(mContext).getStatusBarDisplay2();
    }

    /**
     * @param show true显示 false隐藏
     * @see SystemCtrl
     */
    public void setNavigationBar(boolean show) {
        SystemCtrl.getInstance(mContext).setNavigationBar(show);
    }

    /**
     * @return true/false
     * @see SystemCtrl
     */
    public boolean getNavigationBar() {
        return SystemCtrl.getInstance(mContext).getNavigationBar();
    }

    /**
     * @param status true可显示 false 不显示
     * @see SystemCtrl
     */
    public void setStatusBarDragDown(boolean status) {
        SystemCtrl.getInstance(mContext).setStatusBarDragDown(status);
    }

    /**
     * @return true/false
     * @see SystemCtrl
     */
    public boolean getStatusBarDragDown() {
        return SystemCtrl.getInstance(mContext).getStatusBarDragDown();
    }

    /**
     * @param status true可显示 false 不显示
     * @see SystemCtrl
     */
    public void setNavigationBarSwipeUp(boolean status) {
        SystemCtrl.getInstance(mContext).setNavigationBarSwipeUp(status);
    }

    /**
     * @return true/false
     * @see SystemCtrl
     */
    public boolean getNavigationBarSwipeUp() {
        return SystemCtrl.getInstance(mContext).getNavigationBarSwipeUp();
    }

    /**
     * @param netWorkName network types
     * @see SystemCtrl
     */
    public void setNetworkPriority(String[] netWorkName) {
        // The array is forwarded as given. getNetworkPriority returns a String[] in the same form.
        SystemCtrl.getInstance(mContext).setNetworkPriority(netWorkName);
    }

    /**
     * @return result
     * @see SystemCtrl
     */
    public String[] getNetworkPriority() {
        return SystemCtrl.getInstance(mContext).getNetworkPriority();
    }
}
