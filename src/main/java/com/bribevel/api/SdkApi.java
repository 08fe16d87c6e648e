package com.bribevel.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bribevel.service.SdkApiConnection;

/**
 * The SDK's start: init binds the board's SDK service, after which the Api facades reach it.
 */
public class SdkApi {
    public static final ComponentName SERVICE = new ComponentName("com.bribevel.sdkapiservice",
            "com.bribevel.sdkapiservice.SdkApiService");

    private static SdkApi mSdkApi = null;
    private final SdkApiConnection mConnection = new SdkApiConnection();
    private Context mContext;

    private SdkApi() {
    }

    public static SdkApi getInstance() {
        if (mSdkApi == null) {
            mSdkApi = new SdkApi();
        }
        return mSdkApi;
    }

    /**
     * Binds the service; the connection's status turns true once it is connected.
     */
    public boolean init(Context context) {
        mContext = context;
        return context.bindService(new Intent().setComponent(SERVICE), mConnection,
                Context.BIND_AUTO_CREATE);
    }

    public boolean getServiceConnectionStatus() {
        return mConnection.getServiceConnectionStatus();
    }

    public ApiDeviceInfo DeviceInfo() {
        return ApiDeviceInfo.getInstance(mContext);
    }
}
