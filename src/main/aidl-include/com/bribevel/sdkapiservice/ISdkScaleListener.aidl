package com.bribevel.sdkapiservice;

// Declaration only: the interface itself is the hand-written ISdkScaleListener.java.
interface ISdkScaleListener {
    void ScaleListenerNotify(int actionId, inout byte[] dataBuffer, int len);
}
