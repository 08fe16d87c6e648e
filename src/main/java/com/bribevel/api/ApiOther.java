package com.bribevel.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.bribevel.info.Other;

/**
 * Facade over Other. Calls and arguments are forwarded unchanged.
 */
public class ApiOther {
    private static ApiOther mApiOther = null;
    private Context mContext;
    public final String TAG = "ApiOther";

    private ApiOther(Context context) {
        mContext = context;
    }

    public static ApiOther getInstance(Context context) {
        if (mApiOther == null) {
            mApiOther = new ApiOther(context);
        }
        return mApiOther;
    }

    /**
     * @see Other
     */
    public String getSimICCID() {
        return Other.getInstance(mContext).getSimICCID();
    }

    /**
     * @see Other
     */
    public String getModemIMEI() {
        return Other.getInstance(mContext).getModemIMEI();
    }

    /**
     * @param cmd shell命令
     * @see Other
     */
    public void execShellCommand(String cmd) {
        // cmd is passed as given. Nothing about the command's output or exit status comes back to
        // the caller.
        Other.getInstance(mContext).execShellCommand(cmd);
    }

    /**
     * @param [IN]server CTEI
     * @see Other
     */
    public int setCTEI(String server) {
        return Other.getInstance(mContext).setCTEI(server);
    }

    /**
     * @return data
     * @see Other
     */
    public String getCTEI() {
        return Other.getInstance(mContext).getCTEI();
    }

    /**
     * @see Other
     */
    public String getEmmcLeftTime() {
        return Other.getInstance(mContext).getEmmcLeftTime();
    }

    /**
     * @param [IN]w     LOGO的宽度
     * @param [IN]h     LOGO的高度
     * @param [IN]x     LOGO的x位置
     * @param [IN]y     LOGO的y位置
     * @see Other
     */
    public int overlay_drm_open(int w, int h, int x, int y) {
        // Argument order is size first (w, h), then position (x, y). Swapping the pairs still
        // compiles but misplaces the logo.
        return Other.getInstance(mContext).overlay_drm_open(w, h, x, y);
    }

    /**
     * @see Other
     */
    public int overlay_drm_close() {
        return Other.getInstance(mContext).overlay_drm_close();
    }

    /**
     * @param [IN]id      id
     * @param [IN]readBuf 数据buff
     * @param [IN]len     数据长度
     * @see Other
     */
    public int overlay_drm_transfer_data(int id, byte[] readBuf, int len) {
        // len travels separately from readBuf and is not checked against its length here.
        return Other.getInstance(mContext).overlay_drm_transfer_data(id, readBuf, len);
    }

    /**
     * @param [IN]bitmap  LOGO的bitmap
     * @see Other
     */
    public int overlay_drm_set_data(Bitmap bitmap) {
        // The Bitmap is handed over as given. This class neither copies nor recycles it.
        return Other.getInstance(mContext).overlay_drm_set_data(bitmap);
    }

    /**
     * @param zoomIn       speed
     * @param scrollDirect direction
     * @see Other
     */
    public int overlay_drm_show(int zoomIn, int scrollDirect) {
        return Other.getInstance(mContext).overlay_drm_show(zoomIn, scrollDirect);
    }

}
