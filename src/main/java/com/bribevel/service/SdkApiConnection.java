/*
 * Tracks the binding to the SDK service by storing the service interface on connect, logging the
 * reported version and raising a status flag, and by clearing both on disconnect.
 */
package com.bribevel.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.bribevel.api.SdkApi;

public class SdkApiConnection implements ServiceConnection
{
	private final String TAG = "SdkApiConnection";

	private boolean connStatus = false;

	public boolean getServiceConnectionStatus()
	{
		return connStatus;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		Log.d(TAG, "onServiceConnected name = " + name);
		SdkApiInterface.newInstance(service);
		Log.d(TAG, "api version = " + SdkApi.getInstance().DeviceInfo().getApiSdkServiceVersion());
		// The flag is set only after the version query returns, so an exception there leaves it
		// false.
		connStatus = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		Log.d(TAG, "onServiceDisconnected name = " + name);
		SdkApiInterface.disconnect();
		connStatus = false;
	}
}
