package com.bribevel.common;

/**
 * Receives the scale events that the service sends to an app's registered appId.
 */
public interface ScaleListener {
    void onNotify(int actionId, byte[] data, int len);
}
