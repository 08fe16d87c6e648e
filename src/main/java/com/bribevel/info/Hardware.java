/*
 * Exposes GPIO, flash, LED, USB port power, speaker, serial, CAN bus and MCU operations by
 * forwarding each one to the shared SdkApiInterface instance. Synchronous methods return the
 * service's value directly. If the call throws, they discard the exception and return a fixed
 * fallback: -1, false, or -22 for the MCU calls. Callback methods wrap the caller's ResultCallback
 * in an ISdkApiCallback.Stub, so the answer arrives later through onCallback and is repackaged as
 * a ResultInfo. A throw instead answers at once, on the calling thread, with the exception's text.
 * One instance is kept in a static field.
 */
package com.bribevel.info;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.sdkapiservice.ISdkApiCallback;
import com.bribevel.service.SdkApiInterface;

/**
 * 该类主要实现部分硬件操作，如GPIO读写、指示灯控制等。
 */
public class Hardware {

    public final String TAG = "Hardware";
	/**
	 * Holds the single instance. It is created on the first getInstance call and never replaced
	 * afterwards.
	 */
	private static Hardware mHardware = null;
    private Context mContext;

    private Hardware(Context context) {
        mContext = context;
    }

	/**
	 * Only the context from the first call is stored. Contexts passed on later calls are ignored
	 * because the instance already exists.
	 */
	public static Hardware getInstance(Context context) {
		if (null == mHardware) {
			mHardware = new Hardware(context);
		}
		return mHardware;
	}

