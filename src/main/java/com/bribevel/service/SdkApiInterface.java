/*
 * Holds the service interface in one static field shared across the process.
 */
package com.bribevel.service;

import android.os.IBinder;
import android.util.Log;

import com.bribevel.sdkapiservice.ISdkApiInterface;

public class SdkApiInterface
{
	private static final String TAG = "SdkApiInterface";

	private static ISdkApiInterface mISdkApiInterface = null;

	public static ISdkApiInterface newInstance(IBinder service)
	{
		Log.d(TAG, "mISdkApiInterface = " + mISdkApiInterface);
		// Only the first binder is wrapped, and later calls return the same proxy until disconnect
		// clears it.
		if (mISdkApiInterface == null) {
			mISdkApiInterface = ISdkApiInterface.Stub.asInterface(service);
		}

		return mISdkApiInterface;
	}

	/**
	 * Returns null before a connection and after a disconnect.
	 */
	public static ISdkApiInterface getInstance()
	{
		return mISdkApiInterface;
	}

	public static void disconnect()
	{
		mISdkApiInterface = null;
	}
}
