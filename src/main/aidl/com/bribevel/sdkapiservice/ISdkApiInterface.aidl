package com.bribevel.sdkapiservice;

import com.bribevel.objects.BitmapWrapper;
import com.bribevel.objects.CustomTiming;
import com.bribevel.sdkapiservice.ISdkApiCallback;
import com.bribevel.sdkapiservice.ISdkCommonListener;
import com.bribevel.sdkapiservice.ISdkScaleListener;

interface ISdkApiInterface {
    // device identity and properties
    String getApiSdkServiceVersion();
    String getFirmwareVersion();
    String getChipName();
    String getSerialNumber();
    boolean setSerialNumber(String sn);
    String getDDRSize();
    String getEMMCSize();
    void getMcuVersion(ISdkApiCallback cb);
    boolean setEthMac(String mac);
    String getEthMac();
    boolean setLN(String ln);
    String getLN();
    void setLcdDensity(int density);
    int getLcdDensity();
    void setProperty(String key, String val);
    String getProperty(String key, String defaultValue);

    // display
    boolean setScreenRotate(int id, int rotation);
    void getScreenRotate(int id, ISdkApiCallback cb);
    boolean setScreenOnoff(int id, boolean onoff);
    void getScreenOnoff(int id, ISdkApiCallback cb);
    boolean setBrightness(int id, int brightness);
    void getBrightness(int id, ISdkApiCallback cb);
    boolean setBacklightInverse(int id, boolean inverse);
    void getBacklightInverse(int id, ISdkApiCallback cb);
    boolean setResolution(int id, String resolution);
    void getResolution(int id, ISdkApiCallback cb);
    boolean setLvdsMode(int id, int lvdsMode);
    void getLvdsMode(int id, ISdkApiCallback cb);
    boolean setLvdsSwap(int id, int swapValue);
    void getLvdsSwap(int id, ISdkApiCallback cb);
    boolean setLvdsChannel(int id, int channel);
    void getLvdsChannel(int id, ISdkApiCallback cb);
    boolean setBacklightPWM(int id, int freq, int duty);
    void getBacklightPWM(int id, ISdkApiCallback cb);
    boolean setScreenGraphicDisplay(int mode, int screenX, int screenY, int tabletX, int tabletY);
    void getScreenGraphicDisplay(ISdkApiCallback cb);
    String getSupportedResolutionsList(int id);
    boolean setCustomTiming(in CustomTiming tim);
    boolean setCustomMipiCmds(in int[] cmds, int cmdsLen);
    int setBacklightParams(int id, int type, int param);
    void getBacklightParams(int id, int type, ISdkApiCallback cb);
    int getVbyOneSignal();
    boolean setVbyOneSignal(boolean enable);
    boolean switchLvdsToVbyOne(boolean enable);
    int getSwitchLvdsOrVbyone();

    // hardware
    int getGpioInput(int gpioGroup, int offsetBit);
    boolean setGpioOutput(int gpioGroup, int offsetBit, boolean value);
    void flashRead(int type, int len, ISdkApiCallback cb);
    void flashWrite(int type, int len, in byte[] data, ISdkApiCallback cb);
    void flashReadByAddr(int devID, int addr, int len, ISdkApiCallback cb);
    void flashWriteByAddr(int devID, int addr, int len, in byte[] data, ISdkApiCallback cb);
    void setRunningLedOnoff(boolean onoff, ISdkApiCallback cb);
    void getRunningLedOnoff(ISdkApiCallback cb);
    void setKeyBoardLedROnoff(boolean onoff, ISdkApiCallback cb);
    void getKeyBoardLedROnoff(ISdkApiCallback cb);
    void setKeyBoardLedGOnoff(boolean onoff, ISdkApiCallback cb);
    void getKeyBoardLedGOnoff(ISdkApiCallback cb);
    boolean setUsbPortPowerOnoff(int portNum, boolean onoff);
    int getUsbPortPowerOnoff(int portNum);
    boolean setSpeakerPowerConfigs(boolean status, int value, int rate);
    void getSpeakerPowerConfigs(ISdkApiCallback cb);
    int openSerialDevice(String devName, int rate);
    int readSerial(int fd, out byte[] buf, int len);
    int writeSerial(int fd, in byte[] buf, int len);
    int closeSerial(int fd);
    int canBugConfigUp(int bitrate);
    int canBusConfigUpByID(int id, int bitrate);
    int canOpen(int id);
    int canSend(int fd, int frameFormat, int id, in byte[] buf, int len);
    int canRecv(int fd, out int[] buf);
    int canClose(int fd);
    int mcuRead(int functionCode, out byte[] readBuf, int readLen);
    int mcuWrite(int functionCode, in byte[] writeBuf, int writeLen);

