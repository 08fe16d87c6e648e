package com.bribevel.api;

import android.content.Context;
import android.util.Log;

import com.bribevel.info.CommonEvent;
import com.bribevel.sdkapiservice.ISdkCommonListener;

/**
 * Thin facade over CommonEvent. It holds no state except the Context it was created with.
 */
public class ApiCommonEvent {
    public final String TAG = "ApiCommonEvent";

    private static ApiCommonEvent mApiCommonEvent = null;
    private Context mContext;

    private ApiCommonEvent(Context context) {
        mContext = context;
    }

    /**
     * Created lazily on the first call. Only the Context passed that first time is kept, and
     * Context arguments on later calls are ignored.
     */
    public static ApiCommonEvent getInstance(Context context) {
        if (mApiCommonEvent == null) {
            mApiCommonEvent = new ApiCommonEvent(context);
        }
        return mApiCommonEvent;
    }

    /**
     * @param [IN]appId appId
     * @param [IN]listener callback
     * @see CommonEvent
     */
    public void registerCommonListener(int appId, ISdkCommonListener listener) {
        // Register and unregister are logged with the listener. setCommonEvent forwards without
        // logging.
        Log.i(TAG, "registerCommonListener: appId = " + appId + "; listener = " + listener);
        CommonEvent.getInstance(mContext).registerCommonListener(appId, listener);
    }


    /**
     * @param [IN]appId appId
     * @param [IN]listener callback
     * @see CommonEvent
     */
    public void unregisterCommonListener(int appId, ISdkCommonListener listener) {
        Log.i(TAG, "unregisterCommonListener: appId = " + appId + "; listener = " + listener);
        CommonEvent.getInstance(mContext).unregisterCommonListener(appId, listener);
    }

    /**
     * @param [IN]appId      appId
     * @param [IN]actionId   commond
     * @param [IN]strParam   string data
     * @param [IN]intParam   int array data
     * @param [IN]paramIndex number of parameters in int data
     * @see CommonEvent
     */
    public void setCommonEvent(int appId, int actionId, String strParam, int intParam[], int paramIndex) {
        // paramIndex is forwarded unchanged with intParam and tells the receiver how many entries
        // of intParam are in use. It is not checked against the array length here.
        CommonEvent.getInstance(mContext).setCommonEvent(appId, actionId, strParam, intParam, paramIndex);
    }
}
