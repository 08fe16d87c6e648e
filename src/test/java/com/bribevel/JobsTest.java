/*
 * Each test binds a new SdkApiService through SdkApi.init. The service keeps its state in the
 * Board binder it creates, so nothing set in one test is seen in the next. Most tests call a
 * setter and then check that the matching getter gives the value back. Answers that arrive through
 * a callback are read with BoardTestBase.result. Several checks read a service property, with
 * getProperty, to see what a control call recorded.
 */
package com.bribevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Build;

import com.bribevel.api.ApiCommonEvent;
import com.bribevel.api.ApiDeviceInfo;
import com.bribevel.api.ApiDisplay;
import com.bribevel.api.ApiHardware;
import com.bribevel.api.ApiOther;
import com.bribevel.api.ApiScale;
import com.bribevel.api.ApiSystemCtrl;
import com.bribevel.api.ApiSystemTime;
import com.bribevel.api.SdkApi;
import com.bribevel.common.ResultInfo;
import com.bribevel.info.TimerSwitch;
import com.bribevel.info.Watchdog;
import com.bribevel.objects.CustomTiming;
import com.bribevel.sdkapiservice.ISdkCommonListener;
import com.bribevel.sdkapiservice.SdkApiService;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** One test a job of the SDK, each as an app calls it once SdkApi.init has bound the service. */
public class JobsTest extends BoardTestBase {

    @Before
    public void bindService() {
        // JUnit runs the base class's @Before first, so the old binder is dropped before this
        // bind.
        connect();
    }

    @Test
    public void connectsToTheService() {
        assertTrue(SdkApi.getInstance().getServiceConnectionStatus());
        // The version equals SdkApiService.VERSION only when the call reached that service's
        // binder. Disconnected, it is null.
        assertEquals(SdkApiService.VERSION, SdkApi.getInstance().DeviceInfo().getApiSdkServiceVersion());
    }

    @Test
    public void deviceIdentity() {
        ApiDeviceInfo d = ApiDeviceInfo.getInstance(app);
        assertEquals(BuildConfig.ApiVersion, d.getApiVersion());
        // Firmware version and chip name are passed through from Build, so they match whatever
        // Robolectric sets there.
        assertEquals(Build.DISPLAY, d.getFirmwareVersion());
        assertEquals(Build.HARDWARE, d.getChipName());
        assertTrue(d.setSerialNumber("SN-0042"));
        assertEquals("SN-0042", d.getSerialNumber());
        // DDR size comes from ActivityManager.MemoryInfo.totalMem and eMMC size from StatFs total
        // bytes. Either may be 0 under Robolectric, hence >= 0. parseLong also checks that each is
        // a decimal string.
        assertTrue(Long.parseLong(d.getDDRSize()) >= 0);
        assertTrue(Long.parseLong(d.getEMMCSize()) >= 0);
        // The MCU version is read from the ro.mcu.version property. Without this set, the callback
        // would carry null.
        d.setProperty("ro.mcu.version", "MCU-3.1");
        assertEquals("MCU-3.1", result(String.class, d::getMcuVersion).getResult());
        // Only six colon-separated hex pairs are accepted, so a MAC written with dashes would
        // return false.
        assertTrue(d.setEthMac("02:00:5e:10:00:01"));
        assertEquals("02:00:5e:10:00:01", d.getEthMac());
        assertTrue(d.setLN("LN-7"));
        assertEquals("LN-7", d.getLN());
    }

    @Test
    public void propertiesAndLcdDensity() {
        ApiDeviceInfo d = ApiDeviceInfo.getInstance(app);
        d.setProperty("persist.demo", "on");
        assertEquals("on", d.getProperty("persist.demo", "off"));
        // An unset key gives back the caller's default.
        assertEquals("off", d.getProperty("persist.unset", "off"));
        // If no density were set, the host display's densityDpi would be returned instead.
        d.setLcdDensity(213);
        assertEquals(213, d.getLcdDensity());
    }

