package com.bribevel.api;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.info.Display;
import com.bribevel.objects.CustomTiming;

/**
 * Facade over Display. Setters return their result directly, while most getters deliver the value
 * through a ResultCallback instead of returning it.
 */
public class ApiDisplay {
    private static ApiDisplay mApiDisplay = null;
    private Context mContext;
    public final String TAG = "ApiDisplay";

    private ApiDisplay(Context context) {
        mContext = context;
    }

    /**
     * Created lazily. Only the Context from the first call is kept.
     */
    public static ApiDisplay getInstance(Context context) {
        if (mApiDisplay == null) {
            mApiDisplay = new ApiDisplay(context);
        }
        return mApiDisplay;
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value  0/270/180/90
     * @return true/false
     * @see Display
     */
    public boolean setScreenRotate(int screen, int value) {
        // screen selects the output (0/1/2) and value is a rotation in degrees. Nothing is
        // range-checked here, so any int reaches Display as given.
        return Display.getInstance(mContext).setScreenRotate(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getScreenRotate(int screen, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getScreenRotate(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]status true/false
     * @return true/false
     * @see Display
     */
    public boolean setScreenOnoff(int screen, boolean status) {
        return Display.getInstance(mContext).setScreenOnoff(screen, status);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getScreenOnoff(int screen, ResultCallback<ResultInfo<Boolean>> cb) {
        Display.getInstance(mContext).getScreenOnoff(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value   0 - 255
     * @return true/false
     * @see Display
     */
    public boolean setBrightness(int screen, int value) {
        // The documented range is 0 to 255, but the value is not clamped here.
        return Display.getInstance(mContext).setBrightness(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getBrightness(int screen, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getBrightness(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value  true/false
     * @return true/false
     * @see Display
     */
    public boolean setBacklightInverse(int screen, boolean value) {
        return Display.getInstance(mContext).setBacklightInverse(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getBacklightInverse(int screen, ResultCallback<ResultInfo<Boolean>> cb) {
        Display.getInstance(mContext).getBacklightInverse(screen, cb);
    }

    /**
     * @param [IN]screen   0/1/2
     * @param [IN]pwm0_PWM min
     * @param [IN]pwm0_FDT max
     * @return true/false
     * @see Display
     */
    public boolean setBacklightPWM(int screen, int pwm0_PWM, int pwm0_FDT) {
        // Both PWM values are passed positionally. This class does not check how they relate to
        // each other.
        return Display.getInstance(mContext).setBacklightPWM(screen, pwm0_PWM, pwm0_FDT);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getBacklightPWM(int screen, ResultCallback<ResultInfo<String>> cb) {
        Display.getInstance(mContext).getBacklightPWM(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]wxh  1280x800/1920x1080/640x480/720x480/720x576/1280x720/...
     * @return true/false
     * @see Display
     */
    public boolean setResolution(int screen, String wxh) {
        // wxh is a width-x-height string such as "1920x1080". It is not parsed or validated here.
        return Display.getInstance(mContext).setResolution(screen, wxh);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getResolution(int screen, ResultCallback<ResultInfo<String>> cb) {
        Display.getInstance(mContext).getResolution(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value  mode
     * @return true/false
     * @see Display
     */
    public boolean setLvdsMode(int screen, int value) {
        return Display.getInstance(mContext).setLvdsMode(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getLvdsMode(int screen, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getLvdsMode(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value  0/1
     * @return true/false
     * @see Display
     */
    public boolean setLvdsSwap(int screen, int value) {
        return Display.getInstance(mContext).setLvdsSwap(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getLvdsSwap(int screen, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getLvdsSwap(screen, cb);
    }

    /**
     * @param [IN]screen 0/1/2
     * @param [IN]value  channel
     * @return true/false
     * @see Display
     */
    public boolean setLvdsChannel(int screen, int value) {
        return Display.getInstance(mContext).setLvdsChannel(screen, value);
    }

    /**
     * @param [IN]screen 0/1/2
     * @see Display
     */
    public void getLvdsChannel(int screen, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getLvdsChannel(screen, cb);
    }

    /**
     * @return list
     * @see Display
     */
    public String getSupportedResolutionsList(int screen) {
        // Returned directly as one String rather than a list type. Its format is decided by
        // Display.
        return Display.getInstance(mContext).getSupportedResolutionsList(screen);
    }

    /**
     * @param [IN]customscreen 设置信息
     * @return true/false
     * @see Display
     */
    public boolean setCustomTiming(CustomTiming customscreen) {
        return Display.getInstance(mContext).setCustomTiming(customscreen);
    }

    /**
     * @param [IN]mipicmdbuff ic or panel的mipi指令buff
     * @param [IN]paramIndex  ic or panelmipi指令buff的个数
     * @return true/false
     * @see Display
     */
    public boolean setCustomMipiCmds(int[] mipicmdbuff, int paramIndex) {
        // paramIndex gives how many entries of mipicmdbuff are used. It is not compared with the
        // array length.
        return Display.getInstance(mContext).setCustomMipiCmds(mipicmdbuff, paramIndex);
    }


    /**
     * @param [IN]is1080p 缩放比例
     * @param [IN]x       图形显示的位置
     * @param [IN]y       图形显示的位置
     * @param [IN]w       图形显示的宽度
     * @param [IN]h       图形显示的高度
     * @return true/false
     * @see Display
     */
    public boolean setScreenGraphicDisplay(int is1080p, int x, int y, int w, int h) {
        // is1080p is an int scale selector, not a boolean. x, y, w and h are forwarded in that
        // order.
        return Display.getInstance(mContext).setScreenGraphicDisplay(is1080p, x, y, w, h);
    }

    /**
     * 获取屏幕的缩放比例
     *
     * @see Display
     */
    public void getScreenGraphicDisplay(ResultCallback<ResultInfo<String>> cb) {
        Display.getInstance(mContext).getScreenGraphicDisplay(cb);
    }

    /**
     * @param type type
     * @param val  value
     * @see Display
     */
    public int setBacklightParams(int screen, int type, int val) {
        // Returns an int status, unlike the boolean used by the other setters in this class.
        return Display.getInstance(mContext).setBacklightParams(screen, type, val);
    }

    /**
     * @param type type
     * @see Display
     */
    public void getBacklightParams(int screen, int type, ResultCallback<ResultInfo<Integer>> cb) {
        Display.getInstance(mContext).getBacklightParams(screen, type, cb);
    }

    /**
     * @return 1：vbyone signal 0：no vbyone signal
     * @see Display
     */
    public int getVbyOneSignal() {
        // Reports whether a VbyOne signal is present (1 or 0). getSwitchLvdsOrVbyone instead
        // reports which interface is selected.
        return Display.getInstance(mContext).getVbyOneSignal();
    }

    /**
     * @param [IN]flag true：vbyone false：lvds
     * @return true/false
     * @see Display
     */
    public boolean setVbyOneSignal(boolean flag) {
        return Display.getInstance(mContext).setVbyOneSignal(flag);
    }

    /**
     * @param [IN]status true vbyone false lvds
     * @return true/false
     * @see Display
     */
    public boolean switchLvdsToVbyOne(boolean status) {
        // true selects VbyOne and false selects LVDS, matching the 1/0 returned by
        // getSwitchLvdsOrVbyone.
        return Display.getInstance(mContext).switchLvdsToVbyOne(status);
    }

    /**
     * @return 1：vbyone 0：lvds
     * @see Display
     */
    public int getSwitchLvdsOrVbyone() {
        return Display.getInstance(mContext).getSwitchLvdsOrVbyone();
    }
}
