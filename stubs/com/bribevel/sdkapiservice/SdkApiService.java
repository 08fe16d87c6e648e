/*
 * Stand-in for the board's SDK service. The board is a device and is not rebuilt here: this
 * plain Service keeps the board's state in memory, so that what a call sets is what the matching
 * getter returns, and it answers every callback at once. Tests and the example hand its binder to
 * the bind that SdkApi.init makes; it is not part of the SDK's jar.
 */
package com.bribevel.sdkapiservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.bribevel.objects.BitmapWrapper;
import com.bribevel.objects.CustomTiming;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SdkApiService extends Service {
    public static final String VERSION = "stand-in-1";
    /** The display modes the stand-in's panels take. */
    public static final String MODES = "1920x1080,1280x800,1280x720,720x576,720x480,640x480";
    static final int FLASH_SIZE = 4096;
    static final int MCU_REGISTERS = 256;

    private final IBinder mBinder = new Board();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private class Board extends ISdkApiInterface.Stub {
        private final Map<String, Object> state = new HashMap<>();
        private final Map<String, String> props = new HashMap<>();
        private final Map<Integer, ArrayDeque<Byte>> serial = new HashMap<>();
        private final Map<Integer, ArrayDeque<int[]>> can = new HashMap<>();
        private final Map<Integer, byte[]> flash = new HashMap<>();
        private final Map<Integer, byte[]> mcu = new HashMap<>();
        private final Map<Integer, List<ISdkScaleListener>> scaleListeners = new HashMap<>();
        private final Map<Integer, List<ISdkCommonListener>> commonListeners = new HashMap<>();
        private final long startTime = System.currentTimeMillis();
        private long clockOffset = 0;
        private int nextHandle = 3;

        @SuppressWarnings("unchecked")
        private <T> T get(String key, T def) {
            Object value = state.get(key);
            return value == null ? def : (T) value;
        }

        private boolean put(String key, Object value) {
            state.put(key, value);
            return true;
        }

        private String hostResolution() {
            DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
            return m.widthPixels + "x" + m.heightPixels;
        }

        // device identity and properties

        @Override public String getApiSdkServiceVersion() { return VERSION; }
        @Override public String getFirmwareVersion() { return Build.DISPLAY; }
        @Override public String getChipName() { return Build.HARDWARE; }
        @Override public String getSerialNumber() { return getProperty("ro.serialno", Build.SERIAL); }

        @Override
        public boolean setSerialNumber(String sn) {
            if (sn == null || sn.isEmpty()) {
                return false;
            }
            props.put("ro.serialno", sn);
            return true;
        }

        @Override
        public String getDDRSize() {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
            return String.valueOf(info.totalMem);
        }

        @Override
        public String getEMMCSize() {
            return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
        }

        @Override
        public void getMcuVersion(ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getMcuVersion", false, 0, getProperty("ro.mcu.version", null), null);
        }

        @Override
        public boolean setEthMac(String mac) {
            return mac != null && mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}") && put("ethMac", mac);
        }

        @Override public String getEthMac() { return get("ethMac", null); }
        @Override public boolean setLN(String ln) { return ln != null && put("ln", ln); }
        @Override public String getLN() { return get("ln", null); }
        @Override public void setLcdDensity(int density) { put("density", density); }

        @Override
        public int getLcdDensity() {
            return get("density", Resources.getSystem().getDisplayMetrics().densityDpi);
        }

        @Override public void setProperty(String key, String val) { props.put(key, val); }

        @Override
        public String getProperty(String key, String defaultValue) {
            String val = props.get(key);
            return val == null ? defaultValue : val;
        }

        // display, per screen id

        @Override
        public boolean setScreenRotate(int id, int rotation) {
            return rotation % 90 == 0 && rotation >= 0 && rotation < 360 && put("rotate" + id, rotation);
        }

        @Override
        public void getScreenRotate(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getScreenRotate", false, get("rotate" + id, 0), null, null);
        }

        @Override public boolean setScreenOnoff(int id, boolean onoff) { return put("screenOn" + id, onoff); }

        @Override
        public void getScreenOnoff(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getScreenOnoff", get("screenOn" + id, true), 0, null, null);
        }

        @Override
        public boolean setBrightness(int id, int brightness) {
            return brightness >= 0 && brightness <= 255 && put("brightness" + id, brightness);
        }

        @Override
        public void getBrightness(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getBrightness", false, get("brightness" + id, 255), null, null);
        }

        @Override public boolean setBacklightInverse(int id, boolean inverse) { return put("inverse" + id, inverse); }

        @Override
        public void getBacklightInverse(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getBacklightInverse", get("inverse" + id, false), 0, null, null);
        }

        @Override
        public boolean setResolution(int id, String resolution) {
            return Arrays.asList(MODES.split(",")).contains(resolution) && put("resolution" + id, resolution);
        }

        @Override
        public void getResolution(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getResolution", false, 0, get("resolution" + id, hostResolution()), null);
        }

        @Override public boolean setLvdsMode(int id, int lvdsMode) { return put("lvdsMode" + id, lvdsMode); }

        @Override
        public void getLvdsMode(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getLvdsMode", false, get("lvdsMode" + id, 0), null, null);
        }

        @Override
        public boolean setLvdsSwap(int id, int swapValue) {
            return (swapValue == 0 || swapValue == 1) && put("lvdsSwap" + id, swapValue);
        }

        @Override
        public void getLvdsSwap(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getLvdsSwap", false, get("lvdsSwap" + id, 0), null, null);
        }

        @Override public boolean setLvdsChannel(int id, int channel) { return put("lvdsChannel" + id, channel); }

        @Override
        public void getLvdsChannel(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getLvdsChannel", false, get("lvdsChannel" + id, 0), null, null);
        }

        @Override
        public boolean setBacklightPWM(int id, int freq, int duty) {
            return put("pwm" + id, "{\"freq\":" + freq + ",\"duty\":" + duty + "}");
        }

        @Override
        public void getBacklightPWM(int id, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getBacklightPWM", false, 0, get("pwm" + id, null), null);
        }

        @Override
        public boolean setScreenGraphicDisplay(int mode, int screenX, int screenY, int tabletX, int tabletY) {
            return put("graphic", "{\"mode\":" + mode + ",\"x\":" + screenX + ",\"y\":" + screenY
                    + ",\"w\":" + tabletX + ",\"h\":" + tabletY + "}");
        }

        @Override
        public void getScreenGraphicDisplay(ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getScreenGraphicDisplay", false, 0, get("graphic", null), null);
        }

        @Override public String getSupportedResolutionsList(int id) { return MODES; }
        @Override public boolean setCustomTiming(CustomTiming tim) { return tim != null && put("timing", tim); }

        @Override
        public boolean setCustomMipiCmds(int[] cmds, int cmdsLen) {
            return cmds != null && cmdsLen > 0 && cmdsLen <= cmds.length
                    && put("mipi", Arrays.copyOf(cmds, cmdsLen));
        }

        @Override
        public int setBacklightParams(int id, int type, int param) {
            put("backlight" + id + ":" + type, param);
            return 0;
        }

        @Override
        public void getBacklightParams(int id, int type, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("getBacklightParams", false, get("backlight" + id + ":" + type, 0), null, null);
        }

        @Override public int getVbyOneSignal() { return get("vbyoneSignal", false) ? 1 : 0; }
        @Override public boolean setVbyOneSignal(boolean enable) { return put("vbyoneSignal", enable); }
        @Override public boolean switchLvdsToVbyOne(boolean enable) { return put("vbyone", enable); }
        @Override public int getSwitchLvdsOrVbyone() { return get("vbyone", false) ? 1 : 0; }

        // hardware

        @Override
        public int getGpioInput(int gpioGroup, int offsetBit) {
            return get("gpio" + gpioGroup + ":" + offsetBit, false) ? 1 : 0;
        }

        @Override
        public boolean setGpioOutput(int gpioGroup, int offsetBit, boolean value) {
            return put("gpio" + gpioGroup + ":" + offsetBit, value);
        }

        private byte[] flash(int type) {
            return flash.computeIfAbsent(type, t -> new byte[FLASH_SIZE]);
        }

        private void readFlash(String func, int type, int addr, int len, ISdkApiCallback cb)
                throws RemoteException {
            byte[] store = flash(type);
            if (addr < 0 || len < 0 || addr + len > store.length) {
                cb.onCallback(func, false, -1, null, null);
                return;
            }
            cb.onCallback(func, true, len, null, Arrays.copyOfRange(store, addr, addr + len));
        }

        private void writeFlash(String func, int type, int addr, int len, byte[] data, ISdkApiCallback cb)
                throws RemoteException {
            byte[] store = flash(type);
            boolean ok = data != null && addr >= 0 && len >= 0 && len <= data.length
                    && addr + len <= store.length;
            if (ok) {
                System.arraycopy(data, 0, store, addr, len);
            }
            cb.onCallback(func, ok, ok ? len : -1, null, null);
        }

        @Override
        public void flashRead(int type, int len, ISdkApiCallback cb) throws RemoteException {
            readFlash("flashRead", type, 0, len, cb);
        }

        @Override
        public void flashWrite(int type, int len, byte[] data, ISdkApiCallback cb) throws RemoteException {
            writeFlash("flashWrite", type, 0, len, data, cb);
        }

        @Override
        public void flashReadByAddr(int devID, int addr, int len, ISdkApiCallback cb) throws RemoteException {
            readFlash("flashReadByAddr", devID, addr, len, cb);
        }

        @Override
        public void flashWriteByAddr(int devID, int addr, int len, byte[] data, ISdkApiCallback cb)
                throws RemoteException {
            writeFlash("flashWriteByAddr", devID, addr, len, data, cb);
        }

        private void led(String func, String key, Boolean onoff, ISdkApiCallback cb) throws RemoteException {
            if (onoff != null) {
                put(key, onoff);
            }
            cb.onCallback(func, get(key, false), 0, null, null);
        }

        @Override
        public void setRunningLedOnoff(boolean onoff, ISdkApiCallback cb) throws RemoteException {
            led("setRunningLedOnoff", "ledRun", onoff, cb);
        }

        @Override
        public void getRunningLedOnoff(ISdkApiCallback cb) throws RemoteException {
            led("getRunningLedOnoff", "ledRun", null, cb);
        }

        @Override
        public void setKeyBoardLedROnoff(boolean onoff, ISdkApiCallback cb) throws RemoteException {
            led("setKeyBoardLedROnoff", "ledR", onoff, cb);
        }

        @Override
        public void getKeyBoardLedROnoff(ISdkApiCallback cb) throws RemoteException {
            led("getKeyBoardLedROnoff", "ledR", null, cb);
        }

        @Override
        public void setKeyBoardLedGOnoff(boolean onoff, ISdkApiCallback cb) throws RemoteException {
            led("setKeyBoardLedGOnoff", "ledG", onoff, cb);
        }

        @Override
        public void getKeyBoardLedGOnoff(ISdkApiCallback cb) throws RemoteException {
            led("getKeyBoardLedGOnoff", "ledG", null, cb);
        }

        @Override public boolean setUsbPortPowerOnoff(int portNum, boolean onoff) { return put("usb" + portNum, onoff); }
        @Override public int getUsbPortPowerOnoff(int portNum) { return get("usb" + portNum, true) ? 1 : 0; }

        @Override
        public boolean setSpeakerPowerConfigs(boolean status, int value, int rate) {
            return put("speaker", new int[] {status ? 1 : 0, value, rate});
        }

        @Override
        public void getSpeakerPowerConfigs(ISdkApiCallback cb) throws RemoteException {
            int[] s = get("speaker", new int[3]);
            cb.onCallback("getSpeakerPowerConfigs", s[0] == 1, s[1], null,
                    new byte[] {(byte) s[0], (byte) s[1], (byte) s[2]});
        }

        @Override
        public int openSerialDevice(String devName, int rate) {
            if (devName == null || rate <= 0) {
                return -1;
            }
            serial.put(nextHandle, new ArrayDeque<>());
            return nextHandle++;
        }

        @Override
        public int readSerial(int fd, byte[] buf, int len) {
            ArrayDeque<Byte> port = serial.get(fd);
            if (port == null || buf == null) {
                return -1;
            }
            int n = Math.min(Math.min(len, buf.length), port.size());
            for (int i = 0; i < n; i++) {
                buf[i] = port.poll();
            }
            return n;
        }

        @Override
        public int writeSerial(int fd, byte[] buf, int len) {
            ArrayDeque<Byte> port = serial.get(fd);
            if (port == null || buf == null || len < 0 || len > buf.length) {
                return -1;
            }
            for (int i = 0; i < len; i++) {
                port.add(buf[i]);
            }
            return len;
        }

        @Override public int closeSerial(int fd) { return serial.remove(fd) == null ? -1 : 0; }

        @Override
        public int canBugConfigUp(int bitrate) {
            return bitrate > 0 && put("canBitrate", bitrate) ? 0 : -1;
        }

        @Override
        public int canBusConfigUpByID(int id, int bitrate) {
            return bitrate > 0 && put("canBitrate" + id, bitrate) ? 0 : -1;
        }

        @Override
        public int canOpen(int id) {
            // A CAN port opens only once a bitrate is set for it, or for all ports.
            if (get("canBitrate" + id, get("canBitrate", 0)) <= 0) {
                return -1;
            }
            can.put(nextHandle, new ArrayDeque<>());
            return nextHandle++;
        }

        @Override
        public int canSend(int fd, int frameFormat, int id, byte[] buf, int len) {
            ArrayDeque<int[]> queue = can.get(fd);
            if (queue == null || buf == null || len < 0 || len > buf.length) {
                return -1;
            }
            // A received frame reads as id, frame format, length, then the data bytes.
            int[] frame = new int[3 + len];
            frame[0] = id;
            frame[1] = frameFormat;
            frame[2] = len;
            for (int i = 0; i < len; i++) {
                frame[3 + i] = buf[i] & 0xFF;
            }
            queue.add(frame);
            return len;
        }

        @Override
        public int canRecv(int fd, int[] buf) {
            ArrayDeque<int[]> queue = can.get(fd);
            if (queue == null || buf == null) {
                return -1;
            }
            int[] frame = queue.poll();
            if (frame == null) {
                return 0;
            }
            System.arraycopy(frame, 0, buf, 0, Math.min(frame.length, buf.length));
            return frame[2];
        }

        @Override public int canClose(int fd) { return can.remove(fd) == null ? -1 : 0; }

        @Override
        public int mcuRead(int functionCode, byte[] readBuf, int readLen) {
            if (functionCode < 0 || functionCode >= MCU_REGISTERS || readBuf == null || readLen < 0) {
                return -1;
            }
            byte[] value = mcu.getOrDefault(functionCode, new byte[0]);
            int n = Math.min(Math.min(readLen, readBuf.length), value.length);
            System.arraycopy(value, 0, readBuf, 0, n);
            return n;
        }

        @Override
        public int mcuWrite(int functionCode, byte[] writeBuf, int writeLen) {
            if (functionCode < 0 || functionCode >= MCU_REGISTERS || writeBuf == null
                    || writeLen < 0 || writeLen > writeBuf.length) {
                return -1;
            }
            mcu.put(functionCode, Arrays.copyOf(writeBuf, writeLen));
            return writeLen;
        }

        // system control

        @Override public void setDeviceReboot() { props.put("sys.powerctl", "reboot"); }

        private boolean picture(String path, String resolution) {
            String[] wh = resolution.split("x");
            Bitmap frame = Bitmap.createBitmap(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]),
                    Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(path)) {
                return frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void shotScreen(String path, int screen, ISdkApiCallback cb) throws RemoteException {
            boolean ok = picture(path, get("resolution" + screen, hostResolution()));
            cb.onCallback("shotScreen", ok, 0, path, null);
        }

        @Override
        public void shotHdmiInScreen(String picPath, ISdkApiCallback cb) throws RemoteException {
            // With no source on the HDMI input, the frame is blank at the input's top mode.
            boolean ok = picture(picPath, MODES.split(",")[0]);
            cb.onCallback("shotHdmiInScreen", ok, 0, picPath, null);
        }

        @Override public void setStatusBarDisplay(boolean display) { put("statusBar", display); }
        @Override public boolean getStatusBarDisplay() { return get("statusBar", true); }
        @Override public void setDeviceShallowOnoff(boolean onoff) { put("shallow", onoff); }
        @Override public boolean getDeviceShallowOnoff() { return get("shallow", false); }

        @Override
        public void setDeviceDeepStandby(int flag, int time) {
            props.put("sys.powerctl", "deepstandby," + flag + "," + time);
        }

        @Override public boolean setFanOnoff(boolean onoff) { return put("fan", onoff); }
        @Override public boolean getFanOnoff() { return get("fan", false); }

        @Override
        public void silentInstallApk(String path, boolean release, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("silentInstallApk", path != null && new java.io.File(path).isFile(), 0, path, null);
        }

        @Override
        public void silentInstallApkForPackage(String path, String name, boolean release, ISdkApiCallback cb)
                throws RemoteException {
            boolean ok = path != null && name != null && new java.io.File(path).isFile();
            if (ok) {
                put("package:" + name, path);
            }
            cb.onCallback("silentInstallApkForPackage", ok, 0, name, null);
        }

        @Override
        public void silentUninstallApk(String pkgName, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("silentUninstallApk", state.remove("package:" + pkgName) != null, 0, pkgName, null);
        }

        // No touch reaches the stand-in, so the last one counts as its start.
        @Override public long getTPLastTouchTime() { return startTime; }

        @Override
        public void formatStorageDevice(int type, ISdkApiCallback cb) throws RemoteException {
            cb.onCallback("formatStorageDevice", type >= 0, 0, null, null);
        }

        @Override
        public boolean setBootVideoVolume(int volume) {
            if (volume < 0 || volume > 100) {
                return false;
            }
            props.put("persist.sys.bootvideo.volume", String.valueOf(volume));
            return true;
        }

        @Override
        public int recoverySystem(int type) {
            props.put("sys.powerctl", "recovery," + type);
            return 0;
        }

        @Override public void setStatusBarDisplay2(boolean enable) { put("statusBar2", enable); }
        @Override public boolean getStatusBarDisplay2() { return get("statusBar2", true); }
        @Override public void setNavigationBar(boolean enable) { put("navBar", enable); }
        @Override public boolean getNavigationBar() { return get("navBar", true); }
        @Override public void setStatusBarDragDown(boolean enable) { put("dragDown", enable); }
        @Override public boolean getStatusBarDragDown() { return get("dragDown", true); }
        @Override public void setNavigationBarSwipeUp(boolean enable) { put("swipeUp", enable); }
        @Override public boolean getNavigationBarSwipeUp() { return get("swipeUp", true); }
        @Override public void setNetworkPriority(String[] netStr) { put("netPriority", netStr.clone()); }
        @Override public String[] getNetworkPriority() { return get("netPriority", new String[0]).clone(); }

        // time

        @Override public void setSystemTime(long timestamp) { clockOffset = timestamp - System.currentTimeMillis(); }

        @Override
        public String getRtcTime() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(new Date(System.currentTimeMillis() + clockOffset));
        }

        @Override public void setAutoTimeOnoff(boolean onoff) { put("autoTime", onoff); }
        @Override public boolean getAutoTimeOnoff() { return get("autoTime", false); }

        // modem, misc and overlay logo

        @Override public String getSimICCID() { return props.get("ril.iccid"); }
        @Override public String getModemIMEI() { return props.get("ril.imei"); }

        @Override
        public void execShellCommand(String cmd) throws RemoteException {
            try {
                new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true).start().waitFor();
            } catch (IOException | InterruptedException e) {
                throw new RemoteException(e.toString());
            }
        }

        @Override
        public int setCTEI(String ctei) {
            return ctei != null && !ctei.isEmpty() && put("ctei", ctei) ? 0 : -1;
        }

        @Override public String getCTEI() { return get("ctei", null); }
        @Override public String getEmmcLeftTime() { return props.get("emmc.life_time"); }

        @Override
        public int overlay_drm_open(int screenWidth, int screenHeight, int x, int y) {
            if (get("overlay", null) != null || screenWidth <= 0 || screenHeight <= 0) {
                return -1;
            }
            put("overlay", new int[] {screenWidth, screenHeight, x, y});
            return 0;
        }

        @Override
        public int overlay_drm_close() {
            if (state.remove("overlay") == null) {
                return -1;
            }
            state.remove("overlayData");
            return 0;
        }

        @Override
        public int overlay_drm_transfer_data(int id, byte[] data, int len) {
            if (get("overlay", null) == null || data == null || len < 0 || len > data.length) {
                return -1;
            }
            put("overlayData", Arrays.copyOf(data, len));
            return len;
        }

        @Override
        public int overlay_drm_set_data(BitmapWrapper bitmap) {
            if (get("overlay", null) == null || bitmap == null || bitmap.getmBitmap() == null) {
                return -1;
            }
            put("overlayData", bitmap.getmBitmap());
            return 0;
        }

        @Override
        public int overlay_drm_show(int speed, int dir) {
            return get("overlayData", null) == null ? -1 : 0;
        }

        // scale and common events, per appId

        private <L extends IInterface> int register(Map<Integer, List<L>> listeners, int appId, L listener) {
            if (listener == null) {
                return -1;
            }
            listeners.computeIfAbsent(appId, k -> new ArrayList<>()).add(listener);
            return 0;
        }

        private <L extends IInterface> int unregister(Map<Integer, List<L>> listeners, int appId, L listener) {
            List<L> list = listeners.get(appId);
            if (list == null || listener == null) {
                return -1;
            }
            list.removeIf(l -> l.asBinder() == listener.asBinder());
            return 0;
        }

        /** A copy of the appId's listeners, so that one may unregister while it is told. */
        private <L> List<L> listenersOf(Map<Integer, List<L>> listeners, int appId) {
            return new ArrayList<>(listeners.getOrDefault(appId, new ArrayList<>()));
        }

        @Override
        public int registerScaleListener(int processId, ISdkScaleListener listener) {
            return register(scaleListeners, processId, listener);
        }

        @Override
        public int unregisterScaleListener(int processId, ISdkScaleListener listener) {
            return unregister(scaleListeners, processId, listener);
        }

        @Override
        public int setScaleEvent(int processId, int eventId, String scaleMsg, int[] dataArray, int dataLen)
                throws RemoteException {
            List<ISdkScaleListener> list = listenersOf(scaleListeners, processId);
            byte[] data = new byte[Math.max(dataLen, 0)];
            for (int i = 0; i < data.length && dataArray != null && i < dataArray.length; i++) {
                data[i] = (byte) dataArray[i];
            }
            for (ISdkScaleListener l : list) {
                l.ScaleListenerNotify(eventId, data, dataLen);
            }
            return list.isEmpty() ? -1 : 0;
        }

        @Override
        public int registerCommonListener(int keepAlive, ISdkCommonListener listen) {
            return register(commonListeners, keepAlive, listen);
        }

        @Override
        public int unregisterCommonListener(int keepAlive, ISdkCommonListener listen) {
            return unregister(commonListeners, keepAlive, listen);
        }

        @Override
        public int sendMsgEvent(int id, int value, String str, int[] arry, int size) throws RemoteException {
            List<ISdkCommonListener> list = listenersOf(commonListeners, id);
            for (ISdkCommonListener l : list) {
                l.CommonListenerNotify(value, str, arry, size);
            }
            return list.isEmpty() ? -1 : 0;
        }

        // watchdog

        @Override public boolean setWatchdogOnoff(boolean onoff) { return put("watchdog", onoff); }
        @Override public boolean getWatchdogOnoff() { return get("watchdog", false); }
        @Override public boolean setWatchdogTimeout(int timeout) { return timeout > 0 && put("watchdogTimeout", timeout); }

        @Override
        public boolean feedWatchdog() {
            // Feeding only counts while the watchdog runs.
            return getWatchdogOnoff() && put("watchdogFed", System.currentTimeMillis());
        }

        // timer switch

        @Override public void setTimerSwitchOnoff(boolean onoff) { put("timerSwitch", onoff); }
        @Override public boolean getTimerSwitchOnoff() { return get("timerSwitch", false); }
        @Override public boolean setTimerOnTime(String onTime) { return onTime != null && put("timerOn", onTime); }
        @Override public void clearTimerOnTime() { state.remove("timerOn"); }
        @Override public String getTimerOnTime() { return get("timerOn", null); }
        @Override public boolean setTimerOffTime(String offTime) { return offTime != null && put("timerOff", offTime); }
        @Override public void clearTimerOffTime() { state.remove("timerOff"); }
        @Override public String getTimerOffTime() { return get("timerOff", null); }
        @Override public void setTimerStandbyMode(boolean standby) { put("timerStandby", standby); }
        @Override public boolean getTimerStandbyMode() { return get("timerStandby", false); }
        @Override public boolean setTimerOnYmdTime(String timeOn) { return timeOn != null && put("timerOnYmd", timeOn); }
        @Override public String getTimerOnYmdTime() { return get("timerOnYmd", null); }
        @Override public boolean setTimerOffYmdTime(String timeOff) { return timeOff != null && put("timerOffYmd", timeOff); }
        @Override public String getTimerOffYmdTime() { return get("timerOffYmd", null); }
        @Override public boolean setTimerType(boolean type) { return put("timerType", type); }
        @Override public boolean getTimerType() { return get("timerType", false); }

        @Override
        public boolean setPowerOnOffWithWeekly(int[] powerOnTime, int[] powerOffTime, int[] weekdays) {
            return powerOnTime != null && powerOffTime != null && weekdays != null
                    && put("weekly", new int[][] {powerOnTime.clone(), powerOffTime.clone(), weekdays.clone()});
        }
    }
}