    @Test
    public void screenPicture() {
        ApiDisplay d = ApiDisplay.getInstance(app);
        // Rotation is stored per screen id and must be 0, 90, 180 or 270. For example, 45 returns
        // false.
        assertTrue(d.setScreenRotate(1, 90));
        assertEquals(90, (int) result(Integer.class, cb -> d.getScreenRotate(1, cb)).getResult());
        // Screen 0 was never set, so it reads its default of 0.
        assertEquals(0, (int) result(Integer.class, cb -> d.getScreenRotate(0, cb)).getResult());
        // Screen power defaults to on, so reading false proves the set took effect.
        assertTrue(d.setScreenOnoff(0, false));
        assertFalse(result(Boolean.class, cb -> d.getScreenOnoff(0, cb)).getResult());
        // Brightness must lie within 0 to 255. The default is 255, so 128 shows the stored value.
        assertTrue(d.setBrightness(0, 128));
        assertEquals(128, (int) result(Integer.class, cb -> d.getBrightness(0, cb)).getResult());
        assertTrue(d.setBacklightInverse(0, true));
        assertTrue(result(Boolean.class, cb -> d.getBacklightInverse(0, cb)).getResult());
        assertTrue(d.setBacklightPWM(0, 1000, 60));
        // The service builds this text itself from freq 1000 and duty 60. The compare is exact, so
        // key order and the absence of spaces both matter.
        assertEquals("{\"freq\":1000,\"duty\":60}", result(String.class, cb -> d.getBacklightPWM(0, cb)).getResult());
        // A resolution is accepted only if it is listed in SdkApiService.MODES. "1024x768" would
        // return false.
        assertTrue(d.setResolution(0, "1280x720"));
        assertEquals("1280x720", result(String.class, cb -> d.getResolution(0, cb)).getResult());
        // getSupportedResolutionsList returns that same MODES string.
        assertTrue(d.getSupportedResolutionsList(0).contains("1280x720"));
        assertTrue(d.setScreenGraphicDisplay(1, 10, 20, 300, 400));
        // The stored text is {"mode":1,"x":10,"y":20,"w":300,"h":400}. This check shows that the
        // fourth argument lands in "w".
        assertTrue(result(String.class, d::getScreenGraphicDisplay).getResult().contains("\"w\":300"));
        // This setter returns an int code, 0 here, not a boolean. The value is kept per screen id
        // and type, and read back with the same pair, 0 and 2.
        assertEquals(0, d.setBacklightParams(0, 2, 7));
        assertEquals(7, (int) result(Integer.class, cb -> d.getBacklightParams(0, 2, cb)).getResult());
    }

    @Test
    public void panelInterface() {
        ApiDisplay d = ApiDisplay.getInstance(app);
        // LVDS mode and channel accept any int. Swap accepts only 0 or 1.
        assertTrue(d.setLvdsMode(0, 2));
        assertEquals(2, (int) result(Integer.class, cb -> d.getLvdsMode(0, cb)).getResult());
        assertTrue(d.setLvdsSwap(0, 1));
        assertEquals(1, (int) result(Integer.class, cb -> d.getLvdsSwap(0, cb)).getResult());
        assertTrue(d.setLvdsChannel(0, 2));
        assertEquals(2, (int) result(Integer.class, cb -> d.getLvdsChannel(0, cb)).getResult());
        // Any non-null CustomTiming is accepted. The values are stored, not checked.
        assertTrue(d.setCustomTiming(new CustomTiming(0, 148500, 1920, 1080, 148, 88, 44, 36, 4, 5)));
        // The command count, 3, must be positive and no larger than the array.
        assertTrue(d.setCustomMipiCmds(new int[] {0x05, 0x11, 0x00}, 3));
        // The VbyOne getters report the stored booleans as 1 or 0.
        assertTrue(d.setVbyOneSignal(true));
        assertEquals(1, d.getVbyOneSignal());
        assertTrue(d.switchLvdsToVbyOne(true));
        assertEquals(1, d.getSwitchLvdsOrVbyone());
    }

