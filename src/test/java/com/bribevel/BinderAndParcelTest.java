/*
 * Checks the binder plumbing under the SDK facades and the Parcel round trips of the objects they
 * send. Most tests wrap a binder with remote, so asInterface hands back a proxy and every call is
 * written to and read back from a Parcel, as it would be between processes. Each test starts with
 * no connection, because the base class's @Before disconnects SdkApiInterface first. Only the
 * first test binds through SdkApi. The others build binders and parcels by hand.
 */
package com.bribevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;

import com.bribevel.api.ApiDeviceInfo;
import com.bribevel.api.SdkApi;
import com.bribevel.objects.BitmapWrapper;
import com.bribevel.objects.CustomTiming;
import com.bribevel.sdkapiservice.ISdkApiInterface;
import com.bribevel.sdkapiservice.ISdkScaleListener;
import com.bribevel.service.SdkApiInterface;

import org.junit.Test;

public class BinderAndParcelTest extends BoardTestBase {

    @Test
    public void disconnectClearsTheInterfaceAndTheStatus() {
        connect();
        assertTrue(SdkApi.getInstance().getServiceConnectionStatus());
        // This is the connection that SdkApi.init registered with Robolectric. Calling
        // onServiceDisconnected on it should clear the status flag, the shared SdkApiInterface and
        // any facade read that needs the service, all at once.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(SdkApi.SERVICE);
        assertFalse(SdkApi.getInstance().getServiceConnectionStatus());
        assertNull(SdkApiInterface.getInstance());
        assertNull(ApiDeviceInfo.getInstance(app).getApiSdkServiceVersion());
    }

    @Test
    public void theFirstBinderIsKeptUntilDisconnect() {
        // The first newInstance stores this interface for every later caller.
        ISdkApiInterface first = SdkApiInterface.newInstance(remote(new Binder()));
        // A second, different binder is ignored while one is held, so the same object comes back.
        assertSame(first, SdkApiInterface.newInstance(remote(new Binder())));
        // Only disconnect lets a new binder replace the held one. Without the disconnect in
        // BoardTestBase, one test's binder would carry into the next.
        SdkApiInterface.disconnect();
        assertNotSame(first, SdkApiInterface.newInstance(remote(new Binder())));
    }

    @Test
    public void scaleListenerProxyBringsTheListenersBufferBack() throws Exception {
        int[] heard = new int[2];
        ISdkScaleListener.Stub listener = new ISdkScaleListener.Stub() {
            @Override
            public void ScaleListenerNotify(int actionId, byte[] dataBuffer, int len) {
                heard[0] = actionId;
                heard[1] = len;
                dataBuffer[0] = 99;
            }
        };
        // remote hides the local Stub, so asInterface builds a proxy rather than returning the
        // listener itself.
        ISdkScaleListener proxy = ISdkScaleListener.Stub.asInterface(remote(listener));
        assertNotSame(listener, proxy);
        byte[] buffer = {1, 2};
        // The call goes through the proxy, so actionId, the array and len are parcelled to the
        // listener.
        proxy.ScaleListenerNotify(4, buffer, 2);
        assertArrayEquals(new int[] {4, 2}, heard);
        // The listener's write to dataBuffer[0] reaches the caller's array, so the byte array
        // travels back with the reply as well as out with the call.
        assertArrayEquals(new byte[] {99, 2}, buffer);
    }

    @Test
    public void customTimingReadsInTheOrderItWrites() {
        // Ten distinct values make a swapped field order show up as a different toString.
        CustomTiming timing = new CustomTiming(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        Parcel parcel = Parcel.obtain();
        timing.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel must be rewound before
        // any read or it would find nothing.
        parcel.setDataPosition(0);
        assertEquals(timing.toString(), CustomTiming.CREATOR.createFromParcel(parcel).toString());
        parcel.setDataPosition(0);
        // readFromParcel fills an existing object. It must read the fields in the same order
        // writeToParcel wrote them, just as CREATOR does.
        CustomTiming refilled = new CustomTiming(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        refilled.readFromParcel(parcel);
        assertEquals(timing.toString(), refilled.toString());
        parcel.recycle();
    }

    @Test
    public void bitmapWrapperCreatorReadsWhatItWrites() {
        Parcel parcel = Parcel.obtain();
        // Width and height differ, 7 and 5, so a swap between them would fail one of the
        // assertions below.
        new BitmapWrapper(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bitmap back = BitmapWrapper.CREATOR.createFromParcel(parcel).getmBitmap();
        assertEquals(7, back.getWidth());
        assertEquals(5, back.getHeight());
        parcel.recycle();
    }
}
