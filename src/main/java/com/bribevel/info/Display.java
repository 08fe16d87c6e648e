/*
 * Controls display settings such as rotation, power, brightness, backlight, resolution, LVDS,
 * V-by-One, custom timing and MIPI commands by forwarding each request to SdkApiInterface. Setters
 * and a few getters answer synchronously. Most getters instead hand the service an ISdkApiCallback
 * stub whose onCallback wraps funcID and one field of the reply into a ResultInfo for cb. Which
 * reply field becomes the value depends on the result type: callbackformat for Integer,
 * isNextCallBack for Boolean, and jsonValue for String. The id argument is passed through
 * unchecked, and a single lazily created instance keeps the first Context it was given.
 */
package com.bribevel.info;

import android.content.Context;
import android.os.RemoteException;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.objects.CustomTiming;
import com.bribevel.sdkapiservice.ISdkApiCallback;
import com.bribevel.service.SdkApiInterface;

/**
 * Each method forwards one display request to SdkApiInterface. Any exception maps to a fixed
 * fallback: false for boolean setters, -1 for int results, "none" for the resolution list, and for
 * the async getters a callback with the exception's text and -1, false or null.
 */
public class Display {

    public final String TAG = "Display";

    private static Display mDisplay = null;
    private Context mContext;

    private Display(Context context) {
        this.mContext = context;
    }

    /**
     * The first call creates the instance; later calls return it and ignore their context
     * argument.
     */
    public static Display getInstance(Context context) {
        if (mDisplay == null) {
            mDisplay = new Display(context);
        }
        return mDisplay;
    }

