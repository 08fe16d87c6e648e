package com.bribevel.api;

import android.content.Context;

import com.bribevel.common.ScaleListener;
import com.bribevel.info.Scale;

/**
 * Facade over Scale. It keeps only the Context from the first getInstance call.
 */
public class ApiScale {
    private static ApiScale mApiScale = null;
    private Context mContext;
    public final String TAG = "ApiScale";

    private ApiScale(Context context) {
        mContext = context;
    }

    public static ApiScale getInstance(Context context) {
        if (mApiScale == null) {
            mApiScale = new ApiScale(context);
        }
        return mApiScale;
    }

    /**
     * @param appId appId
     * @param listener  callback
     * @see Scale
     */
    public void registerScaleListener(int appId, ScaleListener listener) {
        Scale.getInstance(mContext).registerScaleListener(appId, listener);
    }


    /**
     * @param appId appId
     * @see Scale
     */
    public void unregisterScaleListener(int appId) {
        // Unregistration is by appId only, so a null listener is passed, and Scale unregisters the
        // stubs it registered under appId.
        Scale.getInstance(mContext).unregisterScaleListener(appId, null);
    }

    /**
     * @apiNote 功能函数设置
     * @param appId     appId
     * @param action    commond
     * @param strdata   string data
     * @param intdata   int array data
     * @param len       number of parameters in int data
     * @see Scale
     */
    public void setScaleEvent(int appId, int action, String strdata, int intdata[], int len) {
        // len gives how many entries of intdata are used. It is forwarded unchecked.
        Scale.getInstance(mContext).setScaleEvent(appId, action, strdata, intdata, len);
    }
}