    // system control
    void setDeviceReboot();
    void shotScreen(String path, int screen, ISdkApiCallback cb);
    void setStatusBarDisplay(boolean display);
    boolean getStatusBarDisplay();
    void setDeviceShallowOnoff(boolean onoff);
    boolean getDeviceShallowOnoff();
    void setDeviceDeepStandby(int flag, int time);
    boolean setFanOnoff(boolean onoff);
    boolean getFanOnoff();
    void silentInstallApk(String path, boolean release, ISdkApiCallback cb);
    void silentInstallApkForPackage(String path, String name, boolean release, ISdkApiCallback cb);
    void silentUninstallApk(String pkgName, ISdkApiCallback cb);
    long getTPLastTouchTime();
    void formatStorageDevice(int type, ISdkApiCallback cb);
    boolean setBootVideoVolume(int volume);
    void shotHdmiInScreen(String picPath, ISdkApiCallback cb);
    int recoverySystem(int type);
    void setStatusBarDisplay2(boolean enable);
    boolean getStatusBarDisplay2();
    void setNavigationBar(boolean enable);
    boolean getNavigationBar();
    void setStatusBarDragDown(boolean enable);
    boolean getStatusBarDragDown();
    void setNavigationBarSwipeUp(boolean enable);
    boolean getNavigationBarSwipeUp();
    void setNetworkPriority(in String[] netStr);
    String[] getNetworkPriority();

    // time
    void setSystemTime(long timestamp);
    String getRtcTime();
    void setAutoTimeOnoff(boolean onoff);
    boolean getAutoTimeOnoff();

    // modem, misc and overlay logo
    String getSimICCID();
    String getModemIMEI();
    void execShellCommand(String cmd);
    int setCTEI(String ctei);
    String getCTEI();
    String getEmmcLeftTime();
    int overlay_drm_open(int screenWidth, int screenHeight, int x, int y);
    int overlay_drm_close();
    int overlay_drm_transfer_data(int id, in byte[] data, int len);
    int overlay_drm_set_data(in BitmapWrapper bitmap);
    int overlay_drm_show(int speed, int dir);

    // scale and common events
    int registerScaleListener(int processId, ISdkScaleListener listener);
    int unregisterScaleListener(int processId, ISdkScaleListener listener);
    int setScaleEvent(int processId, int eventId, String scaleMsg, in int[] dataArray, int dataLen);
    int registerCommonListener(int keepAlive, ISdkCommonListener listen);
    int unregisterCommonListener(int keepAlive, ISdkCommonListener listen);
    int sendMsgEvent(int id, int value, String str, in int[] arry, int size);

    // watchdog
    boolean setWatchdogOnoff(boolean onoff);
    boolean getWatchdogOnoff();
    boolean setWatchdogTimeout(int timeout);
    boolean feedWatchdog();

    // timer switch
    void setTimerSwitchOnoff(boolean onoff);
    boolean getTimerSwitchOnoff();
    boolean setTimerOnTime(String onTime);
    void clearTimerOnTime();
    String getTimerOnTime();
    boolean setTimerOffTime(String offTime);
    void clearTimerOffTime();
    String getTimerOffTime();
    void setTimerStandbyMode(boolean standby);
    boolean getTimerStandbyMode();
    boolean setTimerOnYmdTime(String timeOn);
    String getTimerOnYmdTime();
    boolean setTimerOffYmdTime(String timeOff);
    String getTimerOffYmdTime();
    boolean setTimerType(boolean type);
    boolean getTimerType();
    boolean setPowerOnOffWithWeekly(in int[] powerOnTime, in int[] powerOffTime, in int[] weekdays);
}
