package com.bribevel.info;

import android.content.Context;

import com.bribevel.common.ScaleListener;
import com.bribevel.sdkapiservice.ISdkScaleListener;
import com.bribevel.service.SdkApiInterface;

/**
 * 该类主要实现电子称重台的调用请求。
 */
public class Scale {

    public final String TAG = "Other";
	private static Scale mScale = null;
    private Context mContext;

    private Scale(Context context) {
        mContext = context;
    }

	/**
	 * Lazy shared instance. The first context is kept, and the check is not synchronized.
	 */
	public static Scale getInstance(Context context) {
		if (null == mScale) {
			mScale = new Scale(context);
		}
		return mScale;
	}

	/**
	 * A fresh stub is created on every call and is neither kept nor returned. onNotify runs on
	 * whichever thread delivers ScaleListenerNotify, possibly a binder thread. Returns -3 if the
	 * call throws.
	 */
	public int registerScaleListener(int processId, final ScaleListener listener) {
        try {
            return SdkApiInterface.getInstance().registerScaleListener(processId, new ISdkScaleListener.Stub() {
                @Override
                public void ScaleListenerNotify(int actionId, byte[] dataArray, int dataLen) {
                    listener.onNotify(actionId, dataArray, dataLen);
                }
            });
        } catch (Exception e) {
        }

        return -3;
    }

    /**
     * The listener is passed to the service as given. Returns -3 on failure.
     */
    public int unregisterScaleListener(int processId, ISdkScaleListener listener) {
	    try {
            return SdkApiInterface.getInstance().unregisterScaleListener(processId, listener);
        } catch (Exception e) {
        }

        return -3;
	}

    /**
     * Returns -3 if the call throws.
     */
    public int setScaleEvent(int processId, int eventId, String scaleMsg, int[] dataArray, int dataLen) {
        try {
            return SdkApiInterface.getInstance().setScaleEvent(processId, eventId, scaleMsg, dataArray, dataLen);
        } catch (Exception e) {
        }

        return -3;
    }
}