    /**
     * false can come from the service or from a thrown call; the caller cannot tell which.
     */
    public boolean setScreenRotate(int id, int rotation) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setScreenRotate(id, rotation);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * cb runs once for each onCallback the service makes, not just once per request; jsonValue and
     * data are not passed on.
     */
    public void getScreenRotate(final int id, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getScreenRotate(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // For example, onCallback("f", false, 90, json, bytes) reaches cb as
                    // ResultInfo("f", 90).
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            // On this path cb runs at once on the calling thread, with the exception text in place
            // of a funcID.
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    public boolean setScreenOnoff(int id, boolean onoff) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setScreenOnoff(id, onoff);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getScreenOnoff(int id, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().getScreenOnoff(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // The on/off value is read from the isNextCallBack flag, so a reply with
                    // isNextCallBack true reaches cb as ResultInfo(funcID, true), whatever
                    // jsonValue holds.
                    cb.onMsg(new ResultInfo<Boolean>(funcID, isNextCallBack));
                }
            });
        } catch (Exception e) {
            // The fallback false matches an "off" reply, so only the first field, the exception
            // text instead of a funcID, tells a failure apart.
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    public boolean setBrightness(int id, int brightness) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setBrightness(id, brightness);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getBrightness(int id, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getBrightness(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // Brightness is read from callbackformat, as with rotation; the other reply
                    // fields are not passed on.
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    public boolean setBacklightInverse(int id, boolean inverse) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setBacklightInverse(id, inverse);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getBacklightInverse(int id, final ResultCallback<ResultInfo<Boolean>> cb) {
        try {
            SdkApiInterface.getInstance().getBacklightInverse(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // As with getScreenOnoff, the value comes from isNextCallBack, and jsonValue
                    // is not passed on.
                    cb.onMsg(new ResultInfo<Boolean>(funcID, isNextCallBack));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
    }

    public boolean setResolution(int id, String resolution) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setResolution(id, resolution);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getResolution(int id, final ResultCallback<ResultInfo<String>> cb) {
        try {
            SdkApiInterface.getInstance().getResolution(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // jsonValue is passed on as-is, so its format and any null are the service's.
                    cb.onMsg(new ResultInfo<String>(funcID, jsonValue));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<String>(e.toString(), null));
        }
    }

    public boolean setLvdsMode(int id, int lvdsMode) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setLvdsMode(id, lvdsMode);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * The LVDS mode comes from callbackformat; the same pattern holds for getLvdsSwap and
     * getLvdsChannel.
     */
    public void getLvdsMode(int id, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getLvdsMode(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    public boolean setLvdsSwap(int id, int swapValue) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setLvdsSwap(id, swapValue);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getLvdsSwap(int id, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getLvdsSwap(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    public boolean setLvdsChannel(int id, int channel) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setLvdsChannel(id, channel);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getLvdsChannel(int id, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getLvdsChannel(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    /**
     * freq and duty are sent together in one call, so both values must be given even when only one
     * changes.
     */
    public boolean setBacklightPWM(int id, int freq, int duty) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setBacklightPWM(id, freq, duty);
        } catch (Exception e) {
        }
        return ret;
    }

    public void getBacklightPWM(int id, final ResultCallback<ResultInfo<String>> cb) {
        try {
            SdkApiInterface.getInstance().getBacklightPWM(id, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    // The PWM settings arrive as one JSON string and are not split into frequency
                    // and duty here.
                    cb.onMsg(new ResultInfo<String>(funcID, jsonValue));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<String>(e.toString(), null));
        }
    }

    /**
     * Arguments are forwarded in this order: mode, then screenX and screenY, then tabletX and
     * tabletY.
     */
    public boolean setScreenGraphicDisplay(int mode, int screenX, int screenY, int tabletX,
            int tabletY) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setScreenGraphicDisplay(mode, screenX, screenY,
                    tabletX, tabletY);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Unlike the other getters, this takes no id, and the service's JSON reply is passed on
     * unchanged.
     */
    public void getScreenGraphicDisplay(final ResultCallback<ResultInfo<String>> cb) {
        try {
            SdkApiInterface.getInstance().getScreenGraphicDisplay(new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    cb.onMsg(new ResultInfo<String>(funcID, jsonValue));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<String>(e.toString(), null));
        }
    }

    /**
     * "none" reaches the caller only when the call throws; any string the service returns,
     * including a null, is returned unchanged.
     */
    public String getSupportedResolutionsList(int id) {
        String resList = "none";
        try {
            resList = SdkApiInterface.getInstance().getSupportedResolutionsList(id);
        } catch (Exception e) {
        }
        return resList;
    }

    /**
     * tim goes to the service as given; none of its fields are checked here.
     */
    public boolean setCustomTiming(CustomTiming tim) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setCustomTiming(tim);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * cmdsLen is sent alongside the array without being compared to cmds.length, so the caller
     * must keep the two consistent.
     */
    public boolean setCustomMipiCmds(int cmds[], int cmdsLen) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setCustomMipiCmds(cmds, cmdsLen);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Unlike the other setters, this returns the service's int code, so a -1 can come from the
     * service or from the catch.
     */
    public int setBacklightParams(int id, int type, int param) {
        int ret = -1;
        try {
            ret = SdkApiInterface.getInstance().setBacklightParams(id, type, param);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * type is sent together with id, and the reply value is read from callbackformat.
     */
    public void getBacklightParams(int id, int type, final ResultCallback<ResultInfo<Integer>> cb) {
        try {
            SdkApiInterface.getInstance().getBacklightParams(id, type, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String funcID, boolean isNextCallBack, int callbackformat,
                        String jsonValue, byte[] data) throws RemoteException {
                    cb.onMsg(new ResultInfo<Integer>(funcID, callbackformat));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    /**
     * This getter answers synchronously rather than through a callback, and the service's int is
     * returned unchanged.
     */
    public int getVbyOneSignal() {
        int ret = -1;
        try {
            ret = SdkApiInterface.getInstance().getVbyOneSignal();
        } catch (Exception e) {
        }
        return ret;
    }

    public boolean setVbyOneSignal(boolean enable) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().setVbyOneSignal(enable);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * The flag is passed straight through; the result is the service's boolean, or false if the
     * call threw.
     */
    public boolean switchLvdsToVbyOne(boolean enable) {
        boolean ret = false;
        try {
            ret = SdkApiInterface.getInstance().switchLvdsToVbyOne(enable);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * The service's int is returned unchanged; -1 comes back only if the call throws or the
     * service itself answers -1.
     */
    public int getSwitchLvdsOrVbyone() {
        int ret = -1;
        try {
            ret = SdkApiInterface.getInstance().getSwitchLvdsOrVbyone();
        } catch (Exception e) {
        }
        return ret;
    }

}
