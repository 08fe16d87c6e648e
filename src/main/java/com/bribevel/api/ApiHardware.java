package com.bribevel.api;

import android.content.Context;

import com.bribevel.common.ResultCallback;
import com.bribevel.common.ResultInfo;
import com.bribevel.info.Hardware;

/**
 * Facade over Hardware. Flash, LED and speaker getters report through callbacks, while GPIO,
 * serial, CAN, MCU and USB calls return int or boolean directly.
 */
public class ApiHardware {
    private static ApiHardware mApiHardware = null;
    private Context mContext;
    public final String TAG = "ApiHardware";

    private ApiHardware(Context context) {
        mContext = context;
    }

    /**
     * Created lazily. The first caller's Context is kept and later ones are ignored.
     */
    public static ApiHardware getInstance(Context context) {
        if (mApiHardware == null) {
            mApiHardware = new ApiHardware(context);
        }
        return mApiHardware;
    }

    /**
     * @param [IN]group group
     * @param [IN]pin   pin
     * @return value
     * @see Hardware
     */
    public int getGpioInput(int group, int pin) {
        return Hardware.getInstance(mContext).getGpioInput(group, pin);
    }

    /**
     * @param [IN]group  group
     * @param [IN]pin    pin
     * @param [IN]Level  true: high level, false: low level
     * @return success/fail
     * @see Hardware
     */
    public boolean setGpioOutput(int group, int pin, boolean Level) {
        return Hardware.getInstance(mContext).setGpioOutput(group, pin, Level);
    }

    /**
     * @param type      flash type
     * @param length    bytes
     * @see Hardware
     */
    public void flashRead(int type, int length, ResultCallback<ResultInfo<Integer>> cb) {
        // The callback carries an Integer result, not the bytes read.
        Hardware.getInstance(mContext).flashRead(type, length, cb);
    }

    /**
     * @param type      flash type
     * @param length    bytes
     * @param writebuff 要写入的数据buff
     * @see Hardware
     */
    public void flashWrite(int type, int length, byte[] writebuff, ResultCallback<ResultInfo<Boolean>> cb) {
        // length travels separately from writebuff and is not checked against writebuff.length
        // here.
        Hardware.getInstance(mContext).flashWrite(type, length, writebuff, cb);
    }

    /**
     * @param type   flash type
     * @param addr   开始读的地址
     * @param length bytes
     * @see Hardware
     */
    public void flashReadAddr(int type, int addr, int length, ResultCallback<ResultInfo<Integer>> cb) {
        Hardware.getInstance(mContext).flashReadAddr(type, addr, length, cb);
    }

    /**
     * @param type      flash type
     * @param addr      开始写的地址
     * @param length    bytes
     * @param writebuff 要写入的数据buff
     * @see Hardware
     */
    public void flashWriteAddr(int type, int addr, int length, byte[] writebuff, ResultCallback<ResultInfo<Boolean>> cb) {
        // addr is the start address. addr plus length is not bounds-checked in this class.
        Hardware.getInstance(mContext).flashWriteAddr(type, addr, length, writebuff, cb);
    }

