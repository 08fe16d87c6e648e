package com.bribevel.common;

/**
 * One answer from the service: the message it sent, the value taken from its reply and, where the
 * call returns bytes, those bytes.
 */
public class ResultInfo<T> {
    private final String msg;
    private final T result;
    private final byte[] data;

    public ResultInfo(String msg, T result) {
        this(msg, result, null);
    }

    public ResultInfo(String msg, T result, byte[] data) {
        this.msg = msg;
        this.result = result;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public byte[] getData() {
        return data;
    }
}