	/**
	 * Returns the service's reading for the given group and bit, or -1 if the call throws. The
	 * exception itself is discarded, so only the value reaches the caller.
	 */
	public int getGpioInput(int gpioGroup, int offsetBit){
		int ret = -1;

		try {
			ret = SdkApiInterface.getInstance().getGpioInput(gpioGroup,offsetBit);
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Returns false both when the service answers false and when the call throws.
	 */
	public boolean setGpioOutput(int gpioGroup, int offsetBit, boolean value){
		boolean ret = false;

		try {
			ret = SdkApiInterface.getInstance().setGpioOutput(gpioGroup,offsetBit,value);
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * The result arrives asynchronously through cb, possibly on a binder thread. If the service
	 * call throws, cb gets the exception's text and -1.
	 */
	public void flashRead(int type, int len, final ResultCallback<ResultInfo<Integer>> cb) {
		try {
			// cb is first dereferenced inside onCallback, or in the catch below when the call throws.
			// A null cb therefore fails there.
			SdkApiInterface.getInstance().flashRead(type, len, new ISdkApiCallback.Stub(){
				@Override
				public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
					cb.onMsg(new ResultInfo<Integer>(msg, code, data));
				}
			});
		} catch (Exception e) {
			cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
		}
	}

	/**
	 * Failures are reported the same way as in flashRead: cb gets the exception's text and false
	 * if the call throws.
	 */
	public void flashWrite(int type, int len, byte[] data, final ResultCallback<ResultInfo<Boolean>> cb) {
		try {
			SdkApiInterface.getInstance().flashWrite(type, len, data, new ISdkApiCallback.Stub(){
				@Override
				public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
					cb.onMsg(new ResultInfo<Boolean>(msg, result));
				}
			});
		} catch (Exception e) {
			cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
		}
	}

	/**
	 * Like flashRead, but the target is chosen by devID and addr. cb receives msg, the code as the
	 * value and the returned bytes; the text argument of onCallback is not forwarded.
	 */
	public void flashReadAddr(int devID, int addr, int len, final ResultCallback<ResultInfo<Integer>> cb) {
		try {
			SdkApiInterface.getInstance().flashReadByAddr(devID, addr, len, new ISdkApiCallback.Stub(){
				@Override
				public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
					cb.onMsg(new ResultInfo<Integer>(msg, code, data));
				}
			});
		} catch (Exception e) {
			cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
		}
	}

	/**
	 * Write counterpart of flashReadAddr. Only msg and the result flag reach cb, and a throw gives
	 * cb the exception's text and false.
	 */
	public void flashWriteAddr(int devID, int addr, int len, byte[] data, final ResultCallback<ResultInfo<Boolean>> cb) {
		try {
			SdkApiInterface.getInstance().flashWriteByAddr(devID, addr, len, data, new ISdkApiCallback.Stub(){
				@Override
				public void onCallback(String msg, boolean result, int code, String text, byte[] data) {
					cb.onMsg(new ResultInfo<Boolean>(msg, result));
				}
			});
		} catch (Exception e) {
			cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
		}
	}

	/**
	 * The service's boolean answer, named onoff inside the stub, is forwarded as the value. The
	 * code, text and data arguments are dropped.
	 */
	public void setRunningLedOnoff(boolean onoff, final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
	        SdkApiInterface.getInstance().setRunningLedOnoff(onoff, new ISdkApiCallback.Stub() {
	            @Override
	            public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
	                cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
	            }
	        });
	    } catch (Exception e) {
	        cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
	    }
	}

	/**
	 * Reads the running LED state asynchronously. cb gets msg and the boolean reported by the
	 * service, or the exception's text and false if the call throws.
	 */
	public void getRunningLedOnoff(final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
            SdkApiInterface.getInstance().getRunningLedOnoff(new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
	}

	/**
	 * Same pattern as setRunningLedOnoff, applied to the keyboard LED R. The boolean forwarded to
	 * cb is the one the service reports, not the onoff argument passed in.
	 */
	public void setKeyBoardLedROnoff(boolean onoff, final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
            SdkApiInterface.getInstance().setKeyBoardLedROnoff(onoff, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
	}

	/**
	 * Asynchronous read of the keyboard LED R state. On a throw, cb gets the exception's text and
	 * false.
	 */
	public void getKeyBoardLedROnoff(final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
            SdkApiInterface.getInstance().getKeyBoardLedROnoff(new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
	}

	/**
	 * Same pattern as setKeyBoardLedROnoff, applied to the keyboard LED G.
	 */
	public void setKeyBoardLedGOnoff(boolean onoff, final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
            SdkApiInterface.getInstance().setKeyBoardLedGOnoff(onoff, new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
	}

	/**
	 * Asynchronous read of the keyboard LED G state. It uses the same fallback of the exception's
	 * text and false.
	 */
	public void getKeyBoardLedGOnoff(final ResultCallback<ResultInfo<Boolean>> cb){
	    try {
            SdkApiInterface.getInstance().getKeyBoardLedGOnoff(new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int code, String text, byte[] data) {
                    cb.onMsg(new ResultInfo<Boolean>(msg, onoff));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Boolean>(e.toString(), false));
        }
	}

	/**
	 * A false result covers both a refusal by the service and a thrown call.
	 */
	public boolean setUsbPortPowerOnoff(int portNum, boolean onoff) {
		boolean ret = false;

		try {
			ret = SdkApiInterface.getInstance().setUsbPortPowerOnoff(portNum, onoff);
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Returns the service's int for portNum, or -1 if the call throws.
	 */
	public int getUsbPortPowerOnoff(int portNum){
		int ret = -1;

		try {
			ret = SdkApiInterface.getInstance().getUsbPortPowerOnoff(portNum);
		} catch (Exception e) {
		}

		return ret;
	}

    /**
     * The three arguments are passed unchanged to setSpeakerPowerConfigs. Returns false if the
     * call throws.
     */
    public boolean setSpeakerConfigs(boolean status, int value, int rate) {
        boolean ret = false;

        try {
            ret = SdkApiInterface.getInstance().setSpeakerPowerConfigs(status, value, rate);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Unlike the flash reads, the callback's int slot, named data here, is forwarded as the value
     * together with the raw bytes. The boolean slot is ignored.
     */
    public void getSpeakerConfigs(final ResultCallback<ResultInfo<Integer>> cb){
        try {
            SdkApiInterface.getInstance().getSpeakerPowerConfigs(new ISdkApiCallback.Stub() {
                @Override
                public void onCallback(String msg, boolean onoff, int data, String text, byte[] bytes) {
                    cb.onMsg(new ResultInfo<Integer>(msg, data, bytes));
                }
            });
        } catch (Exception e) {
            cb.onMsg(new ResultInfo<Integer>(e.toString(), -1));
        }
    }

    /**
     * devName and rate go to the service as given. Returns -1 if the call throws.
     */
    public int openSerialDevice(String devName, int rate) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().openSerialDevice(devName, rate);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * fd, buf and len are passed to the service unchanged. This class keeps no record of open
     * handles, so any fd value is forwarded as is. Returns -1 if the call throws.
     */
    public int readSerial(int fd, byte buf[], int len) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().readSerial(fd, buf, len);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Same pass-through as readSerial, with the same -1 fallback.
     */
    public int writeSerial(int fd, byte buf[], int len) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().writeSerial(fd, buf, len);
        } catch (Exception e) {
        }

        return ret;
    }

    public int closeSerial(int fd) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().closeSerial(fd);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Delegates to the service's canBugConfigUp. Returns -1 if the call throws.
     */
    public int canBusConfigUp(int bitrate) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canBugConfigUp(bitrate);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Variant that also passes an id. It has the same -1 fallback.
     */
    public int canBusConfigUpByID(int id, int bitrate) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canBusConfigUpByID(id, bitrate);
        } catch (Exception e) {
        }

        return ret;
    }

    public int canOpen(int id) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canOpen(id);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * All five arguments reach the service unchanged. Returns -1 if the call throws.
     */
    public int canSend(int fd, int frameFormat, int id, byte[] buf, int len) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canSend(fd, frameFormat, id, buf, len);
        } catch (Exception e) {
        }

        return ret;
    }

    public int canRecv(int fd, int[] buf) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canRecv(fd, buf);
        } catch (Exception e) {
        }

        return ret;
    }

    public int canClose(int fd) {
        int ret = -1;

        try {
            ret = SdkApiInterface.getInstance().canClose(fd);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * The fallback here is -22 rather than the -1 used by the other int methods, so a thrown call
     * returns -22.
     */
    public int mcuRead(int functionCode, byte[] readBuf, int readLen) {
        int ret = -22;

        try {
            ret = SdkApiInterface.getInstance().mcuRead(functionCode, readBuf, readLen);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Uses the same -22 fallback as mcuRead.
     */
    public int mcuWrite(int functionCode, byte[] writeBuf, int writeLen) {
        int ret = -22;

        try {
            ret = SdkApiInterface.getInstance().mcuWrite(functionCode, writeBuf, writeLen);
        } catch (Exception e) {
        }

        return ret;
    }
}