    /**
     * @param [IN]value true是开 false是关
     * @see Hardware
     */
    public void setRunningLedOnoff(boolean value, ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).setRunningLedOnoff(value, cb);
    }

    /**
     * @see Hardware
     */
    public void getRunningLedOnoff(ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).getRunningLedOnoff(cb);
    }

    /**
     * @param [IN]value true红灯亮 false灭
     * @see Hardware
     */
    public void setKeyBoardLedROnoff(boolean value, ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).setKeyBoardLedROnoff(value, cb);
    }

    /**
     * @see Hardware
     */
    public void getKeyBoardLedROnoff(ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).getKeyBoardLedROnoff(cb);
    }

    /**
     * @param [IN]value  true绿灯亮 false 灭
     * @see Hardware
     */
    public void setKeyBoardLedGOnoff(boolean value, ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).setKeyBoardLedGOnoff(value, cb);
    }

    /**
     * @see Hardware
     */
    public void getKeyBoardLedGOnoff(ResultCallback<ResultInfo<Boolean>> cb) {
        Hardware.getInstance(mContext).getKeyBoardLedGOnoff(cb);
    }

    /**
     * @param [IN]status  status
     * @param [IN]power   调整功率
     * @param [IN]factor  resistance
     * @return true/false
     * @see Hardware
     */
    public boolean setSpeakerConfigsSave(boolean status, int power, int factor) {
        // The public name ends in "Save", but it forwards to Hardware.setSpeakerConfigs.
        return Hardware.getInstance(mContext).setSpeakerConfigs(status, power, factor);
    }

    /**
     * @see Hardware
     */
    public void getSpeakerConfigs(ResultCallback<ResultInfo<Integer>> cb) {
        Hardware.getInstance(mContext).getSpeakerConfigs(cb);
    }

    /**
     * @param [IN]portName  serial device, e.g. /dev/ttyS1
     * @param [IN]baud      baud rate
     * @return handle / fail
     * @see Hardware
     */
    public int openSerial(String portName, int baud) {
        // Forwards to openSerialDevice. The returned handle is what readSerial, writeSerial and
        // closeSerial take.
        return Hardware.getInstance(mContext).openSerialDevice(portName, baud);
    }

    /**
     * @param [IN]Handle handle
     * @see Hardware
     */
    public int closeSerial(int Handle) {
        return Hardware.getInstance(mContext).closeSerial(Handle);
    }

    /**
     * @param [IN]Handle    handle
     * @param [IN]recvBuf   用来保存数据的buff
     * @param [IN]len       recvBuf的大小
     * @see Hardware
     */
    public int readSerial(int Handle, byte[] recvBuf, int len) {
        // len is the caller's stated size of recvBuf. It is passed through unchecked.
        return Hardware.getInstance(mContext).readSerial(Handle, recvBuf, len);
    }

    /**
     * @param [IN]Handle handle
     * @param [IN]bkg_buf 写入serial的数据buff
     * @param [IN]len   要写入数据的大小
     * @see Hardware
     */
    public int writeSerial(int Handle, byte[] bkg_buf, int len) {
        return Hardware.getInstance(mContext).writeSerial(Handle, bkg_buf, len);
    }

    /**
     * @param [IN]bitrate bitrate
     * @see Hardware
     */
    public int canBusConfigUp(int bitrate) {
        return Hardware.getInstance(mContext).canBusConfigUp(bitrate);
    }

    /**
     * @param [IN]canType   can0 / can1
     * @param [IN]bitrate   bitrate
     * @see Hardware
     */
    public int canBusConfigUpByID(int canType, int bitrate) {
        // canType picks can0 or can1. canBusConfigUp has no such selector.
        return Hardware.getInstance(mContext).canBusConfigUpByID(canType, bitrate);
    }

    /**
     * @param [IN]canType   can0 / can1
     * @see Hardware
     */
    public int canOpen(int canType) {
        return Hardware.getInstance(mContext).canOpen(canType);
    }

    /**
     * @param [IN]canType   can handle
     * @param [IN]frameFlag frame flag
     * @param [IN]frameId   frame id
     * @param [IN]pData     CAN指令
     * @param [IN]len       Length
     * @see Hardware
     */
    public int canSend(int canType, int frameFlag, int frameId, byte[] pData, int len) {
        // canType here is the handle obtained from canOpen. len is not checked against
        // pData.length.
        return Hardware.getInstance(mContext).canSend(canType, frameFlag, frameId, pData, len);
    }

    /**
     * @param [IN]canType   can handle
     * @param [OUT]pdata    CAN数据
     * @see Hardware
     */
    public int canRecv(int canType, int[] pdata) {
        // pdata is an output array that Hardware fills in.
        return Hardware.getInstance(mContext).canRecv(canType, pdata);
    }

    /**
     * @param [IN]can_id    can handle
     * @see Hardware
     */
    public int canClose(int can_id) {
        // can_id is the same handle passed as canType to canSend and canRecv.
        return Hardware.getInstance(mContext).canClose(can_id);
    }

    /**
     * @param cmdbuff   register
     * @param readbuf   存放读出的数据
     * @param length    读取数据的length
     * @see Hardware
     */
    public int mcuRead(int cmdbuff, byte[] readbuf, int length) {
        // Despite its name, cmdbuff is a single int register number, not a buffer.
        return Hardware.getInstance(mContext).mcuRead(cmdbuff, readbuf, length);
    }

    /**
     * @param cmdbuff   register
     * @param writebuf  存放写入的数据
     * @param length    写入数据的length
     * @see Hardware
     */
    public int mcuWrite(int cmdbuff, byte[] writebuf, int length) {
        return Hardware.getInstance(mContext).mcuWrite(cmdbuff, writebuf, length);
    }

    /**
     * @param [IN]id usb port
     * @param [IN]status true是导通 false是断开
     * @see Hardware
     */
    public boolean setUsbPortPowerOnoff(int id, boolean status) {
        return Hardware.getInstance(mContext).setUsbPortPowerOnoff(id, status);
    }

    /**
     * @param [IN]id usb port
     * @see Hardware
     */
    public int getUsbPortPowerOnoff(int id) {
        // Returns an int while the matching setter takes a boolean. The meaning of the value is
        // set by Hardware.
        return Hardware.getInstance(mContext).getUsbPortPowerOnoff(id);
    }
}
