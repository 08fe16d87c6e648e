package com.bribevel.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bribevel.api.ApiDeviceInfo;
import com.bribevel.api.ApiDisplay;
import com.bribevel.api.ApiHardware;
import com.bribevel.api.SdkApi;
import com.bribevel.sdkapiservice.SdkApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * How an app uses the SDK, with Robolectric as the Android host and the stand-in for the board's
 * service. Run it with: mvn -q test -Dtest=SdkApiExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkApiExample {

    @Test
    public void useTheBoard() {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the board's service answers the bind for its ComponentName.
        shadowOf(app).setComponentNameAndServiceForBindService(SdkApi.SERVICE,
                Robolectric.setupService(SdkApiService.class).onBind(null));

        // The app's part.
        SdkApi.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("connected: " + SdkApi.getInstance().getServiceConnectionStatus());

        ApiDeviceInfo device = ApiDeviceInfo.getInstance(app);
        device.setSerialNumber("BV-2025-0001");
        System.out.println("serial number: " + device.getSerialNumber());

        ApiDisplay display = ApiDisplay.getInstance(app);
        display.setBrightness(0, 180);
        display.getBrightness(0, info -> System.out.println("brightness: " + info.getResult()));

        ApiHardware hardware = ApiHardware.getInstance(app);
        int port = hardware.openSerial("/dev/ttyS3", 115200);
        byte[] sent = "ping".getBytes(StandardCharsets.US_ASCII);
        hardware.writeSerial(port, sent, sent.length);
        byte[] received = new byte[16];
        int n = hardware.readSerial(port, received, received.length);
        System.out.println("serial loopback: " + new String(received, 0, n, StandardCharsets.US_ASCII));
        hardware.closeSerial(port);
    }
}
