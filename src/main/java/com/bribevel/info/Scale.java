package com.bribevel.info;

import android.content.Context;

import com.bribevel.common.ScaleListener;
import com.bribevel.sdkapiservice.ISdkScaleListener;
import com.bribevel.service.SdkApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类主要实现电子称重台的调用请求。
 */
public class Scale {

    public final String TAG = "Other";
	private static Scale mScale = null;
    private Context mContext;
    private final Map<Integer, List<ISdkScaleListener>> mListeners = new HashMap<>();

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
	 * A fresh stub is created on every call and kept under processId, so that unregistering
	 * processId reaches it. onNotify runs on whichever thread delivers ScaleListenerNotify,
	 * possibly a binder thread. Returns -3 if the call throws.
	 */
	public int registerScaleListener(int processId, final ScaleListener listener) {
        try {
            ISdkScaleListener stub = new ISdkScaleListener.Stub() {
                @Override
                public void ScaleListenerNotify(int actionId, byte[] dataArray, int dataLen) {
                    listener.onNotify(actionId, dataArray, dataLen);
                }
            };
            int ret = SdkApiInterface.getInstance().registerScaleListener(processId, stub);
            mListeners.computeIfAbsent(processId, k -> new ArrayList<>()).add(stub);
            return ret;
        } catch (Exception e) {
        }

        return -3;
    }

    /**
     * The listener is passed to the service as given; a null listener stands for the stubs kept
     * under processId, each of which is unregistered. Returns -3 on failure.
     */
    public int unregisterScaleListener(int processId, ISdkScaleListener listener) {
	    try {
            List<ISdkScaleListener> stubs = listener == null ? mListeners.remove(processId) : null;
            if (stubs == null) {
                return SdkApiInterface.getInstance().unregisterScaleListener(processId, listener);
            }
            int ret = -3;
            for (ISdkScaleListener stub : stubs) {
                ret = SdkApiInterface.getInstance().unregisterScaleListener(processId, stub);
            }
            return ret;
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
