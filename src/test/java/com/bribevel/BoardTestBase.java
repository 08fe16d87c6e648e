package com.bribevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.bribevel.api.SdkApi;
import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.sdkapiservice.SdkApiService;
import com.bribevel.service.SdkApiInterface;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public abstract class BoardTestBase {
    protected Application app;

    @Before
    public void startDisconnected() {
        app = RuntimeEnvironment.getApplication();
        // SdkApiInterface keeps the first binder of the JVM until it is disconnected.
        SdkApiInterface.disconnect();
    }

    /** The host's part: a fresh stand-in, reached as from another process, behind SdkApi's bind. */
    protected void connect() {
        IBinder board = Robolectric.setupService(SdkApiService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(SdkApi.SERVICE, remote(board));
        assertTrue(SdkApi.getInstance().init(app));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A binder with no local interface, so asInterface gives the Proxy and calls are parcelled. */
    protected static IBinder remote(IBinder local) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    /** The first answer of type T that the call hands its callback, or null when none came. */
    protected static <T> ResultInfo<T> result(Class<T> type, Consumer<ResultCallback<ResultInfo<T>>> call) {
        List<ResultInfo<T>> answers = new ArrayList<>();
        call.accept(answers::add);
        return answers.isEmpty() ? null : answers.get(0);
    }
}