    @Test
    public void gpioAndUsbPower() {
        ApiHardware h = ApiHardware.getInstance(app);
        // GPIO state is kept per group and bit. Setting an output makes the input at the same
        // place read 1.
        assertTrue(h.setGpioOutput(2, 5, true));
        assertEquals(1, h.getGpioInput(2, 5));
        // Bit 6 of the same group was never set, so it reads 0.
        assertEquals(0, h.getGpioInput(2, 6));
        // USB power defaults to on (1), so 0 shows the set took effect.
        assertTrue(h.setUsbPortPowerOnoff(1, false));
        assertEquals(0, h.getUsbPortPowerOnoff(1));
    }

    @Test
    public void flash() {
        ApiHardware h = ApiHardware.getInstance(app);
        // Each flash type has its own 4096-byte area. flashWrite always starts at address 0, and
        // the read answers with the length as its result and the bytes as its data.
        assertTrue(result(Boolean.class, cb -> h.flashWrite(0, 4, new byte[] {1, 2, 3, 4}, cb)).getResult());
        ResultInfo<Integer> read = result(Integer.class, cb -> h.flashRead(0, 4, cb));
        assertEquals(4, (int) read.getResult());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, read.getData());
        // Device 1 gets a separate area from type 0. Writing 2 bytes at 100 touches only bytes 100
        // and 101, and a range past 4096 would answer -1.
        assertTrue(result(Boolean.class, cb -> h.flashWriteAddr(1, 100, 2, new byte[] {9, 8}, cb)).getResult());
        assertArrayEquals(new byte[] {9, 8}, result(Integer.class, cb -> h.flashReadAddr(1, 100, 2, cb)).getData());
    }

    @Test
    public void ledsAndSpeaker() {
        ApiHardware h = ApiHardware.getInstance(app);
        assertTrue(result(Boolean.class, cb -> h.setRunningLedOnoff(true, cb)).getResult());
        assertTrue(result(Boolean.class, h::getRunningLedOnoff).getResult());
        assertTrue(result(Boolean.class, cb -> h.setKeyBoardLedROnoff(true, cb)).getResult());
        assertTrue(result(Boolean.class, h::getKeyBoardLedROnoff).getResult());
        // The green LED is read before any set and defaults to off, so the later true proves the
        // set.
        assertFalse(result(Boolean.class, h::getKeyBoardLedGOnoff).getResult());
        assertTrue(result(Boolean.class, cb -> h.setKeyBoardLedGOnoff(true, cb)).getResult());
        assertTrue(result(Boolean.class, h::getKeyBoardLedGOnoff).getResult());
        // The speaker settings are stored as {1, 20, 8}: the status becomes 1, then value and
        // rate.
        assertTrue(h.setSpeakerConfigsSave(true, 20, 8));
        ResultInfo<Integer> speaker = result(Integer.class, h::getSpeakerConfigs);
        assertEquals(20, (int) speaker.getResult());
        // The data is the three values cast to bytes, so a value over 127 wraps. For example, 200
        // would read as -56.
        assertArrayEquals(new byte[] {1, 20, 8}, speaker.getData());
    }

    @Test
    public void serialPort() {
        ApiHardware h = ApiHardware.getInstance(app);
        // Serial and CAN handles come from one counter that starts at 3, so any non-negative
        // handle means success.
        int port = h.openSerial("/dev/ttyS1", 115200);
        assertTrue(port >= 0);
        // The port loops back: bytes written are queued and then read out in order.
        assertEquals(5, h.writeSerial(port, "hello".getBytes(StandardCharsets.US_ASCII), 5));
        byte[] buf = new byte[8];
        // The read asks for 8 bytes but gets only the 5 that were queued.
        assertEquals(5, h.readSerial(port, buf, buf.length));
        assertEquals("hello", new String(buf, 0, 5, StandardCharsets.US_ASCII));
        // Closing drops the port's queue, so closing it a second time would return -1.
        assertEquals(0, h.closeSerial(port));
    }

    @Test
    public void canBus() {
        ApiHardware h = ApiHardware.getInstance(app);
        // A CAN port opens only once a bitrate is set, either for its id or for all ports. A
        // bitrate of 0 or less returns -1.
        assertEquals(0, h.canBusConfigUp(500000));
        assertEquals(0, h.canBusConfigUpByID(1, 250000));
        int can = h.canOpen(1);
        assertTrue(can >= 0);
        // The sent frame loops back to the same handle's queue, and the call returns the data
        // length.
        assertEquals(2, h.canSend(can, 0, 0x123, new byte[] {7, 9}, 2));
        int[] frame = new int[8];
        // canRecv returns the data length, 2, not the frame's size of 5. An empty queue would
        // return 0.
        assertEquals(2, h.canRecv(can, frame));
        // The frame reads as id, format and length, followed by the data bytes as unsigned values.
        assertArrayEquals(new int[] {0x123, 0, 2, 7, 9}, Arrays.copyOf(frame, 5));
        assertEquals(0, h.canClose(can));
    }

    @Test
    public void mcuRegisters() {
        ApiHardware h = ApiHardware.getInstance(app);
        // Register numbers run from 0 to 255, and each write replaces the stored bytes with a copy
        // of the first writeLen.
        assertEquals(2, h.mcuWrite(0x10, new byte[] {5, 6}, 2));
        byte[] buf = new byte[2];
        assertEquals(2, h.mcuRead(0x10, buf, 2));
        assertArrayEquals(new byte[] {5, 6}, buf);
    }

    @Test
    public void powerAndSystem() {
        ApiSystemCtrl s = ApiSystemCtrl.getInstance(app);
        ApiDeviceInfo d = ApiDeviceInfo.getInstance(app);
        // A reboot only records "reboot" in the sys.powerctl property, so the test reads that
        // property back.
        s.deviceReboot();
        assertEquals("reboot", d.getProperty("sys.powerctl", null));
        s.setDeviceShallowOnoff(true);
        assertTrue(s.getDeviceShallowOnoff());
        // With no arguments, deep standby is expected to record flag 0 and time 0.
        s.setDeviceDeepStandby();
        assertEquals("deepstandby,0,0", d.getProperty("sys.powerctl", null));
        // With a time given, the flag becomes 1, so 30 gives "deepstandby,1,30".
        s.setDeviceDeepStandby(30);
        assertEquals("deepstandby,1,30", d.getProperty("sys.powerctl", null));
        assertTrue(s.setFanOnoff(true));
        assertTrue(s.getFanOnoff());
        // The volume must be 0 to 100 and is stored as text under a property.
        assertTrue(s.setBootVideoVolume(40));
        assertEquals("40", d.getProperty("persist.sys.bootvideo.volume", null));
        assertEquals(0, s.recoverySystem(1));
        assertEquals("recovery,1", d.getProperty("sys.powerctl", null));
        // The last touch time is when the service's binder was created, so it is always later than
        // the epoch.
        assertTrue(s.getTPLastTouchTime() > 0);
    }

    @Test
    public void systemBars() {
        ApiSystemCtrl s = ApiSystemCtrl.getInstance(app);
        // All five bar flags default to true. Reading each back as false shows that every setter
        // reaches its own flag.
        s.setStatusBarDisplay(false);
        s.setStatusBarDisplay2(false);
        s.setNavigationBar(false);
        s.setStatusBarDragDown(false);
        s.setNavigationBarSwipeUp(false);
        assertFalse(s.getStatusBarDisplay());
        assertFalse(s.getStatusBarDisplay2());
        assertFalse(s.getNavigationBar());
        assertFalse(s.getStatusBarDragDown());
        assertFalse(s.getNavigationBarSwipeUp());
        // Setting the navigation bar back to true checks that a flag can be turned on again, not
        // only off.
        s.setNavigationBar(true);
        assertTrue(s.getNavigationBar());
    }

    @Test
    public void appsStorageAndScreenshots() throws Exception {
        ApiSystemCtrl s = ApiSystemCtrl.getInstance(app);
        // The installer only checks that the path is an existing file, so two bytes are enough.
        File apk = new File(app.getFilesDir(), "demo.apk");
        Files.write(apk.toPath(), new byte[] {0x50, 0x4b});
        assertTrue(result(Boolean.class, cb -> s.silentInstallApk(apk.getPath(), true, cb)).getResult());
        // Only the install that names a package records it, which gives the uninstall something to
        // remove.
        assertTrue(result(Boolean.class, cb -> s.silentInstallApkForPackage(apk.getPath(), "com.demo", true, cb)).getResult());
        assertTrue(result(Boolean.class, cb -> s.silentUninstallApk("com.demo", cb)).getResult());
        // The package was removed by the first uninstall, so the second finds nothing and answers
        // false.
        assertFalse(result(Boolean.class, cb -> s.silentUninstallApk("com.demo", cb)).getResult());
        // Formatting succeeds for any type of 0 or more.
        assertTrue(result(Boolean.class, cb -> s.formatStorageDevice(1, cb)).getResult());
        File shot = new File(app.getFilesDir(), "screen.png");
        // The screenshot is a blank PNG sized from screen 0's stored resolution, or from the host
        // display when none is stored.
        assertTrue(result(Boolean.class, cb -> s.shotScreen(shot.getPath(), 0, cb)).getResult());
        assertTrue(shot.length() > 0);
        File hdmi = new File(app.getFilesDir(), "hdmi.png");
        // The HDMI-in shot is blank at the first listed mode, 1920x1080.
        assertTrue(result(Boolean.class, cb -> s.shotHdmiInScreen(hdmi.getPath(), cb)).getResult());
        assertTrue(hdmi.length() > 0);
    }

    @Test
    public void networkPriority() {
        ApiSystemCtrl s = ApiSystemCtrl.getInstance(app);
        // The array is copied on set and again on get, so changing either copy leaves the stored
        // order as it is.
        s.setNetworkPriority(new String[] {"eth0", "wlan0", "rmnet0"});
        assertArrayEquals(new String[] {"eth0", "wlan0", "rmnet0"}, s.getNetworkPriority());
    }

    @Test
    public void time() throws Exception {
        ApiSystemTime t = ApiSystemTime.getInstance(app);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // setSystemTime keeps only the offset between the given time and the current clock.
        // getRtcTime adds that offset back.
        t.setSystemTime(format.parse("2030-01-02 03:04:05").getTime());
        // Time keeps running after the set, so only the start of the time is compared. "03:0"
        // allows until 03:09:59. Both sides use the default time zone, so they agree.
        assertTrue(t.getRtcTime().startsWith("2030-01-02 03:0"));
        t.setAutoTimeOnoff(true);
        assertTrue(t.getAutoTimeOnoff());
    }

    @Test
    public void modemAndMisc() throws Exception {
        ApiOther o = ApiOther.getInstance(app);
        ApiDeviceInfo d = ApiDeviceInfo.getInstance(app);
        // ICCID, IMEI and eMMC life time are read straight from these properties, so setting them
        // here decides what the getters return.
        d.setProperty("ril.iccid", "89860012345678901234");
        d.setProperty("ril.imei", "860000000000001");
        d.setProperty("emmc.life_time", "0x02");
        assertEquals("89860012345678901234", o.getSimICCID());
        assertEquals("860000000000001", o.getModemIMEI());
        assertEquals("0x02", o.getEmmcLeftTime());
        // setCTEI returns 0 on success and -1 for a null or empty value.
        assertEquals(0, o.setCTEI("CTEI-1"));
        assertEquals("CTEI-1", o.getCTEI());
        File out = new File(app.getFilesDir(), "shell.txt");
        // The command runs through sh -c and the call waits for it to finish, so the file exists
        // when it returns. This needs a host that has sh.
        o.execShellCommand("echo ran > " + out.getPath());
        assertEquals("ran", new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII).trim());
    }

    @Test
    public void overlayLogo() {
        ApiOther o = ApiOther.getInstance(app);
        // The overlay must be opened, with a positive width and height, before any data is
        // accepted. A second open fails while it stays open.
        assertEquals(0, o.overlay_drm_open(100, 50, 0, 0));
        assertEquals(0, o.overlay_drm_set_data(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
        // The transfer returns the number of bytes kept, here 3.
        assertEquals(3, o.overlay_drm_transfer_data(1, new byte[] {1, 2, 3}, 3));
        assertEquals(0, o.overlay_drm_show(1, 0));
        assertEquals(0, o.overlay_drm_close());
        // Closing also drops the overlay data, so show fails with -1 afterwards.
        assertEquals(-1, o.overlay_drm_show(1, 0));
    }

    @Test
    public void scale() {
        ApiScale scale = ApiScale.getInstance(app);
        List<String> heard = new ArrayList<>();
        // Listeners are kept per appId. Each event value is cast to a byte, so 10 and 20 arrive
        // unchanged, while 300 would arrive as 44.
        scale.registerScaleListener(7, (action, data, len) ->
                heard.add(action + ":" + Arrays.toString(Arrays.copyOf(data, len))));
        scale.setScaleEvent(7, 3, "weight", new int[] {10, 20}, 2);
        // No listener is registered for appId 8, so this event reaches nobody.
        scale.setScaleEvent(8, 4, "weight", new int[] {30}, 1);
        scale.unregisterScaleListener(7);
        // After unregistering, appId 7 has no listeners, so this event is not heard. The only
        // entry is the first event.
        scale.setScaleEvent(7, 5, "weight", new int[] {40}, 1);
        assertEquals(List.of("3:[10, 20]"), heard);
    }

    @Test
    public void commonEvents() {
        ApiCommonEvent events = ApiCommonEvent.getInstance(app);
        List<String> heard = new ArrayList<>();
        ISdkCommonListener listener = new ISdkCommonListener.Stub() {
            @Override
            public void CommonListenerNotify(int actionId, String str, int[] params, int len) {
                heard.add(actionId + str + Arrays.toString(Arrays.copyOf(params, len)));
            }
        };
        events.registerCommonListener(5, listener);
        // The whole array and the size of 2 are passed on, and this listener trims to that size,
        // giving "9go[1, 2]". The event id 9 is what the listener receives as actionId.
        events.setCommonEvent(5, 9, "go", new int[] {1, 2, 3}, 2);
        // Removal matches by binder identity, so the same listener object that was registered must
        // be passed.
        events.unregisterCommonListener(5, listener);
        events.setCommonEvent(5, 10, "stop", new int[] {4}, 1);
        assertEquals(List.of("9go[1, 2]"), heard);
    }

    @Test
    public void watchdog() {
        Watchdog w = Watchdog.getInstance(app);
        // Feeding fails while the watchdog is off, whether or not a timeout is set.
        assertFalse(w.feedWatchdog());
        assertTrue(w.setWatchdogOnoff(true));
        assertTrue(w.getWatchdogOnoff());
        // The timeout must be greater than 0, so 0 would return false.
        assertTrue(w.setWatchdogTimeout(30));
        assertTrue(w.feedWatchdog());
    }

    @Test
    public void timerSwitch() {
        TimerSwitch t = TimerSwitch.getInstance(app);
        t.setTimerSwitchOnoff(true);
        assertTrue(t.getTimerSwitchOnoff());
        assertTrue(t.setTimerOnTime("08:00"));
        assertTrue(t.setTimerOffTime("22:30"));
        assertEquals("08:00", t.getTimerOnTime());
        assertEquals("22:30", t.getTimerOffTime());
        // Clearing removes the stored time, so the getter gives null rather than an empty string.
        t.clearTimerOnTime();
        t.clearTimerOffTime();
        assertNull(t.getTimerOnTime());
        assertNull(t.getTimerOffTime());
        assertTrue(t.setTimerOnYmdTime("2030-01-02 08:00"));
        assertTrue(t.setTimerOffYmdTime("2030-01-02 22:30"));
        assertEquals("2030-01-02 08:00", t.getTimerOnYmdTime());
        assertEquals("2030-01-02 22:30", t.getTimerOffYmdTime());
        t.setTimerStandbyMode(true);
        assertTrue(t.getTimerStandbyMode());
        assertTrue(t.setTimerType(true));
        assertTrue(t.getTimerType());
        // The weekly schedule only needs three non-null arrays. Their lengths and values are not
        // checked.
        assertTrue(t.setPowerOnOffWithWeekly(new int[] {8, 0}, new int[] {22, 30}, new int[] {1, 1, 1, 1, 1, 0, 0}));
    }
}
