/*
 * The tests never call connect, so the base class leaves SdkApiInterface cleared and every facade
 * runs without a service. Calls that return a value are checked directly. Calls that take a
 * ResultCallback go through BoardTestBase.result, which gives the first answer or null. A
 * getResult() on that answer therefore also proves the callback was invoked, since a null answer
 * would throw. The fallbacks differ by call: null for strings, false for booleans, 0 or -1 for
 * most ints, and other codes for a few.
 */
package com.bribevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.bribevel.api.ApiDeviceInfo;
import com.bribevel.api.ApiDisplay;
import com.bribevel.api.ApiHardware;
import com.bribevel.api.ApiOther;
import com.bribevel.api.ApiSystemCtrl;
import com.bribevel.api.ApiSystemTime;
import com.bribevel.info.CommonEvent;
import com.bribevel.info.Scale;
import com.bribevel.info.TimerSwitch;
import com.bribevel.info.Watchdog;
import com.bribevel.sdkapiservice.ISdkCommonListener;

import org.junit.Test;

/** Before the service is connected, every call comes back with its own fallback, through its callback where it takes one. */
public class FallbackTest extends BoardTestBase {

    @Test
    public void deviceInfoFallsBack() {
        ApiDeviceInfo d = ApiDeviceInfo.getInstance(app);
        // getApiVersion still gives the build constant with no service.
        assertEquals(BuildConfig.ApiVersion, d.getApiVersion());
        assertNull(d.getApiSdkServiceVersion());
        assertNull(d.getSerialNumber());
        assertFalse(d.setSerialNumber("SN"));
        assertEquals(0, d.getLcdDensity());
        // Disconnected, getProperty returns null and ignores the default it was given. Connected,
        // JobsTest shows an unset key returning the default.
        assertNull(d.getProperty("key", "default"));
        assertNull(result(String.class, d::getMcuVersion).getResult());
    }

    @Test
    public void displayFallsBack() {
        ApiDisplay d = ApiDisplay.getInstance(app);
        assertFalse(d.setScreenRotate(0, 90));
        assertEquals(-1, (int) result(Integer.class, cb -> d.getScreenRotate(0, cb)).getResult());
        // This String call falls back to "none" rather than null.
        assertEquals("none", d.getSupportedResolutionsList(0));
        assertEquals(-1, d.setBacklightParams(0, 1, 1));
        assertEquals(-1, d.getVbyOneSignal());
        assertEquals(-1, d.getSwitchLvdsOrVbyone());
    }

    @Test
    public void hardwareFallsBack() {
        ApiHardware h = ApiHardware.getInstance(app);
        assertEquals(-1, h.getGpioInput(0, 0));
        assertFalse(h.setGpioOutput(0, 0, true));
        assertEquals(-1, h.openSerial("/dev/ttyS1", 9600));
        assertEquals(-1, h.canOpen(0));
        // mcuRead and mcuWrite fall back to -22, not -1, so a check for -1 alone would not see
        // these failures.
        assertEquals(-22, h.mcuRead(1, new byte[1], 1));
        assertEquals(-22, h.mcuWrite(1, new byte[1], 1));
        assertEquals(-1, (int) result(Integer.class, cb -> h.flashRead(0, 1, cb)).getResult());
        assertFalse(result(Boolean.class, cb -> h.flashWrite(0, 1, new byte[1], cb)).getResult());
        assertEquals(-1, (int) result(Integer.class, cb -> h.flashReadAddr(1, 0, 1, cb)).getResult());
        assertFalse(result(Boolean.class, cb -> h.flashWriteAddr(1, 0, 1, new byte[1], cb)).getResult());
        // A method reference fits where the call takes only the callback.
        assertFalse(result(Boolean.class, h::getRunningLedOnoff).getResult());
    }

    @Test
    public void systemFallsBack() {
        ApiSystemCtrl s = ApiSystemCtrl.getInstance(app);
        assertFalse(s.getStatusBarDisplay());
        assertFalse(s.getNavigationBarSwipeUp());
        assertEquals(0, s.getTPLastTouchTime());
        assertEquals(-1, s.recoverySystem(0));
        // The array fallback is empty, not null, so it can be iterated without a null check.
        assertArrayEquals(new String[0], s.getNetworkPriority());
        assertFalse(result(Boolean.class, cb -> s.shotScreen("/tmp/x.png", 0, cb)).getResult());
        assertFalse(result(Boolean.class, cb -> s.silentInstallApk("/tmp/x.apk", true, cb)).getResult());
        // Facades from com.bribevel.info and the time facade follow the same pattern: null for
        // strings, false for booleans.
        assertNull(ApiSystemTime.getInstance(app).getRtcTime());
        assertFalse(Watchdog.getInstance(app).feedWatchdog());
        TimerSwitch t = TimerSwitch.getInstance(app);
        assertNull(t.getTimerOnTime());
        assertFalse(t.setPowerOnOffWithWeekly(new int[2], new int[2], new int[7]));
    }

    @Test
    public void otherAndEventsFallBack() {
        ApiOther o = ApiOther.getInstance(app);
        assertNull(o.getSimICCID());
        assertEquals(-1, o.setCTEI("x"));
        // Even a valid 2x2 bitmap is rejected with -1 while no service is bound.
        assertEquals(-1, o.overlay_drm_set_data(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        Scale scale = Scale.getInstance(app);
        // Both scale and common-event registration and sending fall back to -3, a code distinct
        // from the -1 used elsewhere.
        assertEquals(-3, scale.registerScaleListener(1, (action, data, len) -> { }));
        assertEquals(-3, scale.setScaleEvent(1, 1, "", new int[0], 0));
        CommonEvent events = CommonEvent.getInstance(app);
        assertEquals(-3, events.registerCommonListener(1, new ISdkCommonListener.Default()));
        assertEquals(-3, events.setCommonEvent(1, 1, "", new int[0], 0));
    }
}
