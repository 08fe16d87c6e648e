/*
 * Passes listener registration and message events to the SdkApiInterface singleton and returns its
 * int code, using -3 whenever that call throws; only setCommonEvent logs the failure. A single
 * CommonEvent is created lazily and keeps the Context it was first given.
 */
package com.bribevel.info;

import android.content.Context;
import android.util.Log;

import com.bribevel.sdkapiservice.ISdkCommonListener;
import com.bribevel.service.SdkApiInterface;

public class CommonEvent {
	public final String TAG = "CommonListener";

	private static CommonEvent mCommonEvent = null;
	private Context mContext;

	private CommonEvent(Context context) {
		this.mContext = context;
	}

	/**
	 * The first call creates the instance; later calls return that same object and ignore their
	 * context argument.
	 */
	public static CommonEvent getInstance(Context context) {
		if (mCommonEvent == null) {
			mCommonEvent = new CommonEvent(context);
		}
		return mCommonEvent;
	}

	public int registerCommonListener(int keepAlive, ISdkCommonListener listen) {
		int retcode;
		try {
			retcode = SdkApiInterface.getInstance().registerCommonListener(
					keepAlive, listen);
		} catch (Exception e) {
			retcode = -3;
		}
		return retcode;
	}

	public int unregisterCommonListener(int keepAlive, ISdkCommonListener listen) {
		int retcode;
		try {
			retcode = SdkApiInterface.getInstance().unregisterCommonListener(
					keepAlive, listen);
		} catch (Exception e) {
			retcode = -3;
		}
		return retcode;
	}

	public int setCommonEvent(int id, int value, String str, int[] arry, int size) {
		// This -1 is never returned: it is replaced either by the service's result or by -3 in the
		// catch block.
		int ret = -1;
		try {
			ret = SdkApiInterface.getInstance().sendMsgEvent(id, value, str,
					arry, size);
		} catch (Exception e) {
			ret = -3;
			Log.e(TAG, "setCommonEvent error = ", e);
		}
		return ret;
	}
}
